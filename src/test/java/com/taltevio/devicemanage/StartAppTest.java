/*
 * Launches the app as the launcher would and checks that the first screen is the login form, with
 * its fields, login button and agreement row visible and the user icon drawn. It prints that
 * screen, accepts the notice, ticks the agreement and logs in with AppRule's account. After the
 * login screen finishes, it prints the screen that comes next.
 */
package com.taltevio.devicemanage;

import static com.taltevio.devicemanage.AppRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.taltevio.devicemanage.databinding.ActivityLoginBinding;
import com.taltevio.devicemanage.ui.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher against the server stand-in and prints what each screen shows
 * (the README's start command runs this test alone).
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void launcherShowsTheLoginForm() {
        Activity start = AppRule.launch();
        assertEquals(LoginActivity.class, start.getClass());
        ActivityLoginBinding form = ((LoginActivity) start).mDataBinding;
        for (View view : new View[]{form.etPhone, form.etPsw, form.login, form.agreementLayout}) {
            assertEquals(View.VISIBLE, view.getVisibility());
        }
        assertNotNull(form.ivUser.getDrawable());
        print(start);
        AppRule.agreeToNotice(start);
        tap(form.agreementLayout);
        AppRule.submitLogin((LoginActivity) start, AppRule.PHONE, AppRule.PASSWORD);
        // The login screen finishing itself is the sign that login went through; only then is the
        // next screen taken.
        AppRule.until(start::isFinishing);
        print(AppRule.next(start));
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        // ViewText ends each text with a newline, so print adds none.
        System.out.print(ViewText.of(activity.getWindow().getDecorView()));
    }
}

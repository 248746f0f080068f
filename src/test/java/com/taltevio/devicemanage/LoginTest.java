/*
 * Runs the launcher activity under Robolectric and checks which way each start goes. A first user
 * agrees, logs in and lands on MainActivity2 with the name and token saved in preferences; after
 * that, a fresh launch finishes at once and forwards to MainActivity2. The form test steps through
 * each refusal in turn, then logs in with remember ticked. It then clears the saved token to bring
 * the form back and expects both fields refilled.
 */
package com.taltevio.devicemanage;

import static com.taltevio.devicemanage.AppRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.taltevio.devicemanage.ui.login.LoginActivity;
import com.taltevio.devicemanage.ui_version2.MainActivity2;
import com.taltevio.devicemanage.utils.SharedUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher: first-run notice, the login form against the stand-in, and the saved login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void newUserAgreesLogsInAndSeesTheMainScreenWithTheirName() {
        MainActivity2 main = app.loginAsNewUser();
        assertEquals("张明", SharedUtils.getValue(main, "userName"));
        assertFalse(SharedUtils.getValue(main, "token").isEmpty());
        // a later start goes straight to the main screen, without the notice
        LoginActivity again = (LoginActivity) AppRule.launch();
        // With a token saved, the launcher finishes itself, starts MainActivity2 and adds no
        // fragment under that tag.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity2.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertNull(again.getSupportFragmentManager().findFragmentByTag("LoginActivity.java"));
    }

    @Test
    public void formRefusesMissingFieldsAndWrongPasswordAndRemembersOnRequest() {
        LoginActivity login = (LoginActivity) AppRule.launch();
        AppRule.agreeToNotice(login);
        AppRule.submitLogin(login, "", "");
        // Empty fields still get the agreement toast, so the agreement is checked before the
        // fields are.
        assertEquals("请阅读并同意用户和隐私协议", AppRule.lastToast());
        tap(login.mDataBinding.agreementLayout);
        AppRule.submitLogin(login, "", AppRule.PASSWORD);
        // Once the agreement is ticked, field errors show in warningMsg rather than as toasts.
        assertEquals("手机号不可为空", login.mDataBinding.warningMsg.getText().toString());
        AppRule.submitLogin(login, AppRule.PHONE, "");
        assertEquals("密码不可为空", login.mDataBinding.warningMsg.getText().toString());
        AppRule.submitLogin(login, AppRule.PHONE, "wrong");
        // A wrong password is only known after the server answers, so this polls instead of
        // asserting at once.
        AppRule.until(() -> "用户名或密码错误".equals(login.mDataBinding.warningMsg.getText().toString()));
        assertEquals(View.VISIBLE, login.mDataBinding.warningMsg.getVisibility());

        tap(login.mDataBinding.rememberPswLayout);
        AppRule.submitLogin(login, AppRule.PHONE, AppRule.PASSWORD);
        AppRule.until(login::isFinishing);
        // Emptying the token makes the next launch stay on the form, so the remembered phone and
        // password can be read back.
        SharedUtils.saveKeyValue(login, "token", "");
        LoginActivity next = (LoginActivity) AppRule.launch();
        assertEquals(AppRule.PHONE, next.mDataBinding.etPhone.getText().toString());
        assertEquals(AppRule.PASSWORD, next.mDataBinding.etPsw.getText().toString());
    }
}

package com.taltevio.devicemanage;

import static com.taltevio.devicemanage.AppRule.tap;
import static com.taltevio.devicemanage.AppRule.until;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.taltevio.devicemanage.ui_version2.MainActivity2;
import com.taltevio.devicemanage.utils.UpdateManageUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.OkHttpClient;

/** The update download. */
@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void anUpdateTheServerCannotGiveStartsNoInstaller() {
        MainActivity2 main = app.loginAsNewUser();
        version("apk-gone"); // no such file: the server answers 404
        tap(main.findViewById(R.id.mine_layout));
        until(() -> main.findViewById(R.id.version_check_layout) != null);
        tap(main.findViewById(R.id.version_check_layout));
        tap(dialog(main, "LoginActivity.java").findViewById(R.id.agree));
        UpdateManageUtils updates = UpdateManageUtils.getInstance();
        until(() -> !((Thread) ReflectionHelpers.getField(updates, "thread")).isAlive() && ((OkHttpClient) ReflectionHelpers
                .getStaticField(UpdateManageUtils.class, "okHttpClient")).dispatcher().runningCallsCount() == 0);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The server offers version 4 (the app is older), its APK under that file id. */
    private void version(String fileId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JsonObject version = new JsonObject();
        version.addProperty("versionCode", 4);
        version.addProperty("fileId", fileId);
        app.server.seed.add("version", version);
    }

    /** The dialog of that tag, once the screen shows it. */
    private static Dialog dialog(FragmentActivity screen, String tag) {
        until(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        until(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        return dialog.getDialog();
    }
}

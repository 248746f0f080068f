package com.taltevio.devicemanage;

import static com.taltevio.devicemanage.AppRule.A1001;
import static com.taltevio.devicemanage.AppRule.qr;
import static com.taltevio.devicemanage.AppRule.row;
import static com.taltevio.devicemanage.AppRule.tap;
import static com.taltevio.devicemanage.AppRule.until;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.taltevio.devicemanage.ui.construction.AddConstructionRecordActivity;
import com.taltevio.devicemanage.ui.inspection.scan.ScanActivity;
import com.taltevio.devicemanage.ui.login.LoginActivity;
import com.taltevio.devicemanage.ui_version2.MainActivity2;
import com.taltevio.devicemanage.ui_version2.fragment.HomeConstructionFragment;
import com.taltevio.devicemanage.ui_version2.fragment.MineFragment;
import com.taltevio.devicemanage.ui_version2.maintenance.MaintenanceScanActivity;
import com.taltevio.devicemanage.ui_version2.maintenance.NoInspectionMaintenanceActivity;
import com.taltevio.devicemanage.utils.UpdateManageUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.OkHttpClient;

/** The dialogs when the system makes their screen anew, the upload dialog's back key, and the update download. */
@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void firstRunNoticeComesBackAfterARotationAndStillLetsTheUserIn() {
        LoginActivity login = turn((LoginActivity) AppRule.launch());
        AppRule.agreeToNotice(login); // the notice the new screen got back
        tap(login.mDataBinding.agreementLayout);
        AppRule.submitLogin(login, AppRule.PHONE, AppRule.PASSWORD);
        until(login::isFinishing);
    }

    @Test
    public void dialogsOpenAtARotationComeBackOnTheNewScreen() {
        MainActivity2 main = app.loginAsNewUser();
        MaintenanceScanActivity scan = MaintenanceTest.scan(main, MaintenanceTest.openTab(main), A1001);
        tap(row(scan.mDataBinding.recyclerView, 0));
        NoInspectionMaintenanceActivity form = AppRule.next(scan);
        // the maintenance form's mode and result choosers
        tap(form.mDataBinding.modifyType);
        form = shown(turn(form), "MaintenanceActivity.java");
        tap(form.mDataBinding.modifyResult);
        shown(turn(form), "AbnormalMaintenanceActivity.java");

        // the scanner's answer to a code not ours, and the inspection tab's "+" menu
        ScanActivity scanner = InspectionTest.scanner(main, InspectionTest.openTab(main), false);
        scanner.mDataBinding.mZXingView.onPreviewFrame(qr("https://example.org/k1"));
        shown(turn(scanner), "ScanActivity.java");
        tap(InspectionTest.openTab(main).mFragmentDataBinding.topBar.ivRight);
        MainActivity2 again = turn(shown(main, "HomeInspectionFragment.class"));
        tap(dialog(again, "HomeInspectionFragment.class").findViewById(R.id.tv_add)); // no one to tell: it only closes
        until(() -> again.getSupportFragmentManager().findFragmentByTag("HomeInspectionFragment.class") == null);

        // the update prompt
        version("apk-130");
        tap(again.findViewById(R.id.mine_layout));
        until(() -> again.findViewById(R.id.version_check_layout) != null);
        tap(again.findViewById(R.id.version_check_layout));
        avatar(again);
        avatar(shown(turn(shown(again, "LoginActivity.java")), "LoginActivity.java"));
    }

    @Test
    public void anUpdateTheServerCannotGiveStartsNoInstaller() {
        MainActivity2 main = app.loginAsNewUser();
        version("apk-gone"); // no such file: the server answers 404
        tap(main.findViewById(R.id.mine_layout));
        until(() -> main.findViewById(R.id.version_check_layout) != null);
        avatar(main);
        tap(main.findViewById(R.id.version_check_layout));
        tap(dialog(main, "LoginActivity.java").findViewById(R.id.agree));
        UpdateManageUtils updates = UpdateManageUtils.getInstance();
        until(() -> !((Thread) ReflectionHelpers.getField(updates, "thread")).isAlive() && ((OkHttpClient) ReflectionHelpers
                .getStaticField(UpdateManageUtils.class, "okHttpClient")).dispatcher().runningCallsCount() == 0);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backKeyLeavesTheUploadDialogUpWhileARecordIsSent() {
        MainActivity2 main = app.loginAsNewUser();
        tap(main.findViewById(R.id.construction_layout));
        until(() -> AppRule.fragment(main, HomeConstructionFragment.class) != null);
        tap(AppRule.fragment(main, HomeConstructionFragment.class).mFragmentDataBinding.topBar.ivRight);
        AddConstructionRecordActivity add = AppRule.next(main);
        until(() -> add.mDataBinding.stageRecyclerView.getChildCount() == 3);
        add.mDataBinding.etPointNo.setText("A1001");
        tap(add.mDataBinding.stageRecyclerView.getChildAt(0));
        tap(add.mDataBinding.tvCommit);
        // showNow put it up; the answers wait on the main looper, which has not run since
        Dialog upload = ((DialogFragment) add.getSupportFragmentManager().findFragmentByTag("AddConstructionRecordActivity.java")).getDialog();
        upload.onBackPressed(); // the back key
        assertTrue(upload.isShowing());
        until(add::isFinishing);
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

    /** Waits for the Mine tab's avatar: a later test would wait on a load left running (Glide outlives a test). */
    private static void avatar(FragmentActivity main) {
        until(() -> AppRule.fragment(main, MineFragment.class).mFragmentDataBinding.userHeader.getDrawable() != null);
    }

    /** The system makes the screen anew from its saved state, as after a rotation; gives the new screen. */
    private static <T extends Activity> T turn(T screen) {
        ActivityController<T> controller = ReflectionHelpers.getField(shadowOf(screen), "controller");
        return controller.recreate().get();
    }

    /** Checks that the screen shows the dialog of that tag. */
    private static <T extends FragmentActivity> T shown(T screen, String tag) {
        dialog(screen, tag);
        return screen;
    }

    /** The dialog of that tag, once the screen shows it. */
    private static Dialog dialog(FragmentActivity screen, String tag) {
        until(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        until(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        return dialog.getDialog();
    }
}

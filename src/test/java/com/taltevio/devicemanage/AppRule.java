package com.taltevio.devicemanage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.taltevio.devicemanage.databinding.ActivityLoginBinding;
import com.taltevio.devicemanage.ui.login.LoginActivity;
import com.taltevio.devicemanage.ui_version2.MainActivity2;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import devicemanage.server.StandInServer;

/**
 * Starts the server stand-in for each test, clears the app's static caches that outlive a
 * Robolectric application (preferences, database singletons, shared dialogs), and drives the app
 * the way a user does.
 */
public class AppRule extends ExternalResource {
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        for (String name : new String[]{"utils.SharedUtils", "utils.UpdateManageUtils",
                "utils.daoUtils.BaseSiteDataDaoUtils", "utils.daoUtils.HistoriesBeanDaoUtils",
                "utils.daoUtils.InspectionRecordDetailBeanDaoUtils", "utils.daoUtils.LocalFileBeanDaoUtils",
                "utils.daoUtils.MaintenanceHistoryDaoUtils", "utils.daoUtils.ModulesBeanDaoUtils",
                "utils.daoUtils.SearchConstructionHistoryDaoUtils", "utils.daoUtils.SearchHistoryDaoUtils",
                "utils.daoUtils.UserInfoDaoUtils", "weight.dialog.InspectionAddDialog$Holder",
                "weight.dialog.MaintenanceAddDialog$Holder", "weight.dialog.UploadDataDialog$Holder",
                "weight.dialog.UploadDialog$Holder"}) {
            for (Field field : Class.forName("com.taltevio.devicemanage." + name).getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, DialogFragment.class.isAssignableFrom(field.getType())
                            ? field.getType().getDeclaredConstructor().newInstance() : null);
                }
            }
        }
        server = StandInServer.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, letting OkHttp's threads answer meanwhile. */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Switches the device's network on or off. */
    public static void online(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Starts, through to resumed, the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app from its launcher. */
    public static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Fills in and sends the login form; the agreement must already be ticked. */
    public static void submitLogin(LoginActivity login, String phone, String password) {
        ActivityLoginBinding form = login.mDataBinding;
        form.etPhone.setText(phone);
        form.etPsw.setText(password);
        form.login.performClick();
    }

    /** A new user's way in: start the app, agree, log in, and land on the main screen. */
    public MainActivity2 loginAsNewUser() {
        LoginActivity login = (LoginActivity) launch();
        agreeToNotice(login);
        login.mDataBinding.agreementLayout.performClick();
        submitLogin(login, PHONE, PASSWORD);
        until(login::isFinishing);
        MainActivity2 main = next(login);
        until(() -> !"".equals(com.taltevio.devicemanage.utils.SharedUtils.getValue(main, "userName")));
        return main;
    }

    /** Taps "agree" on the first-run notice. */
    public static void agreeToNotice(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment notice = (DialogFragment) ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentByTag("LoginActivity.java");
        View agree = notice.getDialog().findViewById(R.id.agree);
        agree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}

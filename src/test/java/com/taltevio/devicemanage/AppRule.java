package com.taltevio.devicemanage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.taltevio.devicemanage.databinding.ActivityLoginBinding;
import com.taltevio.devicemanage.ui.image.ShowImageActivity;
import com.taltevio.devicemanage.ui.login.LoginActivity;
import com.taltevio.devicemanage.ui_version2.MainActivity2;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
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

    /** The QR code of site A1001 with its four modules. */
    public static final String A1001 = "k1=A1001;k2=东山矿业有限公司;k3=HYT10001;k4=01,11,13,16";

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

    /** Taps the view as a user can: only when it and its parents are shown and it is enabled. */
    public static void tap(View view) {
        if (!view.isShown() || !view.isEnabled()) {
            throw new AssertionError("not shown or not enabled: " + view);
        }
        view.performClick();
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
        tap(form.login);
    }

    /** A new user's way in: start the app, agree, log in, and land on the main screen. */
    public MainActivity2 loginAsNewUser() {
        LoginActivity login = (LoginActivity) launch();
        agreeToNotice(login);
        tap(login.mDataBinding.agreementLayout);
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
        tap(agree);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The photo of the image viewer's page on screen. */
    public static ImageView page(ShowImageActivity viewer) {
        shadowOf(Looper.getMainLooper()).idle();
        androidx.viewpager.widget.ViewPager pager = viewer.mDataBinding.vpImage;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i).findViewById(R.id.iv_show_big_image);
            }
        }
        throw new AssertionError("no page on screen");
    }

    public static Bitmap qr(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return b;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A PNG file of the bitmap (a red square when null). */
    public static String png(String name, Bitmap b) throws Exception {
        File f = File.createTempFile("photo-" + name, ".png");
        if (b == null) {
            b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.RED);
        }
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    public static String photo(String name) throws Exception {
        return png(name, null);
    }

    /** The user acts while the server cannot be reached; it is back once the app has had the failure. */
    public void serverDown(Runnable action) throws Exception {
        server.stop();
        action.run();
        answered();
        server.restart();
    }

    /**
     * Lets the app have the answer of the call it runs: OkHttp names its thread after a call while
     * it runs it, and posts the answer before the name goes back (a call too quick to be seen is
     * surely over in 2 s).
     */
    public static void answered() throws InterruptedException {
        long end = System.currentTimeMillis() + 2_000;
        for (boolean seen = false; System.currentTimeMillis() < end; Thread.sleep(5)) {
            boolean running = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
            if (seen && !running) {
                break;
            }
            seen |= running;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

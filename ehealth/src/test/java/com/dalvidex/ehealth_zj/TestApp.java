package com.dalvidex.ehealth_zj;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.di.app.AppComponent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import server.HospitalServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests and StartApp: the server replacement, the app's start, waiting, reading the screen. */
public final class TestApp {
    private static HospitalServer server;

    private TestApp() {
    }

    /** Starts the server replacement once and points the app at it (before the Application is made: @BeforeClass). */
    public static void useServer() {
        if (server == null) {
            server = HospitalServer.start(0);
        }
        AppConfig.serverUrl = server.baseUrl();
    }

    /** Points the app at a loopback port where nothing listens. */
    public static void useNoServer() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            AppConfig.serverUrl = "http://127.0.0.1:" + s.getLocalPort() + "/";
        }
    }

    public static HospitalServer server() {
        return server;
    }

    public static AppComponent graph() {
        return ((EhApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    /** Starts the manifest's launcher activity by its launcher Intent. */
    @SuppressWarnings("unchecked")
    public static Activity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    public static <A extends Activity> A start(Class<A> clz, Intent intent) {
        A activity = Robolectric.buildActivity(clz, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts the activity the given one asked for last. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Runs the main looper until the condition holds (background work included), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible views under the root, one a line: "id: text". */
    public static String screen(View root) {
        StringBuilder sb = new StringBuilder();
        dump(root, sb);
        return sb.toString();
    }

    private static void dump(View v, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView || v.getId() != View.NO_ID) {
            String id = "-";
            try {
                id = v.getId() == View.NO_ID ? id : v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException noName) {
                // an id made at run time has no name
            }
            CharSequence text = v instanceof TextView ? ((TextView) v).getText() : "";
            sb.append(id).append(": ").append(text).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** The SMS code the server replacement holds for the phone and business type ("1" sign-up, "2" reset). */
    public static String sms(String phone, String type) throws IOException {
        for (int i = 0; ; i++) { // the request that sends it may still be on its way
            try (InputStream in = new URL(AppConfig.serverUrl + "debug/sms?phone=" + phone + "&type=" + type).openStream()) {
                String code = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll(".*\"code\":\"(\\d*)\".*", "$1");
                if (code.matches("\\d+") || i == 100) {
                    return code;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
    }

    /** Draws a gesture through the nodes (0..8, rows of three) with the finger, as the user does. */
    public static void draw(View gestureView, int... nodes) {
        int unit = gestureView.getResources().getDisplayMetrics().widthPixels / 17;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= nodes.length; i++) {
            int n = nodes[Math.min(i, nodes.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == nodes.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = unit * (5 * (n % 3) + 2 + 1.5f), y = unit * (5 * (n / 3) + 1.5f);
            MotionEvent e = MotionEvent.obtain(t, t + i, action, x, y, 0);
            gestureView.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result of a finished activity back to the one that started it. */
    public static void back(Activity finished, Activity to) {
        if (!finished.isFinishing()) {
            throw new AssertionError(finished + " is still open");
        }
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}

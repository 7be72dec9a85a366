package com.dalvidex.ehealth_zj;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.di.app.AppComponent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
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
}

package com.prirator.medical.zhengjiang;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirator.medical.common.config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import server.HospitalServer;
import server.b.PayApi;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shared base of app (b)'s tests: the server replacement runs in-process (one per test JVM)
 * and the app's one server setting points at it; screens start by Intent under the real
 * Application, and the main looper runs until what a test waits for has happened.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static HospitalServer server;
    /** The server's port, kept over a stop: ApiPath builds some addresses once. */
    private static int port;
    /** The server's payment channel as its main code sets it (never paid); a test that needs a paid bill sets its own. */
    private static final BooleanSupplier UNPAID = PayApi.channel;

    @Before
    public void pointAppAtServer() {
        if (server == null) {
            server = HospitalServer.start(port);
            port = java.net.URI.create(server.baseUrl()).getPort();
        }
        AppConfig.serverUrl = server.baseUrl();
    }

    /** The user allowed what MainActivity asks for at its start (StartTest takes one back). */
    @Before
    public void allowPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void leavePaymentsUnpaid() {
        PayApi.channel = UNPAID;
    }

    protected static HospitalServer server() {
        return server;
    }

    protected static void stopServer() {
        server.stop();
        server = null;
    }

    /** A valid ID number: the 17 digits given and their check character (ISO 7064). */
    protected static String id(String seventeen) {
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (seventeen.charAt(i) - '0') * w[i];
        return seventeen + "10X98765432".charAt(sum % 11);
    }

    /** Starts an activity by Intent, through create, start and resume. */
    protected static <A extends Activity> A start(Class<A> cls, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    protected static <A extends Activity> A start(Class<A> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Starts the activity that {@code from} asked for last, as the system would. */
    protected static Activity startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> cls = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            return start(cls, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (and so the server's answers) until {@code done} holds, 10 s at most. */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of every visible TextView under {@code view}, one per line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}

package com.dalvidex.ehealth_zj;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_zj.ui.account.v.LoginPhoneActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import server.HospitalServer;
import server.Json;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests and StartApp: the server replacement, the app's start, waiting, reading the screen. */
public final class TestApp {
    private static HospitalServer server;
    private static final java.util.Map<View, Long> lastClicks = new java.util.WeakHashMap<>();
    /** The request code each activity started by next() was asked for with. */
    private static final Map<Activity, Integer> REQUEST_CODES = new WeakHashMap<>();
    /** The screens start() opened in this test, closed by settle(). */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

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

    /** A valid ID number (ISO 7064 check character) born 1980-01-01 with this sequence. */
    public static String idNo(int seq) {
        String body = "32110219800101" + String.format("%03d", seq);
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * w[i];
        }
        return body + "10X98765432".charAt(sum % 11);
    }

    /**
     * Ends a test: the screens it opened close, so their own tasks end (a code's 60 s countdown once ticked into the
     * next test's start, before its app was set up); the app's background work and its requests still on the wire
     * finish, and what they hand to the main thread runs now, not in the next test's start: the main looper runs
     * until nothing has come to it for three turns of 50 ms (an answer is parsed off the main thread after its call
     * has ended).
     */
    public static void settle() throws InterruptedException {
        for (ActivityController<? extends Activity> screen : OPENED) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        OPENED.clear();
        OkHttpClient a = (OkHttpClient) graph().retrofit().callFactory(), b = (OkHttpClient) graph().unEncryptedRetrofit().callFactory();
        waitFor(() -> !new TasksRepository().checkBgTask() && a.dispatcher().runningCallsCount() + b.dispatcher().runningCallsCount() == 0);
        for (int quiet = 0; quiet < 3; ) {
            Thread.sleep(50);
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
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
        ActivityController<A> screen = Robolectric.buildActivity(clz, intent).setup();
        OPENED.add(screen);
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    /** Starts the activity the given one asked for last. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        int requestCode = shadowOf(from).getNextStartedActivityForResult().requestCode;
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity started = start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        REQUEST_CODES.put(started, requestCode);
        return started;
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

    /** Clicks a view; a view clicked again within the app's 500 ms click gap is clicked after the gap. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        Long last = lastClicks.put(view, System.currentTimeMillis());
        if (last != null && System.currentTimeMillis() - last < 600) {
            try {
                Thread.sleep(600 - (System.currentTimeMillis() - last));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            lastClicks.put(view, System.currentTimeMillis());
        }
        view.performClick();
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

    /** The SMS code the server replacement sent to the phone for the business type ("1" sign-up, "2" reset). */
    public static String sms(String phone, String type) throws Exception {
        for (int i = 0; i < 250; i++) {
            String code = Json.s(server.state().sms.get(phone + "#" + type), "code");
            if (!code.isEmpty()) {
                return code;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        throw new AssertionError("no SMS code for " + phone);
    }

    /** Draws a gesture through the nodes (0..8, rows of three) with the finger, as the user does. */
    public static void draw(View gestureView, int... nodes) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the last drawing's lines clear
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

    /** Hands the result of a finished activity (started by next()) back to the one that started it. */
    public static void back(Activity finished, Activity to) {
        if (!finished.isFinishing()) {
            throw new AssertionError(finished + " is still open");
        }
        Integer requestCode = REQUEST_CODES.get(finished);
        if (requestCode == null) { // not started through next(): Robolectric's last request for an equal Intent
            shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        } else {
            shadowOf(to).callOnActivityResult(requestCode, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the dialog fragment an activity shows under the tag. */
    public static View dialog(Activity activity, String tag) {
        DialogFragment d = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        return d.getDialog().getWindow().getDecorView();
    }

    /** A finger's tap on the view's middle, given to its window. */
    public static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t + action * 50, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On the phone login screen: the phone, its SMS code from the server, next; returns the screen that opens. */
    public static Activity verifyPhone(Activity login, String phone) throws Exception {
        type(login, R.id.login_phone_et, phone);
        click(login, R.id.login_phone_verify_code_btn);
        type(login, R.id.login_phone_verify_code_et, sms(phone, "1"));
        click(login, R.id.login_phone_confirm_btn);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Signs an adult up through the app's own screens and leaves him logged in: from the main tabs, the Mine card opens
     * the login gate (with an account stored, the gesture screen's picker offers a new account), then phone and SMS
     * code, name and ID number, the gesture drawn twice.
     */
    public static void signUp(Activity main, String phone, String name, String idNo, int... gesture) throws Exception {
        click(main, R.id.main_tab_mine);
        click(main, R.id.mine_user_ll);
        Activity gate = next(main), login = gate;
        if (!(gate instanceof LoginPhoneActivity)) {
            click(gate, R.id.lock_user_phone_tv);
            dialog(gate, "AccountListDialog").findViewById(R.id.dialog_user_account_new_btn).performClick();
            login = next(gate);
        }
        Activity info = verifyPhone(login, phone);
        type(info, R.id.id_verify_user_name, name);
        type(info, R.id.id_verify_user_id, idNo);
        click(info, R.id.id_verify_finish_btn);
        Activity lock = next(info);
        draw(lock.findViewById(R.id.lock_gesture_view), gesture);
        draw(lock.findViewById(R.id.lock_gesture_view), gesture);
        waitFor(lock::isFinishing);
        back(lock, info);
        back(info, login);
        if (login != gate) {
            back(login, gate);
        }
        back(gate, main);
    }
}

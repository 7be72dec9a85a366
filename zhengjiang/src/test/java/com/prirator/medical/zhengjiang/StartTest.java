/*
 * Robolectric tests of the app's start flow. The launch helper starts the splash from a launcher
 * intent, checks its version text and advances three seconds. The first start moves through the
 * agreement popup, whose link opens UserAgreementActivity, and then the guide, whose start button
 * stores IsFirst as "1" before the main screen requests the camera permission. Later starts, with
 * IsFirst preset, go straight to the main screen, and a back press during the wait starts nothing.
 * Further tests compare the home tab with the server's seeded news and point AppConfig.serverUrl
 * at an unreachable address to check the error state and the reload.
 */
package com.prirator.medical.zhengjiang;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ganxin.library.LoadDataLayout;
import com.prirator.medical.zhengjiang.ui.MainActivity;
import com.prirator.medical.zhengjiang.ui.activity.GuideActivity;
import com.prirator.medical.zhengjiang.ui.activity.SplashActivity;
import com.prirator.medical.zhengjiang.ui.activity.UserAgreementActivity;
import com.prirator.medical.zhengjiang.ui.fragment.home.HomeFragment;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: splash, agreement, guide, the main tabs and what the home tab loads from the server. */
public class StartTest extends AppTest {

    /**
     * Returns the splash after the three-second wait and leaves each caller to assert which screen
     * comes next.
     */
    private static Activity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity splash = start(SplashActivity.class, launcher);
        // Text is read before any idle, so the version label must already be present right after
        // start.
        assertTrue(texts(splash.getWindow().getDecorView()).contains("版本号 : V1.0.0"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    @Test
    public void firstStartShowsAgreementThenGuideThenTabs() {
        Activity splash = launch();
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // getNextStartedActivity removes this intent from the queue, so it is no longer there when
        // startNext(splash) runs after submit.
        popup.getContentView().findViewById(R.id.guide_xieyi).performClick();
        assertEquals(UserAgreementActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        popup.getContentView().findViewById(R.id.submit).performClick();
        Activity guide = startNext(splash);
        assertTrue(guide instanceof GuideActivity);
        ((android.support.v4.view.ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.btn_start).performClick();
        // The default "0" makes the assertion fail if the key was never written.
        assertEquals("1", PreferenceUtil.get("IsFirst", "0"));
        // Camera is denied before the main screen is created; the test then requires CAMERA among
        // the last requested permissions.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Activity main = startNext(guide);
        assertTrue(main instanceof MainActivity);
        assertTrue(java.util.Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));
    }

    @Test
    public void laterStartGoesStraightToTabs() {
        // Presetting IsFirst to "1" is what separates this case from the first-start test.
        PreferenceUtil.put("IsFirst", "1");
        Activity splash = launch();
        assertTrue(startNext(splash) instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringTheWaitOpensNothing() {
        PreferenceUtil.put("IsFirst", "1");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity splash = start(SplashActivity.class, launcher);
        // Back is sent before the wait has elapsed; after three seconds no activity may have been
        // started.
        splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tabsSwitchAndHomeShowsServerNews() {
        // The main screen is started directly, without the splash.
        MainActivity main = start(MainActivity.class);
        // The null check covers the period before the home layout is inflated.
        waitFor(() -> main.findViewById(R.id.ll_notices) != null
                && ((android.view.ViewGroup) main.findViewById(R.id.ll_notices)).getChildCount() > 0);
        String home = texts(main.findViewById(R.id.fl_home));
        // The expected title comes from the first seeded news item whose infoType is "1". home is
        // passed as the failure message so a mismatch shows the actual text.
        String firstNotice = server().state().seedList("news").stream()
                .filter(n -> n.get("infoType").getAsString().equals("1")).findFirst().get().get("infoTitle").getAsString();
        assertTrue(home, home.contains(firstNotice));

        // Every tab click is followed by an idle so the fragment switch applies before the views
        // are read.
        main.findViewById(R.id.rb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(main.findViewById(R.id.fl_home)).contains("未登录"));
        main.findViewById(R.id.rb_find).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_source_entries).getVisibility());
        main.findViewById(R.id.rb_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_notices).getVisibility());
    }

    @Test
    public void unreachableServerShowsFailureStateAndReloadRecovers() {
        String serverUrl = com.prirator.medical.common.config.AppConfig.serverUrl;
        // A loopback address on port 1, which the test expects to refuse connections, so loading
        // ends in ERROR.
        com.prirator.medical.common.config.AppConfig.serverUrl = "http://127.0.0.1:1/";
        MainActivity main = start(MainActivity.class);
        LoadDataLayout status = main.findViewById(R.id.load_status);
        waitFor(() -> status.getStatus() == LoadDataLayout.ERROR);
        assertEquals(View.GONE, main.findViewById(R.id.ll_news).getVisibility());

        // The real URL is restored before the reload so the second load reaches the server.
        com.prirator.medical.common.config.AppConfig.serverUrl = serverUrl;
        // In the error state, child 0 of the status layout is the view the test clicks to reload.
        status.getChildAt(0).performClick();
        waitFor(() -> status.getStatus() == LoadDataLayout.SUCCESS);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_news).getVisibility());
        // After recovery, the news section must hold some text.
        assertTrue(texts(main.findViewById(R.id.ll_news)).length() > 0);
    }
}

/*
 * Starts the app against the in-process server replacement and checks what its start loads and
 * shows. The start stores the recommended hospital codes in preferences and fills the hospital and
 * parameter tables, which puts three hospital rows on the home screen. The tab test then checks
 * the Mine tab for a logged-out user, the settings screen it opens, the Discovery tab's web page
 * and the return to Home. Each test launches the launcher activity anew, and settle() afterwards
 * closes its screens and drains background work and the main looper.
 */
package com.dalvidex.ehealth_zj;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_zj.ui.home.MainTabActivity;
import com.dalvidex.ehealth_zj.ui.home.SettingActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        // The server replacement is started only once and shared; here the app's address is
        // pointed at it before the Application is built.
        TestApp.useServer();
    }

    @After
    public void settle() throws InterruptedException {
        TestApp.settle();
    }

    @Test
    public void startFillsTheLocalTablesAndShowsTheRecommendedHospitals() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ZjApplication);
        Activity main = TestApp.launch();
        assertTrue(main instanceof MainTabActivity);
        ViewGroup list = main.findViewById(R.id.home_recommend_hos_ll);
        // Rows appear only after the background start work has fetched the hospitals, so the list
        // is polled rather than checked at once.
        TestApp.waitFor(() -> list.getChildCount() > 0);

        AppComponent graph = TestApp.graph();
        assertEquals("3211001|3211002|3211003", graph.spHelper().getRecommendHos());
        assertTrue(graph.hosParamMgt().getAll().size() > 0);
        StringBuilder codes = new StringBuilder();
        for (Hos h : graph.hosMgt().getAll()) {
            codes.append(h.getHospitalCode()).append(' ');
        }
        // The codes are joined with single spaces, so this passes only if the three come back next
        // to each other in this order.
        assertTrue(codes.toString(), codes.toString().contains("3211001 3211002 3211003"));

        assertEquals(3, list.getChildCount());
        String home = TestApp.screen(list);
        assertTrue(home, home.contains("item_hos_name_tv: 镇江市第一人民医院"));
        assertTrue(home, home.contains("item_hos_func_tv: 挂号 · 缴费 · 报告"));
    }

    @Test
    public void tabsShowMineDiscoveryAndHome() throws Exception {
        Activity main = TestApp.launch();
        View home = main.findViewById(R.id.home_recommend_hos_ll);
        // Start work must end before the tabs are switched, so that its results do not arrive in
        // the middle of the clicks.
        TestApp.waitFor(() -> !new TasksRepository().checkBgTask());
        TestApp.click(main, R.id.main_tab_mine);
        assertFalse(home.isShown());
        String mine = TestApp.screen(main.getWindow().getDecorView());
        assertTrue(mine, mine.contains("mine_user_name_tv: 您还未登录"));

        TestApp.click(main, R.id.mine_setting_tv);
        Activity setting = TestApp.next(main);
        assertTrue(setting instanceof SettingActivity);
        // With nobody logged in, the settings screen hides its logout button.
        assertEquals(View.GONE, setting.findViewById(R.id.setting_logout_btn).getVisibility());

        TestApp.click(main, R.id.main_tab_discovery);
        WebView discovery = main.findViewById(R.id.discovery_web_view);
        // The page URL is built on the configured server address, so it follows whatever
        // useServer() set.
        assertEquals(AppConfig.serverUrl + "mhos/zjlmwx/discovery?index=0&showfeature=1", shadowOf(discovery).getLastLoadedUrl());
        TestApp.click(main, R.id.main_tab_home);
        assertTrue(home.isShown());
    }
}

package com.dalvidex.ehealth_zj;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.view.widget.ProgressWebView;
import com.dalvidex.ehealth_zj.ui.test.TestWeexActivity;
import com.dalvidex.ehealth_zj.ui.test.TestWeexFragActivity;
import com.dalvidex.ehealth_zj.ui.web.v.NewsDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 15: web pages, community, family-doctor signing, news, Weex test screens. */
@RunWith(RobolectricTestRunner.class)
public class Issue15Test {

    @BeforeClass
    public static void server() {
        TestApp.useServer();
    }

    /** The app started, its manifest and hospitals loaded. */
    private static Activity home() throws Exception {
        Activity main = TestApp.launch();
        TestApp.waitFor(() -> !new TasksRepository().checkBgTask());
        return main;
    }

    private static String url(Activity web) {
        return shadowOf((ProgressWebView) web.findViewById(R.id.progress_web_view)).getLastLoadedUrl();
    }

    @Test
    public void newsEntryOpensTheArticleList() throws Exception {
        Activity main = home();
        TestApp.click(main, R.id.home_news_tv);
        Activity news = TestApp.next(main);
        assertTrue(news instanceof NewsDetailActivity);
        assertEquals(AppConfig.serverUrl + "mhos/app/article_list?nodeId=424&level=1&productId=038&version=1.00.00&imgShow=1", url(news));
        assertTrue(TestApp.screen(news.getWindow().getDecorView()).contains("健康资讯"));
    }

    @Test
    public void weexScreensRenderTheAssetAndThePageUrl() throws Exception {
        home();
        Activity weex = TestApp.start(TestWeexActivity.class, new Intent(RuntimeEnvironment.getApplication(), TestWeexActivity.class));
        ViewGroup content = weex.findViewById(android.R.id.content);
        TestApp.waitFor(() -> content.getChildAt(0) instanceof TextView);
        String page = ((TextView) content.getChildAt(0)).getText().toString();
        assertTrue(page, page.startsWith("Test Weex\nbundle"));
        assertTrue(page, page.contains("getRegisterCardList: " + AppConfig.serverUrl + "hsps/getRegisterCardList"));

        Activity frag = TestApp.start(TestWeexFragActivity.class, new Intent(RuntimeEnvironment.getApplication(), TestWeexFragActivity.class));
        ViewGroup container = frag.findViewById(R.id.fragment_container);
        TestApp.waitFor(() -> container.getChildCount() == 1);
        page = ((TextView) container.getChildAt(0)).getText().toString();
        assertTrue(page, page.startsWith("Test Weex Fragment\nhttp://dotwe.org/"));
        assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());
    }
}

/*
 * Drives the app's web-page screens against the server replacement. The community and
 * family-doctor entries lead through a server-supplied list of community centres to a web screen.
 * That screen's link handling and its JavaScript bridge (getAppConfig, getLoginInfo, close) are
 * exercised by calling the bridge object directly and reading back the javascript: URL it loads.
 * Logins are made by calling the server's hsps ops over plain HTTP and storing the result through
 * AccountPresenter, so no login screens are needed. The signing test goes on to the native package
 * list, a package detail and the Mine tab, and the news test opens the article list page.
 */
package com.dalvidex.ehealth_zj;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.view.widget.ProgressWebView;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.account.v.LoginPhoneActivity;
import com.dalvidex.ehealth_zj.ui.register.v.CommunitySelectActivity;
import com.dalvidex.ehealth_zj.ui.register.v.SignSelectActivity;
import com.dalvidex.ehealth_zj.ui.sign.v.SignDocActivity;
import com.dalvidex.ehealth_zj.ui.sign.v.SignHomeActivity;
import com.dalvidex.ehealth_zj.ui.web.v.CommunityActivity;
import com.dalvidex.ehealth_zj.ui.web.v.NewsDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages, community, family-doctor signing, news. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @BeforeClass
    public static void server() {
        TestApp.useServer();
    }

    @After
    public void settle() throws InterruptedException {
        TestApp.settle();
    }

    /** The app started, its manifest and hospitals loaded. */
    private static Activity home() throws Exception {
        Activity main = TestApp.launch();
        // The manifest and hospitals load in background tasks; waiting for them to end keeps their
        // results from arriving in the middle of a test.
        TestApp.waitFor(() -> !new TasksRepository().checkBgTask());
        return main;
    }

    private static String url(Activity web) {
        // This is the last URL the shadow web view was asked to load, and bridge answers arrive as
        // javascript: URLs, so it also reads callbacks.
        return shadowOf((ProgressWebView) web.findViewById(R.id.progress_web_view)).getLastLoadedUrl();
    }

    /**
     * Sends a plain HTTP call to the server replacement. With a body, setDoOutput turns the
     * request into a JSON POST; without one it is a GET. The answer is read whole as UTF-8.
     */
    private static String http(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppConfig.serverUrl + path).openConnection();
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // An error status of 400 or above makes getInputStream throw, which fails the calling
        // test.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Builds the body from alternating key and value arguments: hsps("x", "phoneNumber", p,
     * "businessType", "1") gives {"phoneNumber":p,"businessType":"1"}. Every key must be a String,
     * and the count must be even.
     */
    private static JSONObject hsps(String op, Object... kv) throws Exception {
        JSONObject body = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            body.put((String) kv[i], kv[i + 1]);
        }
        JSONObject rsp = JSON.parseObject(http("hsps/" + op, body.toJSONString()));
        // rspCode 1 is the success required here; the whole answer becomes the failure message.
        assertEquals(rsp.toJSONString(), 1, rsp.getIntValue("rspCode"));
        return rsp.getJSONObject("rspData");
    }

    /** Signs up on the server's own ops and stores the login as the app's login does. */
    private static UserLogin login(String phone, String idNo, String name) throws Exception {
        // Follows the server's own sign-up order: ask for a code, check it, register, then log in
        // with the same password.
        hsps("getCheckCodeByPlt", "phoneNumber", phone, "businessType", "1");
        // TestApp.sms polls the server state for the code that the call above produced for
        // business type 1.
        hsps("canUserRegisterByPlt", "phoneNumber", phone, "verifyCode", TestApp.sms(phone, "1"));
        hsps("userRegisterByPlt", "phoneNumber", phone, "idNo", idNo, "name", name, "userPassword", "0125");
        UserLogin user = hsps("userLoginByPlt", "phoneNumber", phone, "userPassword", "0125").toJavaObject(UserLogin.class);
        // The login is stored the way the app stores it, so screens opened afterwards see a
        // logged-in user.
        new AccountPresenter(TestApp.graph().userMgt()).login(user);
        return user;
    }

    /** What the page's script does: jkwyJsBridge.dispatch(json). */
    private static void js(Activity web, String type, String callback) throws Exception {
        // js(page, "getAppConfig", "cfg") sends {"type":"getAppConfig","callback":{"name":"cfg"}},
        // and the answer comes back as the loaded URL javascript:window.jkwyJsCallback.cfg(...).
        dispatch(web, "{\"type\":\"" + type + "\",\"callback\":{\"name\":\"" + callback + "\"}}");
    }

    private static void dispatch(Activity web, String json) throws Exception {
        // Robolectric hands back the object registered under jkwyJsBridge only as an Object, so
        // dispatch(String) is found and called by reflection. setAccessible lets the call through
        // even if the bridge's class is not public.
        Object bridge = shadowOf((ProgressWebView) web.findViewById(R.id.progress_web_view)).getJavascriptInterface("jkwyJsBridge");
        Method dispatch = bridge.getClass().getMethod("dispatch", String.class);
        dispatch.setAccessible(true);
        dispatch.invoke(bridge, json);
        // Runs what dispatch posted to the main thread before the test reads the URL.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the centre of the view as a finger does. */
    private static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre is taken in window coordinates because the events go to the root view, not to
        // the view itself.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN comes at t and UP 50 ms later, both at the same point, so the view sees a tap
            // rather than a drag.
            MotionEvent e = MotionEvent.obtain(t, t + (action == MotionEvent.ACTION_UP ? 50 : 0), action, x, y, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's rows once it has n of them. */
    private static RecyclerView rows(Activity a, View root, int n) throws Exception {
        RecyclerView list = root.findViewById(R.id.swipe_target);
        // Waits for exactly n items, so a list that grows past n still times out.
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        // Another 100 ms of looper time lets the rows be laid out, so row() can find their view
        // holders.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list;
    }

    private static View row(RecyclerView list, int i) {
        // Only a row that has been laid out has a holder; otherwise the lookup returns null and
        // this line throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Home entry → community centres (from the server) → the one with a page; the others are coming. */
    private static Activity open(int entry, Class<?> select, String page) throws Exception {
        Activity main = home();
        TestApp.click(main, entry);
        Activity hos = TestApp.next(main);
        assertEquals(select, hos.getClass());
        // The server's centre list has two rows, and only the first has a page behind it.
        RecyclerView list = rows(hos, hos.getWindow().getDecorView(), 2);
        assertTrue(TestApp.screen(list).contains("润州区金山街道社区卫生服务中心"));
        tap(row(list, 1));
        // The second row only shows this toast and starts nothing.
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(hos).peekNextStartedActivity());
        tap(row(list, 0));
        Activity web = TestApp.next(hos);
        // The web screen loads the server address, then mhos/, then the chosen page.
        assertEquals(AppConfig.serverUrl + "mhos/" + page, url(web));
        return web;
    }

    @Test
    public void communityPageAnswersTheBridgeAndAsksToLogIn() throws Exception {
        Activity page = open(R.id.home_community_tv, CommunitySelectActivity.class, "zjlmwx/home");
        assertTrue(page instanceof CommunityActivity);
        assertTrue(TestApp.screen(page.getWindow().getDecorView()).contains("京口区正东路街道社区卫生服务中心"));
        // Fetches the same page directly to check that the server serves it.
        assertTrue(http("mhos/zjlmwx/home", null).contains("健康资讯"));
        // the page's links: http stays in the page; an Alipay link with no Alipay app asks to install it
        ProgressWebView web = page.findViewById(R.id.progress_web_view);
        // Returning true means the client handled the link itself by loading it into the same web
        // view, which url() then reports.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, AppConfig.serverUrl + "mhos/zjlmwx/package"));
        assertEquals(AppConfig.serverUrl + "mhos/zjlmwx/package", url(page));
        // another site's link goes to the browser, away from the bridge
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.test/page");
        assertEquals(AppConfig.serverUrl + "mhos/zjlmwx/package", url(page));
        // The link leaves the app as an Intent whose data is the link itself.
        assertEquals("https://elsewhere.test/page", shadowOf(page).getNextStartedActivity().getDataString());
        // With checkActivities on, starting an Intent that no activity resolves throws
        // ActivityNotFoundException, which is how the missing Alipay app is reached. The setting
        // is switched off again right after.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startapp?appId=1");
        assertEquals("未检测到支付宝客户端，请安装后重试。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        js(page, "getAppConfig", "cfg");
        assertTrue(url(page), url(page).startsWith("javascript:window.jkwyJsCallback.cfg({"));
        // The regex keeps what lies between the first '(' and the final ')', which is the
        // callback's JSON argument.
        JSONObject cfg = JSON.parseObject(url(page).replaceAll("^[^(]*\\((.*)\\)$", "$1"));
        assertEquals("02", cfg.getString("pltId"));
        assertEquals("038", cfg.getString("productId"));

        js(page, "getLoginInfo", "who");
        // With nobody logged in, getLoginInfo starts LoginPhoneActivity for a result under the
        // login request code.
        ShadowActivity.IntentForResult gate = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoginPhoneActivity.class.getName(), gate.intent.getComponent().getClassName());
        assertEquals(AppConstant.ActReqCode.login, gate.requestCode);
        // A cancelled login is answered with the failure toast.
        shadowOf(page).receiveResult(gate.intent, Activity.RESULT_CANCELED, null);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());

        UserLogin user = login("13915001501", "321102197505051512", "李四");
        // Once the login is stored, a login_suc result makes the page's who callback receive the
        // stored user.
        shadowOf(page).receiveResult(gate.intent, AppConstant.ActResCode.login_suc, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Strips the callback wrapper so only the JSON argument is parsed.
        JSONObject who = JSON.parseObject(url(page).replaceAll("^javascript:window.jkwyJsCallback.who\\((.*)\\)$", "$1"));
        assertEquals("321102197505051512", who.getString("idnum"));
        assertEquals(user.getSessionId(), who.getString("sid"));
        assertEquals("李四", who.getString("name"));

        js(page, "close", "");
        assertTrue(page.isFinishing());
    }

    @Test
    public void signingPageThenThePackagesAndMine() throws Exception {
        // Logging in first means getLoginInfo answers at once instead of starting the login
        // screen.
        UserLogin user = login("13915001502", "321102198502021523", "王芳");
        Activity doc = open(R.id.home_sign_tv, SignSelectActivity.class, "zjlmwx/package");
        assertTrue(doc instanceof SignDocActivity);
        js(doc, "getLoginInfo", "who");
        assertTrue(url(doc), url(doc).contains("\"idnum\":\"321102198502021523\""));
        // the page's form, as the user sends it
        assertTrue(http("mhos/zjlmwx/package/buy?idnum=" + user.getIdNo() + "&name=" + URLEncoder.encode("王芳", "UTF-8") + "&tcbm=QY0000000002", null).contains("签约申请已提交"));

        // The signing home is started directly with an explicit Intent, not through the page.
        SignHomeActivity home = TestApp.start(SignHomeActivity.class, new Intent(doc, SignHomeActivity.class));
        // The package list sits inside the view pager; the server supplies four packages.
        RecyclerView list = rows(home, home.findViewById(R.id.sign_home_viewpager), 4);
        String packages = TestApp.screen(list);
        assertTrue(packages, packages.contains("item_package_title_tv: 儿童保健包\nitem_package_desc_tv: 适用人群：儿童\nitem_package_price_tv: 60元/年"));
        // Opens the second package's detail, whose one-row list is waited for before the screen is
        // read.
        tap(row(list, 1));
        Activity detail = TestApp.next(home);
        rows(detail, detail.getWindow().getDecorView(), 1);
        String shown = TestApp.screen(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("item_package_label_tv: 儿童保健"));
        assertTrue(shown, shown.contains("sign_package_detail_title: 儿童体检"));

        // The Mine tab switches the pager to page 1.
        TestApp.click(home, R.id.sign_home_tab_mine);
        assertEquals(1, ((ViewPager) home.findViewById(R.id.sign_home_viewpager)).getCurrentItem());
        assertTrue(TestApp.screen(home.getWindow().getDecorView()).contains("我的签约"));
        // The pager's second child holds the signing list, which is waited on until it has one
        // row.
        ViewGroup mine = (ViewGroup) ((ViewPager) home.findViewById(R.id.sign_home_viewpager)).getChildAt(1);
        rows(home, mine, 1);
    }

    @Test
    public void newsEntryOpensTheArticleList() throws Exception {
        Activity main = home();
        TestApp.click(main, R.id.home_news_tv);
        Activity news = TestApp.next(main);
        assertTrue(news instanceof NewsDetailActivity);
        // The news entry's URL carries fixed node, product, version and image parameters after the
        // server address.
        assertEquals(AppConfig.serverUrl + "mhos/app/article_list?nodeId=424&level=1&productId=038&version=1.00.00&imgShow=1", url(news));
        assertTrue(TestApp.screen(news.getWindow().getDecorView()).contains("健康资讯"));
        // the page's data reaches the screen as its own type
        dispatch(news, "{\"type\":\"getAppConfig\",\"data\":{}}");
    }
}

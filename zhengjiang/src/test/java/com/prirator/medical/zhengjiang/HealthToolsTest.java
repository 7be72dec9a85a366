/*
 * Opens the health-content screens against the test server and checks what they show and what they
 * start. Most tests reach a screen through a main-activity tab entry via fromTab, wait for its
 * list to fill, then click rows and inspect the next started intent or activity. Expectations come
 * from the server's seed and recorded state (hospitals, body parts, stored feedback). stopServer
 * is used to reach the empty, error and no-data states. tap sends raw touches to the map and
 * body-map views at computed coordinates, and bodyMap waits for the local body-part cache before
 * the body map is tapped.
 */
package com.prirator.medical.zhengjiang;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.TextureMapView;
import com.ganxin.library.LoadDataLayout;
import com.google.gson.JsonObject;
import com.prirator.medical.common.db.DbHelper;
import com.prirator.medical.zhengjiang.base.BaseApplication;
import com.prirator.medical.zhengjiang.ui.MainActivity;
import com.prirator.medical.zhengjiang.ui.activity.CommonActivity;
import com.prirator.medical.zhengjiang.ui.activity.DoctorListActivity;
import com.prirator.medical.zhengjiang.ui.activity.LoginActivity;
import com.prirator.medical.zhengjiang.ui.activity.MoreActivity;
import com.prirator.medical.zhengjiang.ui.activity.MyWebViewActivity;
import com.prirator.medical.zhengjiang.ui.activity.RollActivity;
import com.prirator.medical.zhengjiang.ui.view.SymptomsGuideView;
import com.prirator.medical.zhengjiang.utils.DbUtils;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Health tools and content (symptom self-check, vaccines, hospital map, notices and articles, feedback). */
public class HealthToolsTest extends AppTest {

    /**
     * Builds an explicit intent for cls carrying one string extra.
     */
    private static Intent intent(Class<?> cls, String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, value);
    }

    /**
     * Sends a down, then an up 50 ms later by event time, at the same point straight to the view's
     * dispatchTouchEvent. x and y are therefore in the view's own coordinates, and the view sees a
     * tap without movement.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void vaccineScheduleOpensAVaccinesDetail() {
        Activity schedule = fromFind("疫苗接种");
        ListView list = schedule.findViewById(R.id.listView1);
        // Rows pair an age with its vaccines; the list is read only once rows exist.
        waitFor(() -> list.getChildCount() > 0);
        String rows = texts(list);
        assertTrue(rows, rows.contains("出生时") && rows.contains("卡介苗"));

        View firstAge = list.getChildAt(0);
        ((android.view.ViewGroup) firstAge.findViewById(R.id.ll_vaccines)).getChildAt(1).performClick();
        Activity detail = startNext(schedule);
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("卡介苗") && shown.contains("出生时") && shown.contains("预防结核病"));
        assertTrue(shown, shown.contains("接种后护理"));
        assertFalse("an empty section stays hidden", shown.contains("替代疫苗"));
    }

    @Test
    public void mapShowsTheServersHospitalsAsMarkers() {
        Activity map = fromFind("健康导航");
        TextureMapView view = map.findViewById(R.id.mMapView);
        BaiduMap baiduMap = view.getMap();
        // Markers appear only after the hospital data arrives, so the loop waits for at least one.
        waitFor(() -> !baiduMap.getMarkers().isEmpty());

        // Every marker is one hospital (its address is looked up) or a cluster ("有N个点");
        // together they hold the server's non-community hospitals.
        int hospitals = 0;
        Pattern cluster = Pattern.compile("有(\\d+)个点");
        for (Marker marker : baiduMap.getMarkers()) {
            // The marker's map position is projected to pixels. It must fall inside the map view
            // for a tap there to reach it.
            PointF at = baiduMap.toScreen(marker.getPosition());
            assertTrue("on screen", at.x >= 0 && at.x <= view.getWidth() && at.y >= 0 && at.y <= view.getHeight());
            // The toast count is taken before the tap, so the wait ends on this tap's toast even
            // when its text repeats the previous one.
            int before = ShadowToast.shownToastCount();
            tap(view, at.x, at.y);
            waitFor(() -> ShadowToast.shownToastCount() > before);
            Matcher m = cluster.matcher(ShadowToast.getTextOfLatestToast());
            // A cluster toast adds its N, and any other toast adds one. For example, a toast
            // reading 有3个点 plus two address toasts sum to 5.
            hospitals += m.matches() ? Integer.parseInt(m.group(1)) : 1;
        }
        // The expectation counts only seed hospitals whose community flag is false.
        int expected = 0;
        for (com.google.gson.JsonElement h : server().state().seed.getAsJsonArray("hospitals")) {
            expected += h.getAsJsonObject().get("community").getAsBoolean() ? 0 : 1;
        }
        assertEquals(expected, hospitals);
    }

    /** Taps the home tab's entry {@code label} and starts the screen it asks for. */
    private static Activity fromHome(String label) {
        return fromTab(R.id.rb_home, R.id.ll_home_entries, label);
    }

    /** The same on the discovery tab (rb_find). */
    private static Activity fromFind(String label) {
        return fromTab(R.id.rb_find, R.id.ll_source_entries, label);
    }

    /**
     * Starts the main activity, switches to the given tab, and waits for the entries container to
     * exist. It then clicks the child whose text equals label exactly and returns the activity
     * that click started. Every child is read as a TextView, and a label with no match fails the
     * test.
     */
    private static Activity fromTab(int tab, int entriesId, String label) {
        MainActivity main = start(MainActivity.class);
        main.findViewById(tab).performClick();
        waitFor(() -> main.findViewById(entriesId) != null);
        android.view.ViewGroup entries = main.findViewById(entriesId);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (((TextView) entries.getChildAt(i)).getText().toString().equals(label)) {
                entries.getChildAt(i).performClick();
                return startNext(main);
            }
        }
        throw new AssertionError("no entry " + label);
    }

    @Test
    public void noticesListOpensANoticesDetail() {
        MoreActivity more = (MoreActivity) fromHome("更多公告");
        ListView list = more.findViewById(R.id.lv_news);
        waitFor(() -> list.getChildCount() > 0);
        String rows = texts(list);
        // Yesterday's date in LocalDate's year-month-day form followed by 09:00:00. The list and
        // the detail must both show the notice with this time.
        String published = LocalDate.now().minusDays(1) + " 09:00:00";
        assertTrue(rows, rows.contains("春节期间门诊安排通知") && rows.contains(published));
        assertFalse("articles are not notices", rows.contains("冬季流感高发"));

        // Row 0 opens the notice's detail, which must carry the labelled publisher, view count 36
        // and the same publish date.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = startNext(more);
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("预约公告") && shown.contains("发布人：市卫健委") && shown.contains("浏览：36")
                && shown.contains("发布日期：" + published));
    }

    @Test
    public void hospitalListOpensAHospitalsPage() {
        Activity hospitals = fromFind("医院信息");
        ListView list = hospitals.findViewById(R.id.lv_news);
        waitFor(() -> list.getChildCount() > 0);
        assertTrue(texts(list).contains("江苏大学附属医院"));
        // Only non-community hospitals are listed here.
        assertFalse("community centres are not listed", texts(list).contains("社区卫生服务中心"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        // A hospital row opens CommonActivity in its webview_common mode with the hospital's page
        // on the server. Row 0 must be code 3211002, the first by pinyin.
        Intent page = shadowOf(hospitals).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("webview_common", page.getStringExtra("type_key"));
        assertEquals("first by pinyin", server().baseUrl() + "hospital/3211002", page.getStringExtra("url"));
    }

    @Test
    public void communityServicesListOnlyCommunityCentresAndOpenTheirPage() {
        // The reverse selection: community centres only, and a row opens MyWebViewActivity with a
        // link on the same server.
        Activity centres = fromFind("社区服务");
        ListView list = centres.findViewById(R.id.lv_hospital_list);
        waitFor(() -> list.getChildCount() > 0);
        assertTrue(texts(list).contains("社区卫生服务中心"));
        assertFalse(texts(list).contains("镇江市第一人民医院"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent page = shadowOf(centres).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("link").startsWith(server().baseUrl()));
    }

    @Test
    public void contentPagesShowTheirEmptyAndErrorStates() {
        // A content type with nothing to show ends in the EMPTY state.
        MoreActivity none = start(MoreActivity.class, intent(MoreActivity.class, "type", "9"));
        LoadDataLayout status = none.findViewById(R.id.load_status);
        waitFor(() -> status.getStatus() == LoadDataLayout.EMPTY);

        // With the server stopped, the request fails, and the layout switches to ERROR with the
        // network-failure text.
        stopServer();
        MoreActivity offline = start(MoreActivity.class, intent(MoreActivity.class, "type", "2"));
        LoadDataLayout offlineStatus = offline.findViewById(R.id.load_status);
        waitFor(() -> offlineStatus.getStatus() == LoadDataLayout.ERROR);
        assertTrue(texts(offlineStatus).contains("网络连接失败"));

        // The message and interests entries still open offline, each showing its own title.
        assertTrue(texts(fromHome("消息").getWindow().getDecorView()).contains("消息"));
        assertTrue(texts(fromHome("猜你感兴趣").getWindow().getDecorView()).contains("猜你感兴趣"));
    }

    @Test
    public void feedbackWithTypeTextAndPhotosIsStored() throws Exception {
        // The stored phone is sent with the feedback, as the record's mobile field shows.
        PreferenceUtil.put("Phone", "13800000001");
        Activity help = fromTab(R.id.rb_mine, R.id.ll_mine_entries, "帮助与反馈");
        help.findViewById(R.id.rl_feed_back).performClick();
        Activity feedback = startNext(help);
        GridView types = feedback.findViewById(R.id.gv_type);
        // The type grid holds three choices. Picking position 1 gives infoTypeCode 2 in the stored
        // record.
        waitFor(() -> types.getChildCount() == 3);
        types.performItemClick(types.getChildAt(1), 1, 1);

        // Submitting without content is refused at once with a toast.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        // one picture, then three of which the limit of 3 takes two
        GridView photos = feedback.findViewById(R.id.gridView);
        for (int i = 0; i < 2; i++) {
            ClipData picked = null;
            // Pass i picks 1 + 2i files: one in the first pass, three in the second. Each bitmap
            // is (4 + p) by (4 + i) pixels, so no two files are the same.
            for (int p = 0; p < 1 + 2 * i; p++) {
                File picture = File.createTempFile("photo", ".png");
                try (FileOutputStream out = new FileOutputStream(picture)) {
                    Bitmap.createBitmap(4 + p, 4 + i, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                // The first file starts the ClipData with an empty label, and the rest are added
                // as items, so the result carries every file of the pass.
                if (picked == null) picked = ClipData.newRawUri("", Uri.fromFile(picture));
                else picked.addItem(new ClipData.Item(Uri.fromFile(picture)));
            }
            // The last grid cell starts the picker. Its captured intent is then answered with
            // RESULT_OK and the clip data.
            photos.performItemClick(photos.getChildAt(photos.getChildCount() - 1), i, i);
            Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
            Intent result = new Intent();
            result.setClipData(picked);
            shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, result);
            waitFor(() -> true);
        }
        ((EditText) feedback.findViewById(R.id.et_content)).setText("挂号页面加载慢");
        feedback.findViewById(R.id.btn_submit).performClick();
        // Submission is awaited on the server's recorded feedback, which must hold exactly this
        // one record.
        waitFor(() -> server().state().feedback.size() == 1);
        JsonObject stored = server().state().feedback.get(0);
        assertEquals("2", stored.get("infoTypeCode").getAsString());
        assertEquals("挂号页面加载慢", stored.get("content").getAsString());
        assertEquals("13800000001", stored.get("mobile").getAsString());
        assertEquals(3, stored.getAsJsonArray("images").size());
        waitFor(() -> "反馈已提交，感谢您的意见".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String loaded(Activity page) {
        // The URL most recently loaded into the page's web view, as the shadow WebView records it.
        return shadowOf((WebView) page.findViewById(R.id.my_webview)).getLastLoadedUrl();
    }

    @Test
    public void webPagesLoadTheirAddresses() throws Exception {
        // The health-consulting entry loads the server's 12320wx sign-in page.
        assertEquals(server().baseUrl() + "12320wx/index#/sign_in", loaded(fromFind("健康咨询")));

        MainActivity main = start(MainActivity.class);
        android.view.ViewGroup marquee = main.findViewById(R.id.ll_notices);
        // The notice marquee fills from the server. Its first item opens RollActivity on article
        // N101, whose title is shown on screen and is also in the HTML the server returns for that
        // URL.
        waitFor(() -> marquee.getChildCount() > 0);
        marquee.getChildAt(0).performClick();
        Activity page = startNext(main);
        assertTrue(page instanceof RollActivity);
        assertEquals(server().baseUrl() + "article/N101", loaded(page));
        assertTrue(texts(page.getWindow().getDecorView()).contains("春节期间门诊安排通知"));
        try (java.io.InputStream in = new java.net.URL(loaded(page)).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("春节期间门诊安排通知"));
        }

        PreferenceUtil.put("IdCardNumber", "320102198001011238");
        Intent service = new Intent(RuntimeEnvironment.getApplication(), MyWebViewActivity.class)
                .putExtra("hosName", "社区中心").putExtra("link", server().baseUrl() + "hospital/sq3211017");
        Activity web = start(MyWebViewActivity.class, service);
        // The stored ID number is appended to the link as idnum, followed by service=index.
        assertEquals(server().baseUrl() + "hospital/sq3211017?idnum=320102198001011238&service=index", loaded(web));
        // typing goes to the page; one back press, with no page to go back to, closes the screen
        // (the web view's own key handling, which runs its key listener, is not there under Robolectric)
        View webView = web.findViewById(R.id.my_webview);
        // View has no public getter for its OnKeyListener, so the listener is read from the view's
        // listener info by reflection and called directly.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.callInstanceMethod(webView, "getListenerInfo"), "mOnKeyListener");
        for (int[] key : new int[][]{{KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A}, {KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A}, {KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK}}) {
            keys.onKey(webView, key[1], new KeyEvent(key[0], key[1]));
        }
        // A typed key and a back press down leave the screen open; only the back release is
        // consumed and finishes it.
        assertFalse(web.isFinishing());
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertTrue(web.isFinishing());
    }

    /** The body map (asset pictures are 300 x 600, heads 300 x 300) once the server's body parts are cached. */
    private static SymptomsGuideView bodyMap(Activity guide) {
        // The cache reads the app's local database. The map can be tapped only after it holds one
        // row for each body part in the server's seed.
        DbUtils cache = new DbUtils(new DbHelper(BaseApplication.getApplication()));
        waitFor(() -> cache.queryData().size() == server().state().seedList("bodyParts").size());
        return guide.findViewById(R.id.body);
    }

    private static Activity tapPart(Activity guide, SymptomsGuideView body, int x, int y, int height) {
        // Scales a point given in picture pixels to the view: x against width 300, y against the
        // given height (600 for the body, 300 for the head). On a view 600 by 1200, (150, 175,
        // 600) becomes (300, 350).
        tap(body, body.getWidth() * x / 300f, body.getHeight() * y / (float) height);
        // The tap must start the symptoms screen, whose list is awaited before returning.
        Activity symptoms = startNext(guide);
        ListView list = symptoms.findViewById(R.id.lv_two);
        waitFor(() -> list.getChildCount() > 0);
        return symptoms;
    }

    @Test
    public void bodyPartToSymptomToDepartmentsToDoctors() {
        Activity guide = fromFind("智能导诊");
        // Point (150, 175) on the body picture must list both expected symptoms.
        Activity symptoms = tapPart(guide, bodyMap(guide), 150, 175, 600);
        ListView list = symptoms.findViewById(R.id.lv_two);
        assertTrue(texts(list).contains("胸闷") && texts(list).contains("咳嗽"));

        // The second symptom leads to its department and the hospitals offering it.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity result = startNext(symptoms);
        ListView deps = result.findViewById(R.id.lv_hospital);
        waitFor(() -> deps.getChildCount() > 0);
        assertEquals("呼吸内科", ((TextView) result.findViewById(R.id.tv_dep_name)).getText().toString());
        assertTrue(texts(deps).contains("镇江市第一人民医院"));

        deps.performItemClick(deps.getChildAt(0), 0, 0);
        // Without IsAuto the hospital click asks for a login for a result. With it set, the same
        // click opens the doctor list for that department and hospital code.
        Intent login = shadowOf(result).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        PreferenceUtil.put("IsAuto", "1");
        deps.performItemClick(deps.getChildAt(0), 0, 0);
        Intent doctors = shadowOf(result).getNextStartedActivity();
        assertEquals(DoctorListActivity.class.getName(), doctors.getComponent().getClassName());
        assertEquals("呼吸内科", doctors.getStringExtra("depName"));
        assertEquals("3211001", doctors.getStringExtra("hosCode"));
    }

    @Test
    public void symptomsFollowSexAndTheHeadHasItsOwnMap() {
        Activity guide = fromFind("智能导诊");
        SymptomsGuideView body = bodyMap(guide);
        // The sex buttons switch the symptom set: the same point lists a women-only symptom for
        // women but not for men.
        guide.findViewById(R.id.btn_women).performClick();
        assertTrue(texts(tapPart(guide, body, 150, 275, 600).findViewById(R.id.lv_two)).contains("痛经"));
        guide.findViewById(R.id.btn_men).performClick();
        assertFalse(texts(tapPart(guide, body, 150, 275, 600).findViewById(R.id.lv_two)).contains("痛经"));

        // A tap near the top, at 50 of 600, switches to the head picture. The back button appears,
        // the sex choice is hidden, and later taps use the 300 by 300 head coordinates.
        tap(body, body.getWidth() / 2f, body.getHeight() * 50 / 600f);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tv_back).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.rg_men_women).getVisibility());
        assertTrue(texts(tapPart(guide, body, 150, 110, 300).findViewById(R.id.lv_two)).contains("眼睛红肿"));
    }

    @Test
    public void withoutTheServersBodyPartsThePartHasNoSymptoms() {
        // With the server stopped the body-part cache stays empty, so bodyMap's wait is skipped.
        // The tapped part has no symptoms, and the symptoms screen toasts and finishes at once.
        stopServer();
        Activity guide = fromFind("智能导诊");
        SymptomsGuideView body = guide.findViewById(R.id.body);
        tap(body, body.getWidth() / 2f, body.getHeight() * 175 / 600f);
        Activity symptoms = startNext(guide);
        assertEquals("暂无该部位症状", ShadowToast.getTextOfLatestToast());
        assertTrue(symptoms.isFinishing());
    }
}

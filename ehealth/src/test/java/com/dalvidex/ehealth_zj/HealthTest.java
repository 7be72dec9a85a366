/*
 * Robolectric tests that drive the health record, report and triage screens against the server
 * that TestApp.useServer prepares once per class. Each test that needs an account first calls
 * login, which signs the phone up once per run through the server's sign-up calls and hands the
 * login to AccountPresenter. Only then does the test open an activity. Screens are checked through
 * TestApp.screen text dumps, whose lines read "view_id: text" or "label\n-: value", and through
 * the activity TestApp.next reports as started. Taps are real touch events sent through the
 * window, so the app's own hit testing picks the target.
 */
package com.dalvidex.ehealth_zj;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.model.account.UserRegister;
import com.dalvidex.ehealth_lib.model.account.UserVerify;
import com.dalvidex.ehealth_lib.model.common.CheckCode;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.account.v.LoginPhoneActivity;
import com.dalvidex.ehealth_zj.ui.discovertool.dialog.BMIDialog;
import com.dalvidex.ehealth_zj.ui.guide.v.SmartGuideActivity;
import com.dalvidex.ehealth_zj.ui.guide.v.SmartGuideListActivity;
import com.dalvidex.ehealth_zj.ui.guide.v.SmartGuideResultActivity;
import com.dalvidex.ehealth_zj.ui.health.v.HealthDiseaseActivity;
import com.dalvidex.ehealth_zj.ui.health.v.HealthRecordActivity;
import com.dalvidex.ehealth_zj.ui.health.v.PersonalInfoActivity;
import com.dalvidex.ehealth_zj.ui.health.v.file.GXYFilesActivity;
import com.dalvidex.ehealth_zj.ui.health.v.follow.TNBFollowDetailActivity;
import com.dalvidex.ehealth_zj.ui.health.v.follow.TNBFollowListActivity;
import com.dalvidex.ehealth_zj.ui.register.v.DocSelectActivity;
import com.dalvidex.ehealth_zj.ui.report.v.MyReportActivity;
import com.dalvidex.ehealth_zj.ui.web.v.ReportDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HealthTest {
    /** The seed's resident with a health record (hypertension and diabetes files) and reports. */
    private static final String RECORD_PHONE = "13900001401", RECORD_ID = "320102198001011238";
    /**
     * Phones already signed up in this run. It is static because JUnit makes a new instance for
     * each test; add returns false on a repeat, so a later login skips the sign-up calls.
     */
    private static final Set<String> SIGNED_UP = new HashSet<>();

    /**
     * Runs once, before any test of the class.
     */
    @BeforeClass
    public static void server() {
        TestApp.useServer();
    }

    /**
     * Runs after every test; it may block, hence the InterruptedException.
     */
    @After
    public void settle() throws InterruptedException {
        TestApp.settle();
    }

    /**
     * Logs in the account of this phone and ID number, made (once a run) through the server's own
     * sign-up calls; the app's AccountPresenter stores the login as the login screens do.
     */
    private static void login(String phone, String idNo) throws Exception {
        // Waits until TasksRepository reports no background task, so these blocking calls don't
        // overlap the app's own startup work.
        TestApp.waitFor(() -> !new TasksRepository().checkBgTask());
        AppComponent g = TestApp.graph();
        BaseApi.AccountApi api = g.retrofit().create(BaseApi.AccountApi.class);
        HspsDataSource s = g.hspsDataSource();
        // True only the first time this phone is added, so a resident is signed up once however
        // many tests log in as them.
        if (SIGNED_UP.add(phone)) {
            // Asks for a check code of the sign-up kind; the next call checks the code TestApp.sms
            // gives for this phone before the register call.
            g.retrofit().create(BaseApi.ServiceApi.class).getCheckCodeByPlt(s.baseUrl("getCheckCodeByPlt"),
                    new CheckCode.QueryParam("", phone, CheckCode.QueryParam.BisType.注册)).toBlocking().first();
            api.canUserRegisterByPlt(s.baseUrl("canUserRegisterByPlt"), new UserVerify.QueryParam(phone, TestApp.sms(phone, "1"))).toBlocking().first();
            // A response code of 1 is what the tests treat as success; the password set here must
            // match the one login uses below.
            assertEquals(1, api.userRegisterByPlt(s.baseUrl("userRegisterByPlt"),
                    new UserRegister.QueryParam(phone, "", "张三", idNo, "", "", "").setPwd("1235")).toBlocking().first().getRspCode());
        }
        // toBlocking().first() makes the Rx call synchronous, so the login is stored before the
        // caller opens any screen.
        new AccountPresenter(g.userMgt()).login(api.userLoginByPlt(s.baseUrl("userLoginByPlt"),
                new UserLogin.QueryParam(phone, "1235")).toBlocking().first().getRspData());
    }

    /** A finger tap at the fractions (fx, fy) of the view's size. */
    private static void tap(Activity a, View v, float fx, float fy) {
        // getLocationInWindow gives the view's top-left in window coordinates. Example: a view at
        // (0, 200) that is 1080 by 400, with fx .5 and fy .25, is tapped at (540, 300).
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        long t = SystemClock.uptimeMillis();
        // DOWN and UP carry the same time and point, so the view reads them as a tap and not a
        // drag.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, xy[0] + v.getWidth() * fx, xy[1] + v.getHeight() * fy, 0);
            // Sent to the decor view, not straight to the view, so the window's normal dispatch
            // decides which view gets the touch.
            a.getWindow().getDecorView().dispatchTouchEvent(e);
            e.recycle();
        }
        // Runs work posted by the touch, such as the click a view posts on UP, so its effect
        // exists before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String screen(Activity a) {
        return TestApp.screen(a.getWindow().getDecorView());
    }

    private static HealthRecordActivity record() throws Exception {
        login(RECORD_PHONE, RECORD_ID);
        // The record screen is started directly, so TestApp.next(record) later returns the screens
        // that it opens.
        HealthRecordActivity record = TestApp.start(HealthRecordActivity.class, new Intent());
        // the record's three parts arrive one after another; its progress hides once all have
        TestApp.waitFor(() -> screen(record).contains("health_rec_info_tx: 张三") && !ShadowDialog.getLatestDialog().isShowing());
        return record;
    }

    @Test
    public void healthRecordShowsPersonalInfoDiseasesFilesAndFollowUps() throws Exception {
        HealthRecordActivity record = record();
        // Waits for background tasks again before the age line is checked.
        TestApp.waitFor(() -> !new TasksRepository().checkBgTask());
        // (?s) lets . match newlines across the whole dump; the age is matched as any digits,
        // since it depends on the current date.
        assertTrue(screen(record), screen(record).matches("(?s).*health_rec_info_tx: 张三  \\d+岁.*"));

        // Each row is clicked on the record screen, and TestApp.next(record) returns the screen
        // that click started.
        TestApp.click(record, R.id.health_rec_info_btn);
        Activity info = TestApp.next(record);
        assertTrue(info instanceof PersonalInfoActivity);
        assertTrue(screen(info), screen(info).contains("建档社区\n-: 京口区正东路街道社区卫生服务中心") && screen(info).contains("建档日期\n-: 2015-03-02") && screen(info).contains("身份证\n-: " + RECORD_ID));

        TestApp.click(record, R.id.health_rec_gm_rl);
        Activity allergy = TestApp.next(record);
        assertTrue(allergy instanceof HealthDiseaseActivity);
        String rows = screen(allergy);
        assertTrue(rows, rows.contains("item_disease_dcp_1: 记录日期\nitem_disease_dcp_1_tx: 2010-01-01")
                && rows.contains("item_disease_dcp_2: 过敏物名称\nitem_disease_dcp_2_tx: 青霉素"));
        TestApp.click(record, R.id.health_rec_jw_rl);
        assertTrue(screen(TestApp.next(record)).contains("item_disease_dcp_2_tx: 高血压"));

        TestApp.click(record, R.id.health_rec_tnb_follow_tx);
        Activity follows = TestApp.next(record);
        assertTrue(follows instanceof TNBFollowListActivity);
        RecyclerView list = follows.findViewById(R.id.swipe_target);
        // The seeded resident has two diabetes follow-ups.
        assertEquals(2, list.getAdapter().getItemCount());
        // Child index 1 is the second row currently laid out, not an adapter position.
        tap(follows, list.getChildAt(1), .5f, .5f);
        Activity follow = TestApp.next(follows);
        assertTrue(follow instanceof TNBFollowDetailActivity);
        assertTrue(screen(follow), screen(follow).contains("随访日期\n-: 2024-05-20"));
    }

    @Test
    public void bmiRowOfTheHypertensionFileExplainsBmi() throws Exception {
        HealthRecordActivity record = record();
        // Reads the record's private gxyFileData by reflection, so the file row is clicked only
        // after the hypertension file with its daid has arrived.
        java.lang.reflect.Field gxyFileField = HealthRecordActivity.class.getDeclaredField("gxyFileData");
        gxyFileField.setAccessible(true);
        TestApp.waitFor(() -> {
            try {
                Object data = gxyFileField.get(record);
                return data != null && ((com.dalvidex.ehealth_lib.model.health.files.GXYFile) data).getDaid() != null;
            } catch (IllegalAccessException e) {
                // The lambda can't throw the checked exception, so it is rethrown as a failed
                // assertion.
                throw new AssertionError(e);
            }
        });
        TestApp.click(record, R.id.health_rec_gxy_doc_tx);
        Activity file = TestApp.next(record);
        assertTrue(file instanceof GXYFilesActivity);
        View bmiRow = file.findViewById(R.id.gxy_file_12);
        assertTrue(screen(file), TestApp.screen(bmiRow).contains("BMI指数\n-: 25.0"));
        // performClick skips touch dispatch; the idle that follows lets the DialogFragment's
        // transaction commit before it is looked up by tag.
        bmiRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BMIDialog dialog = (BMIDialog) ((FragmentActivity) file).getSupportFragmentManager().findFragmentByTag("BMIDialog");
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once dismissed, the fragment may already have dropped its dialog, so a null dialog
        // counts as closed too.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    @Test
    public void myReportsListLabExamAndCheckUpsAndOpenTheReportPage() throws Exception {
        login(RECORD_PHONE, RECORD_ID);
        MyReportActivity reports = TestApp.start(MyReportActivity.class, new Intent());
        // Splitting on the patient line and subtracting one counts its occurrences: a marker three
        // times inside the text gives four pieces, so 3.
        TestApp.waitFor(() -> screen(reports).split("item_report_patient_tv: 张三").length - 1 == 3);
        String all = screen(reports);
        assertTrue(all, all.contains("检验") && all.contains("检查") && all.contains("体检"));

        // getFragments keeps the pager's fragments in the order they were added, so index 0 is the
        // lab list and index 2 the check-up list.
        RecyclerView lab = reports.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.swipe_target);
        tap(reports, lab.getChildAt(0), .5f, .5f);
        Activity detail = TestApp.next(reports);
        assertTrue(detail instanceof ReportDetailActivity);
        // The report page is read from the server, since Robolectric's WebView records the loaded
        // URL but renders nothing.
        assertTrue(page(detail).contains("姓名：张三") && page(detail).contains("白细胞计数"));
        ((ViewPager) reports.findViewById(R.id.my_report_vp)).setCurrentItem(2, false);
        RecyclerView checkUps = reports.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.swipe_target);
        tap(reports, checkUps.getChildAt(0), .5f, .5f);
        assertTrue(page(TestApp.next(reports)).contains("血压偏高"));
    }

    /** The page the report screen's web view loads, as the server answers it. */
    private static String page(Activity detail) throws Exception {
        // The shadow WebView keeps the last URL passed to it; the page is then fetched from that
        // URL over the network.
        String url = shadowOf((WebView) detail.findViewById(R.id.progress_web_view)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            // readAllBytes needs Java 9 or later.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void homeAndMineOpenRecordAndReportsAfterLoginAndShowWhenThereAreNone() throws Exception {
        Activity main = TestApp.launch();
        TestApp.click(main, R.id.main_tab_mine);
        TestApp.click(main, R.id.mine_report_tv);
        // Before any login, the report entry leads to the phone login screen.
        assertTrue(TestApp.next(main) instanceof LoginPhoneActivity);

        // A resident with no seeded record or reports.
        login("13900001402", "321102199002020035");
        TestApp.click(main, R.id.mine_health_record_tv);
        Activity record = TestApp.next(main);
        assertTrue(record instanceof HealthRecordActivity);
        // With no record, the no-data view shows and the record's scroll view stays gone.
        TestApp.waitFor(() -> record.findViewById(R.id.view_no_data).isShown());
        assertEquals(View.GONE, record.findViewById(R.id.health_rec_sc).getVisibility());

        TestApp.click(main, R.id.main_tab_home);
        TestApp.click(main, R.id.home_report_tv);
        Activity reports = TestApp.next(main);
        assertTrue(reports instanceof MyReportActivity);
        // Three empty-state texts, one for each report tab, and no report time rows.
        TestApp.waitFor(() -> screen(reports).split("暂无数据").length - 1 == 3);
        assertTrue(!screen(reports).contains("item_report_time_tv"));
        TestApp.click(main, R.id.main_tab_mine); // logged in meanwhile, not through this tab: the card shows him
        assertTrue(screen(main), screen(main).contains("mine_user_name_tv: 张三"));
    }

    /** The symptom row of this name in the triage list's symptom column. */
    private static View symptom(Activity list, String name) {
        // Only rows currently laid out are searched. If none matches, the AssertionError carries
        // the column's dump.
        RecyclerView symptoms = list.findViewById(R.id.smart_guide_child_rv);
        for (int i = 0; i < symptoms.getChildCount(); i++) {
            if (TestApp.screen(symptoms.getChildAt(i)).contains(": " + name)) {
                return symptoms.getChildAt(i);
            }
        }
        throw new AssertionError(TestApp.screen(symptoms));
    }

    @Test
    public void triageGoesFromTheBodyMapToSymptomsDepartmentHospitalsAndDoctors() throws Exception {
        Activity main = TestApp.launch();
        TestApp.click(main, R.id.home_smart_guide_tv);
        Activity guide = TestApp.next(main);
        assertTrue(guide instanceof SmartGuideActivity);
        tap(guide, guide.findViewById(R.id.body_view), .5f, .25f); // the chest of the man's front

        Activity list = TestApp.next(guide);
        assertTrue(list instanceof SmartGuideListActivity);
        String column = TestApp.screen(list.findViewById(R.id.smart_guide_child_rv));
        // endsWith also checks the order: these three symptoms are the last rows of the column.
        assertTrue(column, column.endsWith("\nsmart_guide_item_child_tv: 胸闷\nsmart_guide_item_child_tv: 心悸\nsmart_guide_item_child_tv: 咳嗽\n"));
        tap(list, symptom(list, "胸闷"), .5f, .5f);

        Activity result = TestApp.next(list);
        assertTrue(result instanceof SmartGuideResultActivity);
        RecyclerView hospitals = result.findViewById(R.id.swipe_target);
        // Hospitals load asynchronously, so the test waits for an adapter and at least one
        // laid-out row.
        TestApp.waitFor(() -> hospitals.getAdapter() != null && hospitals.getChildCount() > 0);
        String shown = screen(result);
        assertTrue(shown, shown.contains("smart_guide_recommend_dep_tv: 心血管内科")
                && shown.contains("smart_guide_hos_tv: 镇江市第一人民医院\nsmart_guide_dep_tv: 心血管内科") && !shown.contains("银川"));
        tap(result, hospitals.getChildAt(0), .5f, .5f);
        assertTrue(TestApp.next(result) instanceof DocSelectActivity);
    }

    @Test
    public void headSymptomWithNoDepartmentInTheAreaSaysSo() throws Exception {
        // Started directly, without the main screen.
        SmartGuideActivity guide = TestApp.start(SmartGuideActivity.class, new Intent());
        View body = guide.findViewById(R.id.body_view);
        tap(guide, body, .5f, .05f); // the head: its close-up
        // The head close-up offers a back button; a second tap on the same view then picks a part
        // of the head.
        assertTrue(screen(guide), screen(guide).contains("other_btn: 返回"));
        tap(guide, body, .5f, .3f); // the eyes
        Activity list = TestApp.next(guide);
        tap(list, symptom(list, "眼睛干涩"), .5f, .5f);
        SmartGuideResultActivity result = (SmartGuideResultActivity) TestApp.next(list);
        // The toast is the only sign of an empty result, so the test waits for its exact text.
        TestApp.waitFor(() -> "暂无可推荐的科室".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen(result), screen(result).contains("smart_guide_recommend_dep_tv: 眼科") && !screen(result).contains("smart_guide_hos_tv"));
    }
}

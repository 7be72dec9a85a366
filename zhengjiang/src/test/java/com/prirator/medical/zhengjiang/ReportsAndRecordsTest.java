/*
 * Tests the report, check-up package and health-archive screens in Robolectric against the running
 * server. Most tests first make an account through the server's own HTTP API in signUpWithMember,
 * adding the seeded report holder ID as a family member, then sign in through LoginActivity. Flows
 * step across screens with startNext. pickHospital hands the hospital chooser's result back by
 * hand. tab() waits for whichever ReportListActivity tab fragment is showing to stop loading. The
 * static accounts counter gives each sign-up in one JVM run a new mobile number and ID.
 */
package com.prirator.medical.zhengjiang;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ganxin.library.LoadDataLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prirator.medical.common.config.AppConfig;
import com.prirator.medical.zhengjiang.bean.HospitalListBean;
import com.prirator.medical.zhengjiang.ui.MainActivity;
import com.prirator.medical.zhengjiang.ui.activity.HealthyArchiveActivity;
import com.prirator.medical.zhengjiang.ui.activity.HomeDocterActivity;
import com.prirator.medical.zhengjiang.ui.activity.InspectReportDetailActivity;
import com.prirator.medical.zhengjiang.ui.activity.MineReportActivity;
import com.prirator.medical.zhengjiang.ui.activity.LoginActivity;
import com.prirator.medical.zhengjiang.ui.activity.MedicalHistoryDetailsActivity;
import com.prirator.medical.zhengjiang.ui.activity.OutpatientServiceActivity;
import com.prirator.medical.zhengjiang.ui.activity.PHRtActivity;
import com.prirator.medical.zhengjiang.ui.activity.ReportQueryActivity;
import com.prirator.medical.zhengjiang.ui.activity.ReportListActivity;
import com.prirator.medical.zhengjiang.ui.activity.SetMealActivity;
import com.prirator.medical.zhengjiang.ui.activity.SetMealApplyActivity;
import com.prirator.medical.zhengjiang.ui.activity.SetMealDetailsActivity;
import com.prirator.medical.zhengjiang.ui.activity.SmokeQuestionnaireActivity;
import com.prirator.medical.zhengjiang.ui.activity.TJReportDetailActivity;
import com.prirator.medical.zhengjiang.ui.dialog.DatePickerDialog;
import com.prirator.medical.zhengjiang.ui.dialog.FamilyMemberDialog;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.TimeUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reports and their details, check-up packages, the health archive pages. */
public class ReportsAndRecordsTest extends AppTest {
    /** The seeded member with reports, at the community centre that holds them. */
    static final String ID = "320102198001011238", HOS = "sq3211017";

    /**
     * Starts a report detail screen for one hospital code and report number. It returns once the
     * load-status layout has left LOADING, whether the load ended in success, empty or error.
     */
    private static <A extends Activity> A report(Class<A> cls, String hosCode, String reportId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls)
                .putExtra("hosCode", hosCode).putExtra("reportId", reportId);
        final A screen = start(cls, intent);
        final LoadDataLayout layout = screen.findViewById(R.id.load_status);
        waitFor(() -> layout.getStatus() != LoadDataLayout.LOADING);
        return screen;
    }

    private static JsonObject call(String name, JsonObject data) throws Exception {
        // Calls the server's api/ endpoint by name directly over HTTP, outside the app.
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + "api/" + name).openConnection();
        // Enabling output makes HttpURLConnection send a POST; the body is one form field, data,
        // holding the URL-encoded JSON.
        c.setDoOutput(true);
        c.getOutputStream().write(("data=" + URLEncoder.encode(data.toString(), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        // getInputStream throws on an error status, so a refused call fails the test here instead
        // of returning a JSON object.
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * A new account made by the server's own SMS and register calls, with the seeded report holder
     * added as its family member, then signed in through the login screen.
     */
    private static void signUpWithMember() throws Exception {
        // The counter rises before use, so the first account gets mobile 13900001001 and the ID
        // prefix ending 7001.
        accounts++;
        String mobile = "1390000" + (1000 + accounts), id = id("1101011990030" + (7000 + accounts));
        // The verification code comes back in the getProving response's data object and is passed
        // straight to register, which returns the new account's patientFlow.
        String code = call("getProving", Json.obj("mobile", mobile)).getAsJsonObject("data").get("verificationCode").getAsString();
        String flow = call("register", Json.obj("password", "abc123!", "mobile", mobile, "proving", code, "name", "李四", "idnum", id))
                .getAsJsonObject("data").get("patientFlow").getAsString();
        // Links the seeded report holder's ID to the new account as a family member, which the
        // report tests later pick from the member dialog.
        call("addFamily", Json.obj("patientFlow", flow, "idnum", ID, "name", "张三", "mobile", "13800000001"));
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_username)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123!");
        login.findViewById(R.id.btn_login).performClick();
        // Waits until the login screen finishes itself, the sign that login went through.
        waitFor(login::isFinishing);
    }

    /**
     * Shared by every test in this class and never reset, so repeated sign-ups do not reuse a
     * mobile number.
     */
    private static int accounts;

    private static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Switches to the given tab, clicks the entry whose text is exactly the label, and returns the
     * class of the screen it started.
     */
    private static Class<?> entry(MainActivity main, int tab, int entries, String label) {
        main.findViewById(tab).performClick();
        // Idling lets the tab's content be created before its entries are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup group = main.findViewById(entries);
        for (int i = 0; i < group.getChildCount(); i++) {
            // texts() of one entry is compared with the label plus a trailing newline, so partial
            // labels such as "健康档案" inside "我的健康档案" do not match.
            if (texts(group.getChildAt(i)).equals(label + "\n")) group.getChildAt(i).performClick();
        }
        return startNext(main).getClass();
    }

    @Test
    public void homeAndMineTabsReachTheseScreens() throws Exception {
        signUpWithMember();
        MainActivity main = start(MainActivity.class);
        assertEquals(ReportQueryActivity.class, entry(main, R.id.rb_home, R.id.ll_home_entries, "报告查询"));
        assertEquals(HomeDocterActivity.class, entry(main, R.id.rb_find, R.id.ll_source_entries, "家庭医生"));
        assertEquals(MineReportActivity.class, entry(main, R.id.rb_mine, R.id.ll_mine_entries, "我的报告单"));
        assertEquals(HealthyArchiveActivity.class, entry(main, R.id.rb_mine, R.id.ll_mine_entries, "健康档案"));
        assertEquals(PHRtActivity.class, entry(main, R.id.rb_mine, R.id.ll_mine_entries, "我的健康档案"));
    }

    /** Picks the community centre on ChoseHospitalActivity, as the user does, and hands its answer back. */
    private static void pickHospital(Activity from) {
        // The chooser was started by the earlier tap on from; startNext brings it up.
        Activity chose = startNext(from);
        final ListView list = chose.findViewById(R.id.lv_hospital_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int at = 0;
        while (!HOS.equals(((HospitalListBean.RecordBean) list.getItemAtPosition(at)).getHosCode())) at++;
        shadowOf(list).performItemClick(at);
        // Robolectric does not return activity results on its own, so the chooser's result code
        // and Intent are passed back to from's onActivityResult here.
        shadowOf(from).receiveResult(chose.getIntent(), shadowOf(chose).getResultCode(), shadowOf(chose).getResultIntent());
    }

    /**
     * Same wait as report(), for a screen that is already started.
     */
    private static Activity loaded(Activity screen) {
        final LoadDataLayout layout = screen.findViewById(R.id.load_status);
        waitFor(() -> layout.getStatus() != LoadDataLayout.LOADING);
        return screen;
    }

    @Test
    public void queryOneReportByNumberHospitalAndType() throws Exception {
        signUpWithMember();
        ReportQueryActivity query = start(ReportQueryActivity.class);
        EditText number = query.findViewById(R.id.et_username);
        // Validation runs in order: the report number first, then the hospital.
        query.findViewById(R.id.btn_click).performClick();
        assertEquals("请填写报告单号!", ShadowToast.getTextOfLatestToast());
        number.setText("R1001");
        query.findViewById(R.id.btn_click).performClick();
        assertEquals("请选择医院!", ShadowToast.getTextOfLatestToast());
        query.findViewById(R.id.tv_hos).performClick();
        pickHospital(query);
        assertEquals("京口区正东路街道社区卫生服务中心", ((TextView) query.findViewById(R.id.tv_hos)).getText().toString());

        query.findViewById(R.id.btn_click).performClick();
        // With no type row tapped, the query finds the lab report R1001, dated three days before
        // today.
        String lab = shown(loaded(startNext(query)));
        assertTrue(lab, lab.contains("白细胞计数") && lab.contains("张三") && lab.contains(TimeUtils.getOldDate("yyyy年MM月dd日", 3)));

        number.setText("R2001");
        // ll_jian_cha switches the query to the imaging report type, and ll_ti_jian at 349 to the
        // check-up type.
        query.findViewById(R.id.ll_jian_cha).performClick();
        query.findViewById(R.id.btn_click).performClick();
        String pacs = shown(loaded(startNext(query)));
        assertTrue(pacs, pacs.contains("胸部正位") && pacs.contains("胸部未见明显异常。"));

        number.setText("T3001");
        query.findViewById(R.id.ll_ti_jian).performClick();
        query.findViewById(R.id.btn_click).performClick();
        String exam = shown(loaded(startNext(query)));
        assertTrue(exam, exam.contains("血压偏高，建议低盐饮食并复查。") && exam.contains("吴主任") && exam.contains("一般检查"));
    }

    private static DatePickerDialog openDate(MineReportActivity mine, int field) {
        mine.findViewById(field).performClick();
        // Idling lets the dialog fragment transaction commit, so findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        return (DatePickerDialog) mine.getSupportFragmentManager().findFragmentByTag("DatePickerDialog");
    }

    private static void confirm(DatePickerDialog dialog, int daysAgo) {
        // getOldDate gives the day that many days ago; its parts are split apart to set the
        // picker.
        String[] day = TimeUtils.getOldDate("yyyy-MM-dd", daysAgo).split("-");
        ((DatePicker) dialog.getView().findViewById(R.id.date_picker))
                .updateDate(Integer.parseInt(day[0]), Integer.parseInt(day[1]) - 1, Integer.parseInt(day[2]));
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        // Idling lets the confirm handler update the screen and show any toast before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myReportsForHospitalMemberAndDatesPicked() throws Exception {
        signUpWithMember();
        MineReportActivity mine = start(MineReportActivity.class);
        mine.findViewById(R.id.btn_click).performClick();
        assertEquals("请选择医院", ShadowToast.getTextOfLatestToast());
        mine.findViewById(R.id.tv_hos).performClick();
        pickHospital(mine);
        // The start is 35 days ago and the end is first set to 40 days ago, an earlier date, which
        // is rejected with a toast and leaves the end field blank.
        confirm(openDate(mine, R.id.tv_start_time), 35);
        DatePickerDialog end = openDate(mine, R.id.tv_end_time);
        confirm(end, 40);
        assertEquals("结束时间必须大于开始时间!", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) mine.findViewById(R.id.tv_end_time)).getText().toString());
        confirm(end, 0);
        assertEquals(TimeUtils.getTodayDateTime("yyyy-MM-dd"), ((TextView) mine.findViewById(R.id.tv_end_time)).getText().toString());

        mine.findViewById(R.id.toolbar_menu).performClick();
        final ListView members = ShadowDialog.getLatestDialog().findViewById(R.id.lv_family_member);
        // The member dialog lists two people, the account holder and the added family member; row
        // 1 is the added member.
        waitFor(() -> members.getAdapter() != null && members.getAdapter().getCount() == 2);
        shadowOf(members).performItemClick(1);
        mine.findViewById(R.id.btn_click).performClick();
        ReportListActivity list = (ReportListActivity) startNext(mine);
        LoadDataLayout lab = tab(list);
        assertEquals(LoadDataLayout.SUCCESS, lab.getStatus());
        assertTrue(texts(lab.getRootView()).contains("血常规"));
    }

    private static ReportListActivity reportList(String start, String end) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportListActivity.class)
                .putExtra("hosCode", HOS).putExtra("hosName", "社区").putExtra("startTime", start).putExtra("endTime", end);
        return start(ReportListActivity.class, intent);
    }

    private static LoadDataLayout tab(ReportListActivity list) {
        // A one-element array lets the lambda set the found layout, since a captured local must be
        // effectively final.
        final LoadDataLayout[] layout = new LoadDataLayout[1];
        waitFor(() -> {
            for (android.support.v4.app.Fragment f : list.getSupportFragmentManager().getFragments())
                if (f.isVisible() && f.getUserVisibleHint()) layout[0] = f.getView().findViewById(R.id.load_status);
            return layout[0] != null && layout[0].getStatus() != LoadDataLayout.LOADING;
        });
        return layout[0];
    }

    @Test
    public void reportTabsForPickedMemberAndDateRange() throws Exception {
        signUpWithMember();
        String today = TimeUtils.getTodayDateTime("yyyy-MM-dd");
        ReportListActivity list = reportList(TimeUtils.getOldDate("yyyy-MM-dd", 35), today);
        // the account holder has no reports; the member picked in the toolbar dialog has
        assertEquals(LoadDataLayout.EMPTY, tab(list).getStatus());
        list.findViewById(R.id.toolbar_menu).performClick();
        FamilyMemberDialog dialog = (FamilyMemberDialog) ShadowDialog.getLatestDialog();
        final ListView members = dialog.findViewById(R.id.lv_family_member);
        waitFor(() -> members.getAdapter() != null && members.getAdapter().getCount() == 2);
        shadowOf(members).performItemClick(1);
        LoadDataLayout lab = tab(list);
        assertEquals(LoadDataLayout.SUCCESS, lab.getStatus());
        assertTrue(texts(lab.getRootView()).contains("血常规"));
        // After the pick, the toolbar button shows the chosen member's name.
        assertEquals("张三", ((TextView) list.findViewById(R.id.toolbar_menu)).getText().toString());
        TabLayout tabs = list.findViewById(R.id.tb_title);
        // Tab index 2 is the one whose rows open TJReportDetailActivity.
        tabs.getTabAt(2).select();
        assertTrue(texts(tab(list).getRootView()).contains("京口区正东路街道社区卫生服务中心"));
        // The report rows sit in lv_report, beside the load-status layout in the same parent.
        ListView rows = ((View) tab(list).getParent()).findViewById(R.id.lv_report);
        shadowOf(rows).performItemClick(0);
        Activity detail = startNext(list);
        assertTrue(detail instanceof com.prirator.medical.zhengjiang.ui.activity.TJReportDetailActivity);
    }

    @Test
    public void reportTabsEmptyForRangeWithNothingAndErrorWithoutMember() throws Exception {
        // Before any sign-up, the list load ends in ERROR.
        ReportListActivity none = reportList("2020-01-01", "2020-12-31");
        assertEquals(LoadDataLayout.ERROR, tab(none).getStatus());
        signUpWithMember();
        // With the seeded holder's ID number stored and a range of 60 to 40 days ago, the load
        // ends EMPTY instead.
        PreferenceUtil.put("IdCardNumber", ID);
        ReportListActivity quiet = reportList(TimeUtils.getOldDate("yyyy-MM-dd", 60), TimeUtils.getOldDate("yyyy-MM-dd", 40));
        assertEquals(LoadDataLayout.EMPTY, tab(quiet).getStatus());
    }

    @Test
    public void communityHospitalsLeadToTheirPackages() {
        HomeDocterActivity hospitals = start(HomeDocterActivity.class);
        final ListView list = hospitals.findViewById(R.id.lv_hospital);
        waitFor(() -> list.getAdapter() != null);
        int at = 0;
        while (!HOS.equals(((HospitalListBean.RecordBean) list.getItemAtPosition(at)).getHosCode())) at++;
        shadowOf(list).performItemClick(at);
        Activity meals = startNext(hospitals);
        assertEquals(HOS, meals.getIntent().getStringExtra("hosCode"));
    }

    @Test
    public void healthArchiveShowsProfileBmiAndBloodPressureClass() throws Exception {
        // Before sign-up, the archive screen still opens with its title shown.
        assertTrue("a profile with no birthday or ID number", shown(start(HealthyArchiveActivity.class)).contains("健康档案"));
        signUpWithMember();
        HealthyArchiveActivity archive = start(HealthyArchiveActivity.class);
        String s = shown(archive);
        // Only the current year is used for the expected age, so the check does not depend on the
        // month or day.
        int age = Integer.parseInt(TimeUtils.getTodayDateTime("yyyy")) - 1990;
        assertTrue(s, s.contains("李四") && s.contains(age + "岁") && s.contains("***********"));
        ((EditText) archive.findViewById(R.id.et_height)).setText("175");
        ((EditText) archive.findViewById(R.id.et_weight)).setText("70");
        // 70 / 1.75² = 22.857…, shown rounded to one decimal as 22.9 and classed normal; 90 kg at
        // 472 gives 29.4, classed obese.
        assertEquals("22.9", ((TextView) archive.findViewById(R.id.tv_bim)).getText().toString());
        assertEquals("正常", ((TextView) archive.findViewById(R.id.tv_bim_nature)).getText().toString());
        ((EditText) archive.findViewById(R.id.et_weight)).setText("90");
        assertEquals("肥胖", ((TextView) archive.findViewById(R.id.tv_bim_nature)).getText().toString());
        ((EditText) archive.findViewById(R.id.et_height)).setText("0");
        // A height of 0 leaves the BMI blank instead of dividing by zero.
        assertEquals("", ((TextView) archive.findViewById(R.id.tv_bim)).getText().toString());
        EditText pressure = archive.findViewById(R.id.et_blood_pressure);
        pressure.setText("150");
        // After the systolic value is typed, the field appends the slash by itself, so 150 becomes
        // "150/".
        assertEquals("150/", pressure.getText().toString());
        pressure.append("92");
        assertEquals("偏高", ((TextView) archive.findViewById(R.id.tv_blood_pressure_nature)).getText().toString());
        pressure.setText("170");
        pressure.append("105");
        assertEquals("高血压", ((TextView) archive.findViewById(R.id.tv_blood_pressure_nature)).getText().toString());
        pressure.setText("90/");
        pressure.append("60");
        // A value that already has its slash gets no second one.
        assertEquals("90/60", pressure.getText().toString());
        assertEquals("正常", ((TextView) archive.findViewById(R.id.tv_blood_pressure_nature)).getText().toString());
        pressure.setText("85/");
        pressure.append("55");
        assertEquals("偏低", ((TextView) archive.findViewById(R.id.tv_blood_pressure_nature)).getText().toString());
        archive.findViewById(R.id.rl_smoke).performClick();
        assertTrue(startNext(archive) instanceof SmokeQuestionnaireActivity);
        archive.findViewById(R.id.tv_outpatient_service).performClick();
        assertTrue(startNext(archive) instanceof OutpatientServiceActivity);
    }

    @Test
    public void unknownWrongKindOrOtherHospitalsReportGetsNotFound() {
        // An unknown number ends the load in ERROR with the server's "报告不存在" message.
        Activity missing = report(InspectReportDetailActivity.class, HOS, "R9999");
        assertEquals(LoadDataLayout.ERROR, ((LoadDataLayout) missing.findViewById(R.id.load_status)).getStatus());
        assertTrue(shown(missing).contains("报告不存在"));
        // a lab report's number asked as a check-up
        Activity wrongKind = report(TJReportDetailActivity.class, HOS, "R1001");
        assertTrue(shown(wrongKind).contains("报告不存在"));
        // the imaging report asked at a hospital that does not hold it
        Activity elsewhere = report(InspectReportDetailActivity.class, "3211001", "R2001");
        assertTrue(shown(elsewhere).contains("报告不存在"));
    }

    @Test
    public void packagesOfHospitalOpenDetailThenApply() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetMealActivity.class).putExtra("hosCode", HOS);
        SetMealActivity meals = start(SetMealActivity.class, intent);
        final ListView list = meals.findViewById(R.id.lv);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(LoadDataLayout.SUCCESS, ((LoadDataLayout) meals.findViewById(R.id.load_status)).getStatus());
        // The centre has exactly one package, shown with its per-visit price.
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(shown(meals).contains("基础体检套餐") && shown(meals).contains("¥198.00/次"));
        shadowOf(list).performItemClick(0);
        Activity detail = startNext(meals);
        assertTrue(detail instanceof SetMealDetailsActivity);
        detail.findViewById(R.id.btn_click).performClick();
        assertTrue(startNext(detail) instanceof SetMealApplyActivity);
    }

    @Test
    public void healthRecordPageIsBuiltFromServerSetting() throws Exception {
        PreferenceUtil.put("IdCardNumber", ID);
        PreferenceUtil.put("Phone", "13800000001");
        PHRtActivity page = start(PHRtActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.mv)).getLastLoadedUrl();
        // The URL is the configured server address plus the page path, with the stored ID number
        // as sId and the stored phone as sPhone.
        assertEquals(AppConfig.serverUrl + "zjResident/healthRecordCodeS.html?sId=" + ID + "&sPhone=13800000001", url);
        try (InputStream in = new URL(url).openStream()) {
            // Fetches the page itself and checks its content for "青霉素", so the server really
            // serves the page at that URL.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("青霉素"));
        }
    }

    @Test
    public void smokingQuestionnaireAndVisitHistoryPages() {
        SmokeQuestionnaireActivity smoke = start(SmokeQuestionnaireActivity.class);
        smoke.findViewById(R.id.rb_smoke).performClick();
        // Choosing the smoker radio button shows the detail block, and choosing never at 542 hides
        // it again.
        assertTrue(smoke.findViewById(R.id.ll_is_show).isShown());
        smoke.findViewById(R.id.rb_never).performClick();
        assertTrue(!smoke.findViewById(R.id.ll_is_show).isShown());

        OutpatientServiceActivity visits = start(OutpatientServiceActivity.class);
        ListView messages = visits.findViewById(R.id.lv_message);
        // The visits list is clicked with no wait, so its rows are there as soon as the screen
        // starts.
        shadowOf(messages).performItemClick(0);
        assertTrue(startNext(visits) instanceof MedicalHistoryDetailsActivity);
    }
}

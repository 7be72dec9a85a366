/*
 * Drives app (b)'s booking, payment and bank-card screens against the in-process server. Most
 * tests reach a screen by tapping a home or mine entry, or by building the Intent that screen
 * reads. Places taken and bookings are then checked in the server's state. Lists are filled from
 * server answers, so loaded() waits for rows and lays the list out before any row is read or
 * clicked. Tests that need a successful payment set PayApi.channel to true, and AppTest puts the
 * unpaid channel back after each test.
 */
package com.prirator.medical.zhengjiang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prirator.medical.zhengjiang.bean.HospitalListBean;
import com.prirator.medical.zhengjiang.bean.NoVisitBean;
import com.prirator.medical.zhengjiang.ui.MainActivity;
import com.prirator.medical.zhengjiang.ui.activity.ChoseHospitalActivity;
import com.prirator.medical.zhengjiang.ui.activity.ChosePayMethodActivity;
import com.prirator.medical.zhengjiang.ui.activity.RegistrationSubmitActivity;
import com.prirator.medical.zhengjiang.ui.activity.SubscribeSuccessActivity;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import server.Json;
import server.Schedules;
import server.b.PayApi;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import com.prirator.medical.zhengjiang.ui.activity.LocationActivity;
import com.prirator.medical.zhengjiang.ui.activity.MyCollectActivity;
import com.prirator.medical.zhengjiang.ui.activity.PuTongHaoMessageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking (schedules, rules, the city picker, favourites, my bookings, today's number, search), payment of bills and bank cards. */
public class BookingTest extends AppTest {

    /** Taps the entry with this label on the home tab (rb_home) or the mine tab (rb_mine). */
    private static Activity entry(int tab, int entries, String label) {
        // A fresh MainActivity per call, so the tap leaves no earlier screen's started activities
        // behind.
        MainActivity main = start(MainActivity.class);
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup list = main.findViewById(entries);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each child is cast to TextView and must match the label exactly; if none matches,
            // startNext fails because nothing was started.
            if (((TextView) list.getChildAt(i)).getText().toString().equals(label)) list.getChildAt(i).performClick();
        }
        return startNext(main);
    }

    private static <V extends AdapterView<?>> V loaded(V list) {
        // Waits for the server's answer to fill the adapter with at least one row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // A fixed 1080×4000 size gives the list room to lay out its rows, as it would on screen;
        // callers such as the city grid read its laid-out children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static int row(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row's view is built fresh from the adapter, so rows outside the laid-out area
            // are searched as well. A missing text fails the test.
            if (texts(list.getAdapter().getView(i, null, list)).contains(text)) return i;
        }
        throw new AssertionError(text + " not listed");
    }

    private static void click(AdapterView<?> list, int position) {
        // The position doubles as the row id passed to the list's click listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The screen that {@code from} starts once the server has answered. */
    private static Activity answer(Activity from) {
        // peek leaves the start in place, so startNext can take it once it exists.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return startNext(from);
    }

    private static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Places taken on the server, all sections together. */
    private static int taken() {
        // Adds the counts from every section of the server's taken map.
        return server().state().taken.values().stream().mapToInt(Integer::intValue).sum();
    }

    private static JsonObject booking(String idCard) {
        // The first booking with this ID number is returned, or null if there is none.
        for (JsonObject b : server().state().bookings) if (Json.s(b, "idnum").equals(idCard)) return b;
        return null;
    }

    /** The confirmation screen for the first free section of the ordinary clinic (3211001, 0101) on a day. */
    private static Intent section(LocalDate day) {
        // The first schedule for hospital 3211001 and department 0101 on that day and its first
        // section, taken from the server's own Schedules listing. The Intent carries the extras
        // RegistrationSubmitActivity reads, so a test can open the confirmation screen without
        // navigating to it.
        JsonObject sch = Schedules.list(server().state(), "3211001", "0101", "0", day.toString()).get(0);
        JsonObject sec = Json.list(sch.get("sections")).get(0);
        return new Intent(RuntimeEnvironment.getApplication(), RegistrationSubmitActivity.class)
                .putExtra("hosName", "镇江市第一人民医院").putExtra("depName", "心血管内科").putExtra("schCode", Json.s(sch, "schId"))
                .putExtra("workDate", day.toString()).putExtra("time", "上午-" + Json.s(sec, "startTime") + "~" + Json.s(sec, "endTime"))
                .putExtra("charge", Json.s(sch, "fee")).putExtra("segFlow", Json.s(sec, "segFlow")).putExtra("hosCode", "3211001");
    }

    @Test
    public void bookFromHomeForAFamilyMemberThenRefusedTwice() throws Exception {
        FamilyTest.signUp();
        String member = id("32110220100606007");
        FamilyTest.addMember("李四", member);
        Activity hospitals = entry(R.id.rb_home, R.id.ll_home_entries, "预约挂号");
        ListView hosList = loaded(hospitals.findViewById(R.id.lv_hospital_list));
        // The first argument is the failure message; the seeded hospitals are expected in that
        // order, first to last.
        assertEquals("按字母排序", "江苏大学附属医院", ((HospitalListBean.RecordBean) hosList.getItemAtPosition(0)).getHosName());
        assertEquals("镇江市中医院", ((HospitalListBean.RecordBean) hosList.getItemAtPosition(hosList.getCount() - 1)).getHosName());
        for (int i = 0; i < hosList.getCount(); i++) {
            // Every row with hospital code 3211001 is clicked; startNext takes the first screen
            // started.
            if ("3211001".equals(((HospitalListBean.RecordBean) hosList.getItemAtPosition(i)).getHosCode())) click(hosList, i);
        }
        Activity departments = startNext(hospitals);
        RecyclerView deps = departments.findViewById(R.id.rv);
        waitFor(() -> deps.getAdapter() != null);
        // Zero specs mean unspecified size; measuring and laying out creates the view holders that
        // findViewHolderForAdapterPosition needs.
        deps.measure(0, 0);
        deps.layout(0, 0, 1080, 4000);
        deps.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity doctors = startNext(departments);
        // Opening the doctors screen already starts one query for today's date. Taking it here
        // leaves the next start for the rl_all tap.
        assertEquals("the highlighted first day is asked", LocalDate.now().toString(),
                shadowOf(doctors).getNextStartedActivity().getStringExtra("date"));
        doctors.findViewById(R.id.rl_all).performClick();
        Activity times = startNext(doctors);
        ListView sections = loaded(times.findViewById(R.id.lv_list));
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // The first row that mentions tomorrow's date is chosen.
        int free = row(sections, tomorrow);
        // Recorded before the booking so that exactly one new taken place can be checked.
        int before = taken();
        click(sections, free);
        Activity submit = startNext(times);
        assertTrue(shown(submit).contains("确认预约"));
        submit.findViewById(R.id.tv_family).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView members = loaded(picker.findViewById(R.id.lv_family_member));
        // The booking goes to the member chosen in the picker, so the server records 李四 under the
        // member's ID.
        click(members, row(members, "李四"));
        submit.findViewById(R.id.btn_click).performClick();
        Activity result = answer(submit);
        assertTrue(shown(result).contains("带上证件"));
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_successs).getVisibility());
        assertEquals(before + 1, taken());
        assertEquals("李四", Json.s(booking(member), "name"));

        // The same section and member are submitted again on the unchanged screen: the server
        // refuses, and the taken count stays at its new value.
        submit.findViewById(R.id.btn_click).performClick();
        Activity refused = answer(submit);
        assertEquals(View.VISIBLE, refused.findViewById(R.id.ll_faile).getVisibility());
        assertTrue(shown(refused).contains("请勿重复预约"));
        assertEquals(before + 1, taken());
    }

    @Test
    public void sameDayBookingIsPaidThroughChosenMethod() throws Exception {
        PayApi.channel = () -> true;
        FamilyTest.signUp();
        Intent today = section(LocalDate.now());
        RegistrationSubmitActivity submit = start(RegistrationSubmitActivity.class, today);
        // For today's date the confirmation screen offers payment instead of a reservation.
        assertTrue(shown(submit).contains("确认支付"));
        submit.findViewById(R.id.btn_click).performClick();
        Activity pay = startNext(submit);
        assertTrue(pay instanceof ChosePayMethodActivity);
        // The seeded fee shows as ￥5.00, labelled as a registration fee.
        assertTrue(shown(pay).contains("￥5.00") && shown(pay).contains("挂号费"));
        pay.findViewById(R.id.ll_pay).performClick();
        assertEquals(View.VISIBLE, answer(pay).findViewById(R.id.ll_successs).getVisibility());
        // With the channel reporting paid, the booking stored under the account's ID has payState
        // "1".
        assertEquals("1", Json.s(booking((String) PreferenceUtil.get("IdCardNumber", "")), "payState"));
    }

    /** A reservation (not today) made through the confirmation screen for the signed-up account. */
    private static JsonObject reserve(int daysAhead) {
        // Reservations from tomorrow onward return SubscribeSuccessActivity, which the assertion
        // below requires.
        Activity submit = start(RegistrationSubmitActivity.class, section(LocalDate.now().plusDays(daysAhead)));
        submit.findViewById(R.id.btn_click).performClick();
        assertTrue(answer(submit) instanceof SubscribeSuccessActivity);
        // Looked up by the account's ID number from preferences, so with several bookings for that
        // ID the first in the server's list is returned.
        return booking((String) PreferenceUtil.get("IdCardNumber", ""));
    }

    private static ListView page(Activity pager, int index) {
        // The fragments of a paged screen in manager order; in these tests index 0 is the waiting
        // list and index 1 the history.
        return ((android.support.v4.app.FragmentActivity) pager).getSupportFragmentManager().getFragments().get(index).getView().findViewById(R.id.lv_list);
    }

    @Test
    public void myBookingCancelledMovesToHistoryAndFreesItsPlace() throws Exception {
        FamilyTest.signUp();
        JsonObject booked = reserve(2);
        int before = taken();
        Activity mine = entry(R.id.rb_mine, R.id.ll_mine_entries, "我的挂号");
        ListView waiting = loaded(page(mine, 0));
        click(waiting, 0);
        Activity detail = startNext(mine);
        assertTrue(shown(detail).contains(Json.s(booked, "verifyCode")));
        detail.findViewById(R.id.tv_pay).performClick();
        // The button's label changes only after the server accepts the cancellation.
        waitFor(() -> "已退约".contentEquals(((TextView) detail.findViewById(R.id.tv_pay)).getText()));
        assertEquals("退号成功", ShadowToast.getTextOfLatestToast());
        // Cancelling gives the place back to the section.
        assertEquals(before - 1, taken());
        Activity again = start(com.prirator.medical.zhengjiang.ui.activity.MyRegistrationActivity.class);
        // A reopened screen finds no waiting booking, and the booking now shows on the history
        // page by its visit number.
        waitFor(() -> texts(again.getWindow().getDecorView()).contains("暂无预约记录"));
        assertTrue(texts(loaded(page(again, 1))).contains("就诊号：" + Json.s(booked, "verifyCode")));

        // a name and ID typed in the member picker: that person's waiting booking is the one that stays listed
        String typed = id("32110220100606023");
        // A copy of the booking, moved to the typed ID with state "1", is added straight to the
        // server's list.
        JsonObject theirs = booked.deepCopy();
        theirs.addProperty("idnum", typed);
        theirs.addProperty("state", "1");
        server().state().bookings.add(theirs);
        again.findViewById(R.id.toolbar_menu).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.et_dialog_name)).setText("王五");
        ((EditText) picker.findViewById(R.id.et_dialog_id_card)).setText(typed);
        picker.findViewById(R.id.tv_confirm).performClick();
        ListView listed = page(again, 0);
        // Waits for the list to show exactly one row, the typed person's booking.
        waitFor(() -> listed.getAdapter().getCount() == 1);
        // The sleep and the extra idle let any late answer for the account's own ID arrive; the
        // row must still be the typed ID's afterwards.
        Thread.sleep(500); // room for a late answer to the account's own ID
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(typed, ((NoVisitBean.RecordBean) listed.getItemAtPosition(0)).getIdnum());
    }

    @Test
    public void todaysNumberIsTakenByPayingTheReservationOnce() throws Exception {
        PayApi.channel = () -> true;
        FamilyTest.signUp();
        JsonObject booked = reserve(3);
        Activity today = entry(R.id.rb_home, R.id.ll_home_entries, "今日取号");
        ListView list = loaded(today.findViewById(R.id.lv_code));
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("就诊号：" + Json.s(booked, "verifyCode")));
        // The first payment succeeds, and the second attempt for the same booking is refused as
        // already paid. payState stays "1" through both.
        for (String expected : new String[]{"带上证件", "该预约已支付"}) {
            click(list, 0);
            Activity pay = startNext(today);
            assertTrue(shown(pay).contains("￥5.00"));
            pay.findViewById(R.id.ll_pay).performClick();
            String result = shown(answer(pay));
            assertTrue(result, result.contains(expected));
            assertEquals("1", Json.s(booked, "payState"));
        }
    }

    @Test
    public void searchFindsDoctorsDepartmentsAndHospitalsAndOpensThem() {
        Activity search = entry(R.id.rb_home, R.id.ll_home_entries, "搜索");
        EditText box = search.findViewById(R.id.se_search);
        box.setText("心血管");
        // The Enter key starts the search; no button is tapped.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ListView doctors = loaded(search.findViewById(R.id.lv_search_doc));
        ListView departments = loaded(search.findViewById(R.id.lv_search_dep));
        // A department query fills both the doctor list and the department list, and both are
        // shown.
        assertTrue(doctors.isShown() && departments.isShown());
        click(doctors, row(doctors, "王建国"));
        assertTrue(startNext(search) instanceof com.prirator.medical.zhengjiang.ui.activity.DoctorMessageActivity);
        click(departments, 0);
        assertTrue(startNext(search) instanceof com.prirator.medical.zhengjiang.ui.activity.DoctorListActivity);
        box.setText("镇江");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ListView hospitals = loaded(search.findViewById(R.id.lv_search_hos));
        click(hospitals, row(hospitals, "镇江市第一人民医院"));
        assertTrue(startNext(search) instanceof com.prirator.medical.zhengjiang.ui.activity.GetDepartmentsActivity);
        box.setText("无此科室");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // A query that matches nothing hides all three lists and shows the empty hospital text.
        waitFor(() -> doctors.getVisibility() == View.GONE && departments.getVisibility() == View.GONE && hospitals.getVisibility() == View.GONE);
        assertTrue(texts(search.findViewById(R.id.ll_search_hos_view)).contains("暂无医院"));
    }

    @Test
    public void minePaymentNeedsAHospitalThenPaysAPendingBill() throws Exception {
        PayApi.channel = () -> true;
        FamilyTest.signUp();
        FamilyTest.addMember("李四", id("32110220100606015"));
        Activity query = entry(R.id.rb_mine, R.id.ll_mine_entries, "我的缴费");
        query.findViewById(R.id.btn_click).performClick();
        // Without a hospital the query is refused with a toast, and no screen is started.
        assertEquals("请选择医院", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(query).peekNextStartedActivity());
        query.findViewById(R.id.ll_select_hos).performClick();
        Intent ask = shadowOf(query).getNextStartedActivity();
        // The picker is started from the Intent the query screen asked with, and its result is
        // handed back by hand.
        Activity picker = start(ChoseHospitalActivity.class, ask);
        ListView hospitals = loaded(picker.findViewById(R.id.lv_hospital_list));
        click(hospitals, row(hospitals, "镇江市第一人民医院"));
        shadowOf(query).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        query.findViewById(R.id.btn_click).performClick();
        Activity bills = startNext(query);
        // The paid page is read before paying, so it can be checked to refresh without the screen
        // being reopened.
        View paidPage = ((android.support.v4.app.FragmentActivity) bills).getSupportFragmentManager().getFragments().get(1).getView();
        ListView pending = loaded(bills.findViewById(R.id.lv_type));
        // Two bills are pending for the account at this hospital.
        assertEquals(2, pending.getAdapter().getCount());
        waitFor(() -> texts(paidPage).contains("暂无缴费记录"));
        pending.getAdapter().getView(0, null, pending).findViewById(R.id.tv_pay).performClick();
        Activity pay = startNext(bills);
        assertTrue(shown(pay).contains("药品费"));
        pay.findViewById(R.id.ll_pay).performClick();
        // Once the payment goes through, the pending list drops to one bill.
        waitFor(() -> pending.getAdapter().getCount() == 1);
        assertEquals("缴费成功", ShadowToast.getTextOfLatestToast());
        // the 已缴费 page lists the bill without the screen being reopened
        ListView paid = loaded(paidPage.findViewById(R.id.lv_type));
        assertEquals(1, paid.getAdapter().getCount());

        // The toolbar menu opens the member picker; choosing 李四 reloads the first page with that
        // member's bills.
        bills.findViewById(R.id.toolbar_menu).performClick();
        ListView members = loaded(ShadowDialog.getLatestDialog().findViewById(R.id.lv_family_member));
        click(members, row(members, "李四"));
        ListView theirs = loaded(((android.support.v4.app.FragmentActivity) bills).getSupportFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.lv_type));
        waitFor(() -> texts(theirs.getAdapter().getView(0, null, theirs)).contains("李四"));
        bills.findViewById(R.id.toolbar_back).performClick();
        // The back button closes the bills screen.
        assertTrue(bills.isFinishing());
    }

    @Test
    public void bankCardBoundFromBinToCardList() {
        // A user is written straight into preferences instead of logging in.
        PreferenceUtil.put("patientFlow", "U-card");
        PreferenceUtil.put("IsAuto", "1");
        PreferenceUtil.put("UserName", "张三");
        Activity cards = entry(R.id.rb_mine, R.id.ll_mine_entries, "我的银行卡");
        cards.findViewById(R.id.btn_click).performClick();
        Activity add = startNext(cards);
        EditText number = add.findViewById(R.id.et_bank_numb);
        // Fifteen digits are refused and no screen is started; sixteen digits are accepted.
        number.setText("622202123456789");
        add.findViewById(R.id.btn_click).performClick();
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivity());
        number.setText("6222021234567890");
        add.findViewById(R.id.btn_click).performClick();
        Activity next = startNext(add);
        // The next screen names the bank that matches the card number's leading digits.
        assertTrue(texts(next.findViewById(R.id.tv_bank)).contains("中国工商银行借记卡"));
        ((TextView) next.findViewById(R.id.et_phone_numb)).setText("13800000009");
        next.findViewById(R.id.ck_is_chicked).performClick();
        next.findViewById(R.id.btn_click).performClick();
        Activity finish = startNext(next);
        // The code screen shows the phone typed on the previous screen, with its middle digits
        // masked.
        assertTrue(texts(finish.findViewById(R.id.tv_number)).contains("138****0009"));
        ((TextView) finish.findViewById(R.id.et_validate_code)).setText("1234");
        finish.findViewById(R.id.btn_click).performClick();
        Activity success = startNext(finish);
        success.findViewById(R.id.btn_click).performClick();
        assertTrue(shown(startNext(success)).contains("我的银行卡"));
    }

    @Test
    public void payPasswordRecoveryChecksPhoneAndCode() {
        Activity form = start(com.prirator.medical.zhengjiang.ui.activity.PayPsdActivity.class);
        form.findViewById(R.id.btn_click).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        EditText phone = form.findViewById(R.id.et_phone_numb);
        // Seven digits fail the phone check when a code is requested.
        phone.setText("1380000");
        form.findViewById(R.id.tv_get_validate).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000009");
        // A valid phone with no code is refused at submit.
        form.findViewById(R.id.btn_click).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookingWithoutPatientOrPlaceShowsTheRefusal() throws Exception {
        // An empty ID number in preferences leads to the server's missing-parameter refusal being
        // shown.
        PreferenceUtil.put("IdCardNumber", "");
        Intent later = section(LocalDate.now().plusDays(4));
        Activity submit = start(RegistrationSubmitActivity.class, later);
        submit.findViewById(R.id.btn_click).performClick();
        assertTrue(shown(answer(submit)).contains("缺少参数：身份证号"));
        FamilyTest.signUp();
        // The section's taken count is set to 3, which the server then refuses as fully booked.
        server().state().taken.put(later.getStringExtra("segFlow"), 3);
        Activity full = start(RegistrationSubmitActivity.class, later);
        full.findViewById(R.id.btn_click).performClick();
        Activity refused = answer(full);
        assertEquals(View.VISIBLE, refused.findViewById(R.id.ll_faile).getVisibility());
        assertTrue(shown(refused).contains("该时段号源已约满"));
    }


    @Test
    public void ordinaryScheduleScreenOpensBookingRulesFromServer() {
        // The ordinary schedule screen needs only a hospital code and a department id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuTongHaoMessageActivity.class)
                .putExtra("hosCode", "3211001").putExtra("depId", "0101");
        Activity schedule = start(PuTongHaoMessageActivity.class, intent);
        schedule.findViewById(R.id.tv_gui_zhe).performClick();
        final Activity rules = startNext(schedule);
        // The rules text comes from the server, so the test waits for it to arrive.
        waitFor(() -> texts(rules.getWindow().getDecorView()).contains("预约号源提前7天开放"));
        assertTrue(texts(rules.getWindow().getDecorView()).contains("预约规则"));
    }

    @Test
    public void cityPickerSavesAreaAndNarrowsTheAskingScreensHospitals() {
        // The "Payment" value of the hospital extra is the one the payment query passes to this
        // screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoseHospitalActivity.class).putExtra("hospital", "Payment");
        Activity chose = start(ChoseHospitalActivity.class, intent);
        ListView hospitals = loaded(chose.findViewById(R.id.lv_hospital_list));
        // Fails unless the unfiltered list includes this hospital.
        row(hospitals, "镇江市第一人民医院");
        chose.findViewById(R.id.tv_location).performClick();
        Intent ask = shadowOf(chose).getNextStartedActivityForResult().intent;
        Activity picker = start(LocationActivity.class, ask);
        GridView cities = picker.findViewById(R.id.gv_location);
        // The grid's second city; picking it returns result code 200 and saves area code 640100
        // under areaCode and the city name under SeacrchLocation, the key spelled as the app
        // stores it.
        cities.performItemClick(cities.getChildAt(1), 1, 1);
        assertEquals(200, shadowOf(picker).getResultCode());
        assertEquals("640100", PreferenceUtil.get("areaCode", ""));
        assertEquals("银川", PreferenceUtil.get("SeacrchLocation", ""));
        // The result goes back to the hospital picker by hand, which reloads its list for the new
        // area.
        shadowOf(chose).receiveResult(ask, 200, shadowOf(picker).getResultIntent());
        // 银川 (640100) holds three of the seeded hospitals
        waitFor(() -> hospitals.getAdapter().getCount() == 3);
        row(hospitals, "银川市第一人民医院");
        assertEquals("银川", ((TextView) chose.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void favouritesListTheAccountsSavedDoctorsAndHospitals() {
        // Two favourites for U1 are seeded on the server, one doctor and one hospital.
        PreferenceUtil.put("patientFlow", "U1");
        server().state().collections.add(Json.obj("colFlow", "C1", "patientFlow", "U1", "kind", "doc", "id", "D3001"));
        server().state().collections.add(Json.obj("colFlow", "C2", "patientFlow", "U1", "kind", "hos", "id", "3211001"));
        final Activity collect = start(MyCollectActivity.class);
        waitFor(() -> texts(collect.getWindow().getDecorView()).contains("王建国 主任医师"));
        ((ViewPager) collect.findViewById(R.id.vp)).setCurrentItem(1);
        waitFor(() -> texts(collect.getWindow().getDecorView()).contains("镇江市第一人民医院"));
    }
}

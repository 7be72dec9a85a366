/*
 * Walks the booking flow under Robolectric against the test server. It goes from the home entry
 * through the hospital, department and doctor lists to the confirmation screen, then through the
 * booking itself: the login gate, the choice of patient, the Alipay step and the result screen.
 * Static helpers open the doctor list directly for a department, choose a slot in the schedule
 * dialog, sign up through the gate the confirmation opens, and read slot counts and orders from
 * the server's state. Assertions compare screen text dumps and toasts with that state; for
 * example, a booking must lower its slot's remaining count by one.
 */
package com.dalvidex.ehealth_zj;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.model.schedule.Schedule;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.view.IndexBar.widget.IndexBar;
import com.dalvidex.ehealth_zj.ui.home.MainTabActivity;
import com.dalvidex.ehealth_zj.ui.register.v.DepSelectActivity;
import com.dalvidex.ehealth_zj.ui.register.v.DocSelectActivity;
import com.dalvidex.ehealth_zj.ui.register.v.HosSelectActivity;
import com.dalvidex.ehealth_zj.ui.register.v.RegConfirmActivity;
import com.dalvidex.ehealth_zj.ui.register.v.RegResultActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import server.Json;
import server.Schedules;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    /**
     * HOS is the hospital the doctor helper opens and the prefix of its schedule ids. DEP is the
     * department whose general clinic has schedules.
     */
    private static final String HOS = "3211001", DEP = "0101";

    @BeforeClass
    public static void server() {
        TestApp.useServer();
    }

    @After
    public void settle() throws InterruptedException {
        TestApp.settle();
    }

    /** The row at the adapter position, once the list has laid out (one frame). */
    static View row(RecyclerView list, int position) {
        // Idling the main looper for 100 ms lets the list lay out. Before that, the view holder
        // lookup returns null and the next line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static RecyclerView dialogList(FragmentActivity act, String tag) {
        // Idles first so that a dialog just shown is attached. Returns null when the fragment is
        // absent, has no dialog or is hidden, so callers use it both to wait for a dialog and to
        // check that it closed.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing() ? null : dialog.getDialog().findViewById(R.id.swipe_target);
    }

    static String screen(Activity act) {
        return TestApp.screen(act.getWindow().getDecorView());
    }

    /** Signs up a new account through the login gate the activity opened (the account screens), back to it. */
    static void signUp(Activity caller, int seq) throws Exception {
        // seq keeps accounts apart: 121 gives phone 13912000121, name 王121 and TestApp.idNo(121)
        // as the ID, which orders are later looked up by.
        Activity phone = TestApp.next(caller), info = TestApp.verifyPhone(phone, "1391200" + String.format("%04d", seq));
        TestApp.type(info, R.id.id_verify_user_name, "王" + seq);
        TestApp.type(info, R.id.id_verify_user_id, TestApp.idNo(seq));
        TestApp.click(info, R.id.id_verify_finish_btn);
        Activity lockSet = TestApp.next(info);
        // Drawing the same pattern twice sets the gesture.
        TestApp.draw(lockSet.findViewById(R.id.lock_gesture_view), 0, 1, 2, 5);
        TestApp.draw(lockSet.findViewById(R.id.lock_gesture_view), 0, 1, 2, 5);
        TestApp.waitFor(lockSet::isFinishing);
        // Unwinding to the caller lets it receive the logged-in result.
        TestApp.back(lockSet, info);
        TestApp.back(info, phone);
        TestApp.back(phone, caller);
    }

    /** The doctor screen of the department, as the department list starts it. */
    static DocSelectActivity doctors(String dep) throws Exception {
        TestApp.waitFor(() -> !new TasksRepository().checkBgTask()); // the hospitals' pay switches are in
        // The extra carries what the department list passes on for a tapped department.
        AppConstant.IntentHosInfo info = new AppConstant.IntentHosInfo().sethCode(HOS).sethName("镇江市第一人民医院").setdId(dep).setdName("心血管内科");
        DocSelectActivity doc = TestApp.start(DocSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocSelectActivity.class).putExtra("hosInfo", info));
        RecyclerView list = doc.findViewById(R.id.swipe_target);
        // Returns only once the list has an adapter, so callers can read its rows at once.
        TestApp.waitFor(() -> list.getAdapter() != null);
        return doc;
    }

    /** The general clinic's morning of the day (0 today: 挂号, 1 tomorrow: 预约) chosen in the schedule dialog. */
    static RegConfirmActivity confirmFor(int day) throws Exception {
        DocSelectActivity doc = doctors(DEP);
        // Row 0 is the general clinic, and tapping it opens the schedule dialog.
        TestApp.tap(row(doc.findViewById(R.id.swipe_target), 0));
        RecyclerView slots = dialogList(doc, "ScheduleDialog");
        // Clicking a day unfolds its half-days right below it, so day + 1 is that day's first
        // half-day. For day 1, row 1 is tomorrow and row 2 is its morning.
        row(slots, day).performClick();
        row(slots, day + 1).performClick();
        return (RegConfirmActivity) TestApp.next(doc);
    }

    static Schedule schedule(Activity confirm) {
        // The Schedule the doctor screen passed in its intent. Its ScheduFlow is the key the
        // server state uses.
        return confirm.getIntent().getParcelableExtra("schedule");
    }

    static int remain(Schedule s) {
        // Read from the server's own state rather than the app, so it shows what a booking
        // actually took.
        return Schedules.byId(TestApp.server().state(), s.getScheduFlow()).get("remain").getAsInt();
    }

    static JsonObject order(String patientId) {
        // Null when no order has that patientId. Tests pass TestApp.idNo(seq) because signUp
        // entered that as the ID.
        return State.find(TestApp.server().state().orders, "patientId", patientId);
    }

    @Test
    public void homeEntryLeadsThroughHospitalDepartmentAndDoctorToTheConfirmation() throws Exception {
        Activity main = TestApp.launch();
        // Waits until the app has loaded its hospitals.
        TestApp.waitFor(() -> TestApp.graph().hosMgt().getAll().size() > 0);
        TestApp.click(main, R.id.home_hos_select_tv);
        HosSelectActivity hosSelect = (HosSelectActivity) TestApp.next(main);
        RecyclerView hosList = hosSelect.findViewById(R.id.swipe_target);
        assertTrue(screen(hosSelect).contains("switch_tv: 镇江市"));
        // The starting area lists three hospitals.
        assertEquals(3, hosList.getAdapter().getItemCount());
        EditText search = hosSelect.findViewById(R.id.view_search_et);
        search.setText("zyy"); // pinyin initials of 中医院
        // Pinyin initials narrow the list, and clearing the search restores it.
        assertEquals(1, hosList.getAdapter().getItemCount());
        search.setText("");
        // another district: the city list from the server, then that district's hospitals
        ((android.support.v7.widget.Toolbar) hosSelect.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.switch_btn, 0);
        TestApp.waitFor(() -> dialogList(hosSelect, "ListDialog") != null);
        RecyclerView cities = dialogList(hosSelect, "ListDialog");
        assertTrue(TestApp.screen(row(cities, 1)).contains("京口区"));
        TestApp.tap(row(cities, 1));
        // Choosing a district stores its area code and reloads the list with that district's two
        // hospitals.
        assertEquals("321102", TestApp.graph().spHelper().getCurAreaCode());
        assertEquals(2, hosList.getAdapter().getItemCount());
        assertTrue(screen(hosSelect), screen(hosSelect).contains("switch_tv: 京口区"));

        TestApp.tap(row(hosList, 0));
        DepSelectActivity depSelect = (DepSelectActivity) TestApp.next(hosSelect);
        // Hospital row 0 is HOS, passed on as hospitalCode.
        assertEquals("3211001", depSelect.getIntent().getStringExtra("hospitalCode"));
        RecyclerView depList = depSelect.findViewById(R.id.swipe_target);
        // Waits until the department data has arrived.
        TestApp.waitFor(() -> depList.getAdapter() != null && ((BaseQuickAdapter<?, ?>) depList.getAdapter()).getData().size() > 0);
        // sorted by pinyin, with the letters present in the index bar
        assertEquals(Arrays.asList("E", "G", "H", "P", "S", "X"), ((IndexBar) depSelect.findViewById(R.id.indexBar)).getIndexDatas());
        // 儿科 sorts first because its pinyin starts with E.
        assertTrue(TestApp.screen(row(depList, 0)).contains("儿科"));
        ((EditText) depSelect.findViewById(R.id.view_search_et)).setText("xinxueguan");
        assertEquals(1, depList.getAdapter().getItemCount());
        TestApp.tap(row(depList, 0));
        DocSelectActivity docSelect = (DocSelectActivity) TestApp.next(depSelect);
        RecyclerView docList = docSelect.findViewById(R.id.swipe_target);
        TestApp.waitFor(() -> docList.getAdapter() != null);
        String doctors = TestApp.screen(docList);
        // The doctor list shows the general clinic, a named doctor and the fee formatted with two
        // decimals.
        assertTrue(doctors, doctors.contains("普通门诊") && doctors.contains("item_doc_name: 王建国") && doctors.contains("item_doc_fee: ￥15.00"));

        // a doctor's schedules: a day opens to its half-days, one is chosen
        TestApp.tap(row(docList, 1).findViewById(R.id.item_doc_ll));
        RecyclerView slots = dialogList(docSelect, "ScheduleDialog");
        // Clicking a day adds its half-day rows, so the count must grow. Row 1 is then the first
        // half-day.
        int before = slots.getAdapter().getItemCount();
        row(slots, 0).performClick();
        assertTrue(slots.getAdapter().getItemCount() > before);
        row(slots, 1).performClick();
        RegConfirmActivity confirm = (RegConfirmActivity) TestApp.next(docSelect);
        Schedule chosen = schedule(confirm);
        // The chosen schedule id starts with the hospital and department codes joined by
        // underscores.
        assertTrue(chosen.getScheduFlow().startsWith("3211001_0101_D"));
    }

    @Test
    public void reservationBehindTheLoginGateIsStoredAndTakesAPlace() throws Exception {
        RegConfirmActivity left = confirmFor(1); // logged out, the gate backed out of: the screen closes
        // next returns the gate that the confirmation started as it opened.
        Activity gate = TestApp.next(left);
        gate.onBackPressed();
        TestApp.back(gate, left);
        assertTrue(left.isFinishing());

        RegConfirmActivity confirm = confirmFor(1);
        signUp(confirm, 121); // logged out: the gate opened; back logged in, the booking shows
        // A slot for tomorrow gets the reservation title.
        assertTrue(screen(confirm).contains("toolbar_title: 预约确认"));
        assertTrue(screen(confirm).contains("reg_confirm_patient_name: 王121"));
        assertTrue(screen(confirm), screen(confirm).contains("reg_confirm_info_fee_tx: 5.00元"));
        TestApp.click(confirm, R.id.reg_confirm_patient_name); // the patients from the server
        TestApp.waitFor(() -> dialogList(confirm, "ListDialog") != null);
        View patient = row(dialogList(confirm, "ListDialog"), 0);
        assertTrue(TestApp.screen(patient), TestApp.screen(patient).contains("view_item_tx: 王121"));
        TestApp.tap(patient);
        // Choosing a patient closes the list dialog.
        assertNull(dialogList(confirm, "ListDialog"));
        Schedule s = schedule(confirm);
        int before = remain(s);

        TestApp.click(confirm, R.id.reg_confirm_btn);
        // The result screen is started only once the server has answered the booking.
        TestApp.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals(before - 1, remain(s));
        JsonObject o = order(TestApp.idNo(121));
        // A booking for tomorrow is stored with typeId "2", and the same-day ones below with "1".
        // The status value is checked as stored.
        assertEquals("2", Json.s(o, "typeId"));
        assertEquals("3", Json.s(o, "status"));
        RegResultActivity result = (RegResultActivity) TestApp.next(confirm);
        assertEquals(R.mipmap.ic_reg_success, shadowOf(((ImageView) result.findViewById(R.id.reg_result_iv)).getDrawable()).getCreatedFromResId());
        // The result text names the order's verify code from the server.
        assertTrue(screen(result), ((TextView) result.findViewById(R.id.reg_result_tips1)).getText().toString().contains(Json.s(o, "verifyCode")));
        TestApp.click(result, R.id.reg_result_home_btn);
        // The home button opens the main tabs and closes the result.
        Intent home = shadowOf(result).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(result.isFinishing());
    }

    @Test
    public void registrationToPayGoesToAlipayWhichAnswersUnpaid() throws Exception {
        RegConfirmActivity confirm = confirmFor(0);
        signUp(confirm, 122);
        assertTrue(screen(confirm).contains("toolbar_title: 挂号确认"));
        // the patient's card at this hospital, from the server
        TestApp.waitFor(() -> screen(confirm).contains("reg_confirm_card_et: 32" + TestApp.idNo(122).substring(6, 14)));
        int before = remain(schedule(confirm));

        TestApp.click(confirm, R.id.reg_confirm_btn);
        // Without a shadow, payV2 does not answer "9000", so the app shows the payment failure
        // toast.
        TestApp.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject o = order(TestApp.idNo(122));
        assertEquals("1", Json.s(o, "typeId"));
        assertEquals("4", Json.s(o, "status")); // held, waiting for its payment
        assertFalse(o.get("paid").getAsBoolean());
        // The place is taken even though the order is unpaid.
        assertEquals(before - 1, remain(schedule(confirm)));
        assertNull(shadowOf(confirm).peekNextStartedActivity());
        // Resetting first makes the next wait see only this second attempt's toast.
        ShadowToast.reset();
        TestApp.click(confirm, R.id.reg_confirm_btn); // the unpaid hold is taken again, not refused
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The retry reuses the hold, so the count stays one below where it started.
        assertEquals(before - 1, remain(schedule(confirm)));
    }

    /** Test code only: Alipay answering paid. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            Map<String, String> paid = new HashMap<>();
            paid.put("resultStatus", "9000");
            return paid;
        }
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void registrationPaidThroughAlipayShowsTheOrder() throws Exception {
        RegConfirmActivity confirm = confirmFor(0);
        signUp(confirm, 125);
        TestApp.waitFor(() -> screen(confirm).contains("reg_confirm_card_et: 32"));
        TestApp.click(confirm, R.id.reg_confirm_btn);
        TestApp.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null); // the order asked after payment
        RegResultActivity result = (RegResultActivity) TestApp.next(confirm);
        JsonObject o = order(TestApp.idNo(125));
        assertEquals("1", Json.s(o, "typeId"));
        // The result shows the patient and the hospital.
        assertTrue(screen(result), screen(result).contains("王125") && screen(result).contains("镇江市第一人民医院"));
        assertTrue("signed in, the next one is titled at once", screen(confirmFor(0)).contains("toolbar_title: 挂号确认"));
    }

    @Test
    public void aFullSlotIsRefusedAndTheResultShowsTheFailure() throws Exception {
        RegConfirmActivity confirm = confirmFor(1);
        signUp(confirm, 123);
        State st = TestApp.server().state();
        for (JsonObject sec : Json.list(Schedules.byId(st, schedule(confirm).getScheduFlow()).get("sections"))) {
            // taken is keyed by each section's segFlow, and setting it to capacity leaves no place
            // in any section.
            st.taken.put(Json.s(sec, "segFlow"), sec.get("capacity").getAsInt()); // others took every place
        }
        TestApp.click(confirm, R.id.reg_confirm_btn);
        TestApp.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        RegResultActivity result = (RegResultActivity) TestApp.next(confirm);
        // The result shows the failure and its reason, with the verify code row hidden.
        assertTrue(screen(result), screen(result).contains("reg_result_tips1: 预约失败\n该时段号源已约满"));
        assertFalse(result.findViewById(R.id.reg_result_tips2_ll).isShown());
        // A refused booking stores no order.
        assertNull(order(TestApp.idNo(123)));
        TestApp.click(result, R.id.reg_result_history_btn);
        assertEquals("com.dalvidex.ehealth_zj.ui.history.v.RegHisActivity", shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLostSessionShowsTheServersAnswerInsteadOfThePatientList() throws Exception {
        RegConfirmActivity confirm = confirmFor(1);
        signUp(confirm, 124);
        // Clearing sessions makes the server treat the app's login as expired.
        TestApp.server().state().sessions.clear();
        TestApp.click(confirm, R.id.reg_confirm_patient_name);
        TestApp.waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // No patient dialog opens on the refusal.
        assertNull(dialogList(confirm, "ListDialog"));
    }

    @Test
    public void aDepartmentWithoutSchedulesShowsNoClinicAndNoDays() throws Exception {
        DocSelectActivity doc = doctors("9999"); // the server refuses: no schedule list
        RecyclerView list = doc.findViewById(R.id.swipe_target);
        // The empty department shows the list's no-data text and no weekday labels.
        String shown = TestApp.screen(list);
        assertFalse(shown, shown.contains("普通门诊"));
        assertTrue(shown, shown.contains("暂无数据"));
        assertFalse(screen(doc), screen(doc).contains("item_calendar_week_tv: 周"));
    }
}

/*
 * Robolectric tests for the family patients list, the holder's cards and the reservation history,
 * run against the server that TestApp.useServer prepares. signedIn makes a new account for each
 * test, with a phone number taken from a shared counter, logs it in through AccountPresenter, and
 * leaves the main screen on the Mine tab. book makes a reservation through the app's booking API
 * with the holder's first card, before the test opens the history or card screens. Toolbar actions
 * go through the menu, and swipe-menu buttons through simulated finger drags, so each is handled
 * as when a user does it.
 */
package com.dalvidex.ehealth_zj;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.model.account.UserRegister;
import com.dalvidex.ehealth_lib.model.account.UserVerify;
import com.dalvidex.ehealth_lib.model.common.CheckCode;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.account.v.PhoneResetActivity;
import com.dalvidex.ehealth_zj.ui.account.v.dialog.GuarderDialog;
import com.dalvidex.ehealth_lib.model.card.RegisterCard;
import com.dalvidex.ehealth_lib.model.register.summary.QueryParam;
import com.dalvidex.ehealth_lib.model.schedule.DepSchedule;
import com.dalvidex.ehealth_lib.model.schedule.Schedule;
import com.dalvidex.ehealth_zj.ui.history.v.RegHisActivity;
import com.dalvidex.ehealth_zj.ui.history.v.RegHisDetailActivity;
import com.dalvidex.ehealth_zj.ui.history.v.RegHisFragment;
import com.dalvidex.ehealth_zj.ui.history.v.dialog.RegCancelDialog;
import com.dalvidex.ehealth_zj.ui.patient.v.CardInfoActivity;
import com.dalvidex.ehealth_zj.ui.patient.v.PatientActivity;
import com.dalvidex.ehealth_zj.ui.patient.v.PatientAddActivity;
import com.dalvidex.ehealth_zj.ui.patient.v.PatientDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryAndPatientsTest {
    /**
     * Counts accounts made in this run, so each signedIn gets a phone number unused before. It is
     * static because each test gets a new instance.
     */
    private static int accounts;

    @BeforeClass
    public static void server() {
        TestApp.useServer();
    }

    @After
    public void settle() throws InterruptedException {
        TestApp.settle();
    }

    /** The main screen on the Mine tab, with a new account (made through the server's sign-up ops) logged in as login does. */
    private static Activity signedIn(String id, String name) throws Exception {
        Activity main = TestApp.launch();
        TestApp.waitFor(() -> !new TasksRepository().checkBgTask());
        AppComponent g = TestApp.graph();
        // The counter is raised before formatting and padded to four digits: the first account
        // gets the prefix plus "0001", the twelfth gets "0012".
        String phone = "1370000" + String.format("%04d", ++accounts), op = "getCheckCodeByPlt";
        // single() fails unless exactly one response arrives, which turns an empty or repeated
        // answer into a test failure.
        g.retrofit().create(BaseApi.ServiceApi.class).getCheckCodeByPlt(g.hspsDataSource().baseUrl(op),
                new CheckCode.QueryParam("", phone, CheckCode.QueryParam.BisType.注册)).toBlocking().single();
        BaseApi.AccountApi api = g.retrofit().create(BaseApi.AccountApi.class);
        api.canUserRegisterByPlt(g.hspsDataSource().baseUrl("canUserRegisterByPlt"),
                new UserVerify.QueryParam(phone, TestApp.sms(phone, "1"))).toBlocking().single();
        api.userRegisterByPlt(g.hspsDataSource().baseUrl("userRegisterByPlt"),
                new UserRegister.QueryParam(phone, "", name, id, "", "", "").setPwd("0125")).toBlocking().single();
        Response<UserLogin> login = api.userLoginByPlt(g.hspsDataSource().baseUrl("userLoginByPlt"),
                new UserLogin.QueryParam(phone, "0125")).toBlocking().single();
        // The server's message is the failure text when the login code isn't 1.
        assertEquals(login.getRspMsg(), 1, login.getRspCode());
        AccountPresenter account = new AccountPresenter(g.userMgt(), g.retrofit(), g.hspsDataSource());
        // The stored login is first set to logged out, then this account's login is stored.
        account.logout();
        account.login(login.getRspData());
        // The Mine tab is opened after the login, so it shows the new account.
        TestApp.click(main, R.id.main_tab_mine);
        return main;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.swipe_target);
    }

    private static int rows(Activity a) {
        // Counts the adapter's data, not laid-out children, so rows that are off-screen count too.
        return ((com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter<?, ?>) list(a).getAdapter()).getData().size();
    }

    /**
     * performIdentifierAction runs the toolbar item as if it were chosen from the menu; the idle
     * lets what it starts run.
     */
    private static void menu(Activity a, int id) {
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger on the list: down at (x, y) of the view's row, moved by dx, lifted. */
    private static void touch(View at, int dx) {
        // Advances the main looper a full second first, letting delayed work from the previous
        // step run before the gesture starts.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        int[] v = new int[2];
        at.getLocationInWindow(v);
        float x = v[0] + at.getWidth() / 2f, y = v[1] + at.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Five events, 10 ms apart: DOWN at i 0, MOVE at i 1 to 3, UP at i 4. The x grows by
        // dx·i/4, so dx of -200 gives x, x-50, x-100, x-150, x-200. A dx of 0 is a plain tap.
        for (int i = 0; i <= 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, action, x + dx * i / 4f, y, 0);
            // Sent to the root view, so normal dispatch finds the target and any swipe layout sees
            // the drag.
            at.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Swipes the row open and taps its menu button, as the user does. */
    private static void rowMenu(Activity a, int row, int button) {
        RecyclerView rv = list(a);
        // findViewByPosition takes an adapter position and gives null if that row isn't laid out.
        View item = rv.getLayoutManager().findViewByPosition(row);
        // A drag leftwards by half the row's width opens the row's swipe menu; the second touch
        // taps the button inside it.
        touch(item, -item.getWidth() / 2);
        touch(item.findViewById(button), 0);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static PatientAddActivity addForm(PatientActivity patients, String name, String id, String phone) throws Exception {
        // Opens the add screen from the toolbar of the patients list.
        menu(patients, R.id.add_btn);
        PatientAddActivity add = (PatientAddActivity) TestApp.next(patients);
        type(add, R.id.patient_name_et, name);
        type(add, R.id.patient_id_et, id);
        type(add, R.id.patient_phone_et, phone);
        return add;
    }

    private static void save(PatientAddActivity add, PatientActivity patients, String phone) throws Exception {
        // A code is requested first; TestApp.sms then supplies it for the phone being added.
        TestApp.click(add, R.id.patient_verify_code_btn);
        type(add, R.id.patient_verify_code_et, TestApp.sms(phone, "1"));
        menu(add, R.id.save_btn);
        TestApp.waitFor(add::isFinishing);
        // The count is taken before going back, so the wait below compares against the list as it
        // was before its reload.
        int before = rows(patients);
        TestApp.back(add, patients);
        TestApp.waitFor(() -> rows(patients) == before + 1);
    }

    private static PatientActivity patients(Activity main) throws Exception {
        TestApp.click(main, R.id.mine_patient_tv);
        PatientActivity patients = (PatientActivity) TestApp.next(main);
        // Waits until the list has at least one row; after sign-up, that row is the account
        // holder.
        TestApp.waitFor(() -> list(patients).getAdapter() != null && rows(patients) > 0);
        return patients;
    }

    @Test
    public void patientsAreAddedTheirPhoneChangedAndDeleted() throws Exception {
        PatientActivity patients = patients(signedIn("321102198606060017", "张三"));
        // Only the holder is listed at first, so the added patient becomes row 1.
        assertEquals(1, rows(patients));
        save(addForm(patients, "李四", "321102199003070026", "13811112222"), patients, "13811112222");
        TestApp.waitFor(() -> TestApp.screen(list(patients)).contains("item_patient_name_tv: 李四"));

        // The swipe menu's edit button on row 1 opens the phone change screen.
        rowMenu(patients, 1, R.id.swipe_menu_edit_btn);
        PhoneResetActivity reset = (PhoneResetActivity) TestApp.next(patients);
        type(reset, R.id.phone_rest_new_et, "13833334444");
        TestApp.click(reset, R.id.phone_rest_confirm_btn);
        TestApp.waitFor(reset::isFinishing);
        TestApp.back(reset, patients);
        TestApp.waitFor(() -> TestApp.screen(list(patients)).contains("item_patient_phone_tv: 13833334444"));

        rowMenu(patients, 1, R.id.swipe_menu_delete_btn);
        TestApp.waitFor(() -> rows(patients) == 1);
        // After a delete, the list sets needRefresh as its result code.
        assertEquals(AppConstant.ActResCode.needRefresh, shadowOf(patients).getResultCode());
    }

    @Test
    public void aMinorNeedsAGuardianAndTheFormChecksItsFields() throws Exception {
        PatientActivity patients = patients(signedIn("321102198202020019", "王五"));
        // The name is left empty; the ID is of a child, which triggers the guardian step later.
        PatientAddActivity add = addForm(patients, "", "321102201501010018", "13855556666");
        menu(add, R.id.save_btn);
        // Each missing field is refused with a toast before any server call.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.patient_name_et, "王小");
        TestApp.click(add, R.id.patient_verify_code_btn);
        menu(add, R.id.save_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // A wrong code passes the form's own checks, and the server's answer brings up the
        // guardian prompt.
        type(add, R.id.patient_verify_code_et, "000000");
        menu(add, R.id.save_btn);
        // under 16: the server answers 1035 and the guardian prompt appears
        TestApp.waitFor(() -> add.getSupportFragmentManager().findFragmentByTag(GuarderDialog.TAG) != null);
        // The real code is typed before the guardian is confirmed, since confirming submits the
        // form again.
        type(add, R.id.patient_verify_code_et, TestApp.sms("13855556666", "1"));
        GuarderDialog guarder = (GuarderDialog) add.getSupportFragmentManager().findFragmentByTag(GuarderDialog.TAG);
        ((EditText) guarder.getDialog().findViewById(R.id.dialog_guarder_id_et)).setText("321102198202020019");
        guarder.getDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        TestApp.waitFor(add::isFinishing);
        TestApp.back(add, patients);
        TestApp.waitFor(() -> rows(patients) == 2);
    }

    @Test
    public void aSixthPatientIsRefused() throws Exception {
        PatientActivity patients = patients(signedIn("321102198303030013", "赵六"));
        // Four added patients plus the holder make five rows, the most the list takes.
        String[] ids = {"321102199001010011", "321102199101010019", "321102199201010016", "321102199301010013"};
        for (int i = 0; i < ids.length; i++) {
            String phone = "1380000000" + i;
            save(addForm(patients, "家人" + i, ids[i], phone), patients, phone);
        }
        assertEquals(5, rows(patients));
        // A sixth add is refused with a toast, and no form is opened.
        menu(patients, R.id.add_btn);
        assertEquals("已超过可添加人数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHoldersCardsAndACardsHospitals() throws Exception {
        Activity main = signedIn("321102198404040018", "钱七");
        // A reservation is made first with the holder's card, before the card screen is opened.
        book("321102198404040018");
        TestApp.click(main, R.id.mine_card_tv);
        PatientDetailActivity detail = (PatientDetailActivity) TestApp.next(main);
        TestApp.waitFor(() -> list(detail).getAdapter() != null);
        String screen = TestApp.screen(detail.getWindow().getDecorView());
        assertTrue(screen, screen.contains("patient_detail_name_tv: 钱七"));
        assertTrue(screen, screen.contains("item_card_type: 医保卡"));
        // A tap on the first card row opens that card's details with its hospitals.
        touch(list(detail).getLayoutManager().findViewByPosition(0), 0);
        CardInfoActivity card = (CardInfoActivity) TestApp.next(detail);
        screen = TestApp.screen(card.getWindow().getDecorView());
        assertTrue(screen, screen.contains("card_info_type: 医保卡") && screen.contains("view_item_tx: 镇江市第一人民医院"));
    }

    private static Schedule firstSchedule(String id) {
        AppComponent g = TestApp.graph();
        // The hospital, department and doctor codes are fixed, and the ID number is this holder's.
        DepSchedule dep = g.retrofit().create(BaseApi.HosInfoApi.class).searchSchedue(g.hspsDataSource().baseUrl("searchSchedue"),
                new DepSchedule.QueryParam("3211001", "0101", "D3001", id)).toBlocking().single().getRspData();
        // a later day: a reservation for today can't be cancelled in the app
        String today = com.dalvidex.ehealth_lib.util.DateUtil.getCurrentDate("yyyy-MM-dd");
        // Only the first expert's schedules are searched; the first day that isn't today is
        // returned.
        for (Schedule s : dep.getExpertBody().get(0).getSchedules()) {
            if (!s.getClinicDate().equals(today)) {
                return s;
            }
        }
        throw new AssertionError("no schedule after today");
    }

    /** A reservation with Dr. 王建国 for the account holder, with his card, through the app's own booking call. */
    private static void book(String id) {
        AppComponent g = TestApp.graph();
        // The member stored by signedIn, so book works only after signedIn.
        UserLogin user = g.userMgt().getLastMember();
        RegisterCard card = g.retrofit().create(BaseApi.AccountApi.class).searchCardNo(g.hspsDataSource().baseUrl("searchCardNo"),
                new RegisterCard.QueryParam2(user.getSessionId(), id, "3211001")).toBlocking().single().getRspData().getBody().get(0);
        Response<?> r = g.retrofit().create(BaseApi.RegisterApi.class).preRegisterConfirm(g.hspsDataSource().baseUrl("preRegisterConfirm"),
                new QueryParam(card.getCardNo(), card.getCardNoType(), "3211001", id, firstSchedule(id).getScheduFlow(), "",
                        user.getSessionId(), "")).toBlocking().single();
        // The booking must answer code 1; the server's message is the failure text.
        assertEquals(r.getRspMsg(), 1, r.getRspCode());
    }

    @Test
    public void aPendingReservationIsShownCancelledIntoHistoryAndBookedAgain() throws Exception {
        String id = "321102198505050012";
        Activity main = signedIn(id, "孙八");
        // The remaining count is read before booking, so after the cancel it must be back to this
        // value.
        String left = firstSchedule(id).getRemainCount();
        book(id);
        TestApp.click(main, R.id.mine_reg_his_tv);
        RegHisActivity his = (RegHisActivity) TestApp.next(main);
        // Fragment 0 holds the pending reservations and fragment 1 the history.
        RecyclerView ing = his.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.swipe_target);
        RecyclerView past = his.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.swipe_target);
        TestApp.waitFor(() -> ing.getAdapter() != null && past.getAdapter() != null && ing.getChildCount() > 0);
        String row = TestApp.screen(ing);
        assertTrue(row, row.contains("item_top_status_tv: 预约成功") && row.contains("item_doc_name: 王建国")
                && row.contains("item_bot_dcp_tv: 15.00元") && row.contains("item_bot_func_tv: 退约"));
        // The history starts empty, so the cancelled reservation appearing there is news.
        assertTrue(TestApp.screen(past), TestApp.screen(past).contains("暂无数据"));

        touch(ing.getLayoutManager().findViewByPosition(0), 0);
        RegHisDetailActivity detail = (RegHisDetailActivity) TestApp.next(his);
        String screen = TestApp.screen(detail.getWindow().getDecorView());
        assertTrue(screen, screen.contains("reg_his_doc_name: 王建国") && screen.contains("reg_his_p_name: 孙八"));

        // Tapping the row's cancel text opens the confirm dialog; its left button confirms.
        touch(ing.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_bot_func_tv), 0);
        RegCancelDialog cancel = (RegCancelDialog) his.getSupportFragmentManager().findFragmentByTag("RegCancelDialog");
        cancel.getDialog().findViewById(R.id.dialog_left_btn).performClick();
        TestApp.waitFor(() -> TestApp.screen(ing).contains("暂无数据"));
        assertEquals(left, firstSchedule(id).getRemainCount());

        // the history tab (without the page animation, which doesn't run here)
        ((android.support.v4.view.ViewPager) his.findViewById(R.id.register_his_vp)).setCurrentItem(1, false);
        ((RegHisFragment) his.getSupportFragmentManager().getFragments().get(1)).onRefresh();
        TestApp.waitFor(() -> TestApp.screen(past).contains("item_doc_status: 已取消"));
        // The bottom area of a history row offers a new booking, and opens the schedule dialog.
        touch(past.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_bot_fl), 0);
        TestApp.waitFor(() -> his.getSupportFragmentManager().findFragmentByTag("ScheduleDialog") != null);
        View dialog = ((android.support.v4.app.DialogFragment) his.getSupportFragmentManager().findFragmentByTag("ScheduleDialog"))
                .getDialog().getWindow().getDecorView();
        RecyclerView days = dialog.findViewById(R.id.swipe_target);
        // The second and then the third laid-out row of the dialog's list are clicked, each
        // followed by an idle so its handler runs before the next.
        days.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        days.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Rebooking ends on the confirm screen.
        assertTrue(TestApp.next(his) instanceof com.dalvidex.ehealth_zj.ui.register.v.RegConfirmActivity);
    }
}

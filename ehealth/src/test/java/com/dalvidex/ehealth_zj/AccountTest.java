/*
 * Drives the account screens end to end under Robolectric against the test server that TestApp
 * switches on, tapping, typing and drawing gestures as a user would. Each test starts from the
 * main screen or from a login screen started on its own, then goes through phone verification, ID
 * entry and gesture set or check. It then steps back down the screen stack so that each caller
 * receives its child's result. Assertions read toasts, tip texts, the text dump of the mine tab
 * and the accounts stored in the app's user manager. The server is set up once for the class, and
 * each test uses phone numbers of its own.
 */
package com.dalvidex.ehealth_zj;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvidex.ehealth_zj.ui.account.v.AppealActivity;
import com.dalvidex.ehealth_zj.ui.account.v.LoginIdVerifyActivity;
import com.dalvidex.ehealth_zj.ui.account.v.LoginLockSetActivity;
import com.dalvidex.ehealth_zj.ui.account.v.LoginLockVerifyActivity;
import com.dalvidex.ehealth_zj.ui.account.v.LoginPhoneActivity;
import com.dalvidex.ehealth_zj.ui.account.v.PwdResetActivity;
import com.dalvidex.ehealth_zj.ui.account.v.dialog.GuarderDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Accounts of app (a): sign-up, gesture login, the account picker, gesture reset, logout, the appeal page. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /** A second tap on the same button comes after the screens' double-tap guard (500 ms). */
    private static final long CLICK_GAP = 600;

    /**
     * JUnit runs this once for the class, before the first test starts the app.
     */
    @BeforeClass
    public static void server() {
        TestApp.useServer();
    }

    /**
     * JUnit runs this after every test, failed or not, letting TestApp settle before the next test
     * begins.
     */
    @After
    public void settle() throws InterruptedException {
        TestApp.settle();
    }

    @Test
    public void newUserUnder16SignsUpWithAGuardianAndAGestureAndTheMineTabShowsHim() throws Exception {
        Activity main = TestApp.launch();
        // With no account stored, the mine tab's user row opens the phone login.
        TestApp.click(main, R.id.main_tab_mine);
        TestApp.click(main, R.id.mine_user_ll);
        Activity login = TestApp.next(main);
        assertTrue(login instanceof LoginPhoneActivity);
        // verifyPhone fills in and confirms the phone screen and returns the screen it opens: the
        // ID screen for a number the server does not know, or the gesture check for one it does,
        // as in the second test.
        Activity info = TestApp.verifyPhone(login, "13900000011");
        assertTrue(info instanceof LoginIdVerifyActivity);
        TestApp.type(info, R.id.id_verify_user_name, "李小");
        TestApp.type(info, R.id.id_verify_user_id, "321102201503030039");
        // This ID number belongs to someone under 16, so finishing opens the guardian dialog
        // instead of moving straight on.
        TestApp.click(info, R.id.id_verify_finish_btn);
        // dialog returns the view of the dialog shown under that tag.
        View guarder = TestApp.dialog(info, GuarderDialog.TAG);
        ((EditText) guarder.findViewById(R.id.dialog_guarder_id_et)).setText("321102198001010017");
        guarder.findViewById(R.id.dialog_confirm_btn).performClick();
        Activity lock = TestApp.next(info);
        assertTrue(lock instanceof LoginLockSetActivity);
        // Gesture points are indices into the pattern grid. The first drawing only asks for a
        // repeat, and the identical second drawing submits the sign-up.
        TestApp.draw(lock.findViewById(R.id.lock_gesture_view), 0, 1, 2, 5);
        assertEquals("再次绘制解锁图案", tip(lock));
        TestApp.draw(lock.findViewById(R.id.lock_gesture_view), 0, 1, 2, 5);
        // waitFor polls until the set screen closes, which happens once the sign-up has been
        // answered.
        TestApp.waitFor(lock::isFinishing);
        // Stepping back innermost first hands each screen's result to its caller, so the login
        // chain unwinds to the main screen.
        TestApp.back(lock, info);
        TestApp.back(info, login);
        TestApp.back(login, main);
        // screen dumps the view tree as "id: text" lines, so the name line must come directly
        // before the phone line.
        String mine = TestApp.screen(main.getWindow().getDecorView());
        assertTrue(mine, mine.contains("mine_user_name_tv: 李小\nmine_user_tel_tv: 13900000011"));
    }

    @Test
    public void storedAccountsLogInByGestureThroughTheGateAndThePickerSwitchesAndRemoves() throws Exception {
        Activity main = TestApp.launch();
        // signUp runs the whole sign-up from the main screen with the given phone, name, ID and
        // gesture points.
        TestApp.signUp(main, "13900000021", "王一", "321102198505050055", 0, 1, 2, 5);
        logout(main);
        // the accounts are ordered by the login time the app stamps: the second logs in later
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        TestApp.signUp(main, "13900000022", "王二", "321102197007070075", 6, 7, 8, 5);
        logout(main);
        TestApp.click(main, R.id.mine_user_ll);
        Activity lock = TestApp.next(main);
        // With accounts stored, the user row opens the gesture check instead of the phone login,
        // with the latest account preselected.
        assertTrue(lock instanceof LoginLockVerifyActivity);
        TextView account = lock.findViewById(R.id.lock_user_phone_tv);
        assertEquals("13900000022", account.getText().toString());
        // 王一's gesture drawn for 王二 fails the check, and the screen stays open.
        TestApp.draw(lock.findViewById(R.id.lock_gesture_view), 0, 1, 2, 5);
        TestApp.waitFor(() -> "手势密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(lock.isFinishing());

        TestApp.click(lock, R.id.lock_user_phone_tv);
        RecyclerView rows = TestApp.dialog(lock, "AccountListDialog").findViewById(R.id.swipe_target);
        // The picker lists both stored accounts. Row 1 is the earlier login, so tapping it
        // switches the preselected phone in place.
        assertEquals(2, rows.getChildCount());
        TestApp.tap(rows.getChildAt(1));
        assertEquals("13900000021", account.getText().toString());
        TestApp.draw(lock.findViewById(R.id.lock_gesture_view), 0, 1, 2, 5);
        TestApp.waitFor(lock::isFinishing);
        TestApp.back(lock, main);
        assertTrue(TestApp.screen(main.getWindow().getDecorView()).contains("mine_user_name_tv: 王一"));

        // removed from the device, 王二 logs in again by phone: the server knows him, so the gesture screen follows
        logout(main);
        TestApp.click(main, R.id.mine_user_ll);
        lock = TestApp.next(main);
        TestApp.click(lock, R.id.lock_user_phone_tv);
        rows = TestApp.dialog(lock, "AccountListDialog").findViewById(R.id.swipe_target);
        // 王一 has just logged in, so row 1 now holds 王二. Its swipe-menu delete button leaves one
        // stored account.
        TestApp.tap(rows.getChildAt(1).findViewById(R.id.swipe_menu_delete_btn));
        assertEquals(1, TestApp.graph().userMgt().getAll().size());
        // The picker's new-account button opens the phone login on top of the gesture check.
        TestApp.dialog(lock, "AccountListDialog").findViewById(R.id.dialog_user_account_new_btn).performClick();
        Activity login = TestApp.next(lock);
        Activity lock2 = TestApp.verifyPhone(login, "13900000022");
        assertTrue(lock2 instanceof LoginLockVerifyActivity);
        // This is 王二's own gesture from sign-up, so the check passes.
        TestApp.draw(lock2.findViewById(R.id.lock_gesture_view), 6, 7, 8, 5);
        TestApp.waitFor(lock2::isFinishing);
        // Three screens unwind in order: the second gesture check, the phone login, then the first
        // gesture check.
        TestApp.back(lock2, login);
        TestApp.back(login, lock);
        TestApp.back(lock, main);
        String mine = TestApp.screen(main.getWindow().getDecorView());
        assertTrue(mine, mine.contains("mine_user_name_tv: 王二"));
    }

    @Test
    public void resetGestureByIdNumberAndSmsCodeThenOnlyTheNewOneLogsIn() throws Exception {
        Activity main = TestApp.launch();
        TestApp.signUp(main, "13900000031", "赵三", "321102198809090099", 0, 1, 2, 5);
        logout(main);
        TestApp.click(main, R.id.mine_user_ll);
        Activity lock = TestApp.next(main);
        // The forget link opens the reset screen for the preselected account.
        TestApp.click(lock, R.id.lock_forget_pwd_tv);
        Activity reset = TestApp.next(lock);
        assertTrue(reset instanceof PwdResetActivity);
        TestApp.type(reset, R.id.pwd_rest_id_et, "321102198809090099");
        TestApp.click(reset, R.id.pwd_rest_verify_code_btn);
        // TestApp.sms supplies the code the server holds for this phone, with "2" passed as it
        // stands.
        TestApp.type(reset, R.id.pwd_rest_verify_code_et, TestApp.sms("13900000031", "2"));
        TestApp.click(reset, R.id.pwd_rest_confirm_btn);
        Activity set = TestApp.next(reset);
        TestApp.draw(set.findViewById(R.id.lock_gesture_view), 3, 4, 5, 8);
        // The identical second drawing confirms the new gesture.
        TestApp.draw(set.findViewById(R.id.lock_gesture_view), 3, 4, 5, 8);
        TestApp.waitFor(set::isFinishing);
        TestApp.back(set, reset);
        // The reset screen closes itself once the new gesture is set, which leaves the gesture
        // check it was opened from.
        assertTrue(reset.isFinishing());

        // Back on the first gesture check, the old pattern is refused and the new one logs in.
        TestApp.draw(lock.findViewById(R.id.lock_gesture_view), 0, 1, 2, 5);
        TestApp.waitFor(() -> "手势密码错误".equals(ShadowToast.getTextOfLatestToast()));
        TestApp.draw(lock.findViewById(R.id.lock_gesture_view), 3, 4, 5, 8);
        TestApp.waitFor(lock::isFinishing);
        TestApp.back(lock, main);
        assertTrue(TestApp.screen(main.getWindow().getDecorView()).contains("mine_user_name_tv: 赵三"));
    }

    @Test
    public void settingsLogoutEndsTheSessionAndTheNextLoginGoesThroughTheGate() throws Exception {
        Activity main = TestApp.launch();
        TestApp.signUp(main, "13900000041", "钱四", "321102199002020027", 0, 4, 8, 7);
        logout(main);
        // Logout empties the mine tab and clears the last member.
        assertTrue(TestApp.screen(main.getWindow().getDecorView()).contains("mine_user_name_tv: 您还未登录"));
        assertNull(TestApp.graph().userMgt().getLastMember());
        TestApp.click(main, R.id.mine_user_ll);
        Activity lock = TestApp.next(main);
        // The account is still stored, so the next login goes through the gesture check with its
        // phone shown.
        assertTrue(lock instanceof LoginLockVerifyActivity);
        assertEquals("13900000041", ((TextView) lock.findViewById(R.id.lock_user_phone_tv)).getText().toString());
    }

    @Test
    public void theGestureScreensOldAccountLinkOpensTheAppeal() throws Exception {
        // Starts the gesture check on its own, outside any login flow.
        Activity lock = TestApp.start(LoginLockVerifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginLockVerifyActivity.class));
        TestApp.click(lock, R.id.lock_old_account_tv);
        Activity appeal = TestApp.next(lock);
        assertTrue(appeal instanceof AppealActivity);
        assertTrue(TestApp.screen(appeal.getWindow().getDecorView()).contains("用户申诉"));
    }

    @Test
    public void phoneScreenRefusesAnEmptyPhoneOrCodeAndTheServerAWrongCode() throws Exception {
        Activity login = TestApp.start(LoginPhoneActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginPhoneActivity.class));
        // With the phone field empty, asking for a code is refused at once with a toast.
        TestApp.click(login, R.id.login_phone_verify_code_btn);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        TestApp.type(login, R.id.login_phone_et, "13900000051");
        // With a phone but no code, confirm is refused the same way, before any request.
        TestApp.click(login, R.id.login_phone_confirm_btn);
        assertEquals("请填写正确的验证码", ShadowToast.getTextOfLatestToast());
        // The code button was already tapped at the start, so waiting past the double-tap guard
        // lets this second tap count.
        Thread.sleep(CLICK_GAP);
        TestApp.click(login, R.id.login_phone_verify_code_btn);
        // The code is fetched but dropped, so typing "x" is sure to mismatch and the refusal comes
        // from the server.
        TestApp.sms("13900000051", "1");
        TestApp.type(login, R.id.login_phone_verify_code_et, "x");
        TestApp.click(login, R.id.login_phone_confirm_btn);
        TestApp.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The failed login opened no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void gestureSetRefusesShortOrMismatchedDrawingsAndTheServerABadIdNumber() throws Exception {
        Activity info = infoScreen("13900000061");
        TestApp.click(info, R.id.id_verify_finish_btn);
        // With the form empty, the toast shows the name field's hint text.
        assertEquals(((EditText) info.findViewById(R.id.id_verify_user_name)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        TestApp.type(info, R.id.id_verify_user_name, "孙六");
        TestApp.type(info, R.id.id_verify_user_id, "321102198001010018");
        // The finish button was already tapped once, so the gap lets this tap count.
        Thread.sleep(CLICK_GAP);
        TestApp.click(info, R.id.id_verify_finish_btn);
        Activity lock = TestApp.next(info);
        View gesture = lock.findViewById(R.id.lock_gesture_view);
        // Three points are too few.
        TestApp.draw(gesture, 0, 1, 2);
        assertEquals("至少连接4个点", tip(lock));
        TestApp.draw(gesture, 0, 1, 2, 5);
        // A second drawing that differs is refused with the mismatch tip.
        TestApp.draw(gesture, 0, 1, 2, 4);
        assertEquals("与上一次绘制不一致，请重新绘制", tip(lock));
        // After the mismatch, one drawing that matches the first is enough to submit. The server
        // then rejects this ID number.
        TestApp.draw(gesture, 0, 1, 2, 5);
        TestApp.waitFor(() -> "身份证号不正确".equals(ShadowToast.getTextOfLatestToast()));
        // The refused sign-up keeps the set screen open and stores no member.
        assertFalse(lock.isFinishing());
        assertNull(TestApp.graph().userMgt().getLastMember());
    }

    @Test
    public void under16WithoutAGuardianIsRefusedByTheServer() throws Exception {
        Activity info = infoScreen("13900000071");
        TestApp.type(info, R.id.id_verify_user_name, "周七");
        TestApp.type(info, R.id.id_verify_user_id, "321102201208080084");
        TestApp.click(info, R.id.id_verify_finish_btn);
        // The guardian dialog is confirmed with its ID field empty. The app lets this through, and
        // the refusal only comes from the server once the gesture is set.
        TestApp.dialog(info, GuarderDialog.TAG).findViewById(R.id.dialog_confirm_btn).performClick();
        Activity lock = TestApp.next(info);
        TestApp.draw(lock.findViewById(R.id.lock_gesture_view), 2, 4, 6, 7);
        TestApp.draw(lock.findViewById(R.id.lock_gesture_view), 2, 4, 6, 7);
        TestApp.waitFor(() -> "未满16周岁，请填写监护人身份证号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(lock.isFinishing());
    }

    private static Activity infoScreen(String phone) throws Exception {
        // Opens the phone login on its own and verifies a new number, which returns the ID screen.
        Activity login = TestApp.start(LoginPhoneActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginPhoneActivity.class));
        return TestApp.verifyPhone(login, phone);
    }

    private static String tip(Activity lockSet) {
        return ((TextView) lockSet.findViewById(R.id.lock_tips_tv)).getText().toString();
    }

    /** Mine tab → settings → 退出登录, its result handed back to the tab. */
    private static void logout(Activity main) throws Exception {
        TestApp.click(main, R.id.mine_setting_tv);
        Activity setting = TestApp.next(main);
        TestApp.click(setting, R.id.setting_logout_btn);
        // Handing the settings result back is what makes the mine tab redraw as logged out.
        TestApp.back(setting, main);
    }
}

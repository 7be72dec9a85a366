/*
 * Drives the payment-related screens in Robolectric against the running server: the bill inquiry
 * and history screens, the pay-method chooser, the wallet's recharge and withdraw flows, the FAQ
 * pages and the PayActivity. Tests start screens through AppTest helpers, tap views directly, wait
 * on asynchronous loads with waitFor, and follow the next started activity with startNext. Some
 * tests read the server's state afterwards, as the pending-bill test does with its ledgers. Each
 * test that needs bills takes a fresh patient ID from newPatient so earlier tests cannot leave
 * bills or payments behind.
 */
package com.prirator.medical.zhengjiang;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.prirator.medical.zhengjiang.ui.MainActivity;
import com.prirator.medical.zhengjiang.ui.activity.ChosePayMethodActivity;
import com.prirator.medical.zhengjiang.ui.activity.HistoryPaymentActivity;
import com.prirator.medical.zhengjiang.ui.activity.LoginActivity;
import com.prirator.medical.zhengjiang.ui.activity.MinePurseActivity;
import com.prirator.medical.zhengjiang.ui.activity.PayActivity;
import com.prirator.medical.zhengjiang.ui.activity.PaymentInquiryActivity;
import com.prirator.medical.zhengjiang.ui.activity.QuestionDetailActivity;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bills, payment history, wallet, refund and FAQ screens against the server replacement. */
public class PaymentTest extends AppTest {
    /**
     * Counter shared by every test in this class, so each newPatient call in one JVM run gets a
     * different ID.
     */
    private static int patients;

    /** A new patient's valid ID number (its bills are made by the server on first query). */
    private static String newPatient() {
        // The counter is pre-incremented, so the first call formats 101 and the second 102; the
        // prefix passed to id() stays 17 characters only while patients is at most 899.
        return id("32010219900101" + String.format("%03d", 100 + ++patients));
    }

    /**
     * Saves the logged-in user name before building the Intent, then adds the hospital code,
     * hospital name, patient name and ID card extras these bill screens are started with.
     */
    private static Intent bills(Class<? extends Activity> screen, String hosCode, String idCard) {
        PreferenceUtil.put("UserName", "张三");
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("hosCode", hosCode)
                .putExtra("hosName", "镇江市第一人民医院").putExtra("name", "李四").putExtra("idCardNumber", idCard);
    }

    private static void key(View keyboard, int position) {
        // The keyboard view's first child is taken to be the RecyclerView of keys.
        RecyclerView keys = (RecyclerView) ((ViewGroup) keyboard).getChildAt(0);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // would make this throw a NullPointerException.
        keys.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void pendingBillsListedAndHandedToPaymentThatStaysUnpaid() {
        String id = newPatient();
        PaymentInquiryActivity inquiry = start(PaymentInquiryActivity.class, bills(PaymentInquiryActivity.class, "3211001", id));
        ListView list = inquiry.findViewById(R.id.lv_type);
        // The inquiry loads its bills asynchronously; the test waits until both of this patient's
        // bills are in the adapter.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Measuring and laying out the ListView makes it create its row views; without this
        // getChildAt(0) below would be null and texts() would read nothing.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        String shown = texts(list);
        assertTrue(shown, shown.contains("急性上呼吸道感染") && shown.contains("￥62.00") && shown.contains("李四") && shown.contains("高血压"));

        list.getChildAt(0).findViewById(R.id.tv_pay).performClick();
        // Robolectric records the Intent instead of starting the activity, so its extras can be
        // checked directly.
        Intent pay = shadowOf(inquiry).getNextStartedActivity();
        assertTrue(pay.getComponent().getClassName().endsWith("ChosePayMethodActivity"));
        assertEquals("1", pay.getStringExtra("payType"));
        assertEquals(id, pay.getStringExtra("idnum"));
        // The amount handed on is the first bill's, the same 62.00 the row showed.
        assertEquals("62.00", pay.getStringExtra("chargeAmount"));
        assertEquals(2, pay.getStringArrayListExtra("list").size());

        start(ChosePayMethodActivity.class, pay).findViewById(R.id.ll_pay).performClick();
        // The pay-method screen answers with a failure toast, "缴费失败".
        waitFor(() -> "缴费失败".equals(ShadowToast.getTextOfLatestToast()));
        // Checks every ledger on the server: none for this ID may hold an order marked paid, so
        // the failed payment left the bills unpaid.
        for (JsonObject l : server().state().ledgers) {
            assertFalse(Json.s(l, "idnum").equals(id) && Json.s(l, "orders").contains("\"paid\":true"));
        }
    }

    @Test
    public void unpaidPatientHasNoPaymentHistory() {
        HistoryPaymentActivity history = start(HistoryPaymentActivity.class, bills(HistoryPaymentActivity.class, "3211001", newPatient()));
        com.ganxin.library.LoadDataLayout status = history.findViewById(R.id.load_status);
        waitFor(() -> status.getStatus() == com.ganxin.library.LoadDataLayout.EMPTY);
    }

    @Test
    public void unknownHospitalShowsServersRefusal() {
        // The hospital code "nohos" does not match a hospital, and the server's refusal message
        // must appear in the load-status view.
        PaymentInquiryActivity inquiry = start(PaymentInquiryActivity.class, bills(PaymentInquiryActivity.class, "nohos", newPatient()));
        View status = inquiry.findViewById(R.id.load_status);
        waitFor(() -> texts(status).contains("医院不存在"));
    }

    /** Taps the Mine tab's entry with this label. */
    private static Activity mineEntry(String label) {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_mine).performClick();
        // Idling the main looper lets the tab switch finish, so the Mine entries exist before they
        // are searched.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup entries = main.findViewById(R.id.ll_mine_entries);
        // Every child is cast to TextView, so a non-text child here would throw; every entry whose
        // text matches is clicked.
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (((TextView) entries.getChildAt(i)).getText().toString().equals(label)) entries.getChildAt(i).performClick();
        }
        return startNext(main);
    }

    @Test
    public void walletRechargeWithKeypadAndPayPassword() {
        // While signed out, the wallet entry opens LoginActivity instead.
        assertTrue("signed out, the wallet asks for the login", mineEntry("健康钱包") instanceof LoginActivity);
        // After IsAuto is set to "1", the same tap opens the wallet screen, which shows a zero
        // balance.
        PreferenceUtil.put("IsAuto", "1");
        Activity purse = mineEntry("健康钱包");
        assertTrue(texts(purse.getWindow().getDecorView()).contains("0.00"));
        purse.findViewById(R.id.btn_click).performClick();
        Activity recharge = startNext(purse);
        View keyboard = recharge.findViewById(R.id.keyboard_view);
        recharge.findViewById(R.id.btn_click).performClick();
        // With the amount field empty, confirming starts no activity.
        assertNull("an empty amount goes nowhere", shadowOf(recharge).getNextStartedActivity());
        // Position 9 is the point key; on an empty field it writes "0.".
        key(keyboard, 9);
        assertEquals("a point first", "0.", ((TextView) recharge.findViewById(R.id.et_money)).getText().toString());
        ((TextView) recharge.findViewById(R.id.et_money)).setText("");
        // Taps 1, 2, point, 5 and a second point: the second point adds nothing, since the amount
        // already has one, leaving "12.5".
        for (int k : new int[]{0, 1, 9, 4, 9}) key(keyboard, k);
        assertEquals("12.5", ((TextView) recharge.findViewById(R.id.et_money)).getText().toString());
        recharge.findViewById(R.id.btn_click).performClick();
        Activity code = startNext(recharge);
        assertTrue(texts(code.findViewById(R.id.tv_money)).contains("￥12.5"));
        View pad = code.findViewById(R.id.password_input);
        for (int k : new int[]{0, 1, 2, 3, 4}) key(pad, k);
        // Five of the six password digits start nothing; the sixth at 132 completes the code.
        assertNull(shadowOf(code).getNextStartedActivity());
        key(pad, 5);
        assertNotEquals("the password is not shown", "123456", ShadowToast.getTextOfLatestToast());
        Activity success = startNext(code);
        assertTrue(texts(success.getWindow().getDecorView()).contains("充值成功"));
    }

    @Test
    public void walletWithdrawAll() {
        MinePurseActivity purse = start(MinePurseActivity.class);
        purse.findViewById(R.id.ll_check_out).performClick();
        Activity withdraw = startNext(purse);
        // The withdraw screen shows a balance of 30.0 even though this test starts the wallet
        // without signing in.
        assertTrue(texts(withdraw.findViewById(R.id.tv_money)).contains("￥30.0"));
        withdraw.findViewById(R.id.tv_all).performClick();
        withdraw.findViewById(R.id.btn_click).performClick();
        Activity code = startNext(withdraw);
        assertTrue(texts(code.findViewById(R.id.tv_money)).contains("￥30.0"));
    }

    @Test
    public void faqListAndAnswerFromServer() {
        MinePurseActivity purse = start(MinePurseActivity.class);
        purse.findViewById(R.id.tv_question).performClick();
        Activity faq = startNext(purse);
        ExpandableListView list = faq.findViewById(R.id.question);
        waitFor(() -> list.getExpandableListAdapter() != null);
        // Builds the first question row directly from the adapter with no convertView and clicks
        // it, so no group has to be expanded first.
        list.getExpandableListAdapter().getChildView(0, 0, false, null, list).performClick();
        Activity answer = startNext(faq);
        assertTrue(texts(answer.getWindow().getDecorView()).contains("如何取消预约？"));
        // The title comes from the Intent and shows at once; the answer text arrives later from
        // the server, hence the wait.
        waitFor(() -> texts(answer.findViewById(R.id.tv_detail)).contains("退号"));
    }

    @Test
    public void unknownQuestionShowsServersRefusal() {
        Activity answer = start(QuestionDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class)
                .putExtra("infoFlow", "nope").putExtra("infoTitle", "?"));
        waitFor(() -> texts(answer.findViewById(R.id.load_status)).contains("问题不存在"));
    }

    @Test
    public void alipayAnswersNotPaid() {
        Activity pay = start(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("state", "0").putExtra("charges", "12.00"));
        assertTrue(texts(pay.getWindow().getDecorView()).contains("￥12.00"));
        pay.findViewById(R.id.rl_al_pay).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toasts makes the second wait see only a toast raised by btn_pay, not the
        // one left by the rl_al_pay tap.
        ShadowToast.reset();
        pay.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}

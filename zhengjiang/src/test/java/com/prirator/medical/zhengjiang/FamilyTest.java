/*
 * Drives the family-member screens against the test server. signUp creates an account through the
 * server's own API calls and stores the preferences the screens read. The tests then open the
 * list, add, change-default and common-contacts screens and the picker dialog, fill fields, click
 * views, and check rows, toasts and activity results. Later outcomes are awaited through waitFor,
 * either on the adapter's row count (members) or on the latest toast (toast). The account holder
 * is row 0, and the first added member is row 1.
 */
package com.prirator.medical.zhengjiang;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prirator.medical.zhengjiang.bean.FamilyListBean;
import com.prirator.medical.zhengjiang.ui.MainActivity;
import com.prirator.medical.zhengjiang.ui.activity.AddMemberOfFamilyActivity;
import com.prirator.medical.zhengjiang.ui.activity.ChangeFamilyActivity;
import com.prirator.medical.zhengjiang.ui.activity.CommonContactsActivity;
import com.prirator.medical.zhengjiang.ui.activity.MemberOfFamilyActivity;
import com.prirator.medical.zhengjiang.ui.dialog.FamilyMemberDialog;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The family members (list, add, default, common contacts, picker dialog). */
public class FamilyTest extends AppTest {
    /**
     * Bumped before formatting, so each account in a run gets its own mobile number and ID base.
     * The first call yields mobile 13900000001 and ID base 32110219900101001; the second yields
     * ...0002 and ...002.
     */
    private static int accounts;

    /** A new account, made by the server's own SMS and register calls, with the preferences a login stores. */
    static String signUp() throws Exception {
        accounts++;
        String mobile = String.format("1390000%04d", accounts), idCard = id(String.format("32110219900101%03d", accounts));
        // The verification code comes back in the getProving reply's data object, so it must be
        // fetched before register, which receives it as proving.
        String code = call("getProving", Json.obj("mobile", mobile)).getAsJsonObject("data").get("verificationCode").getAsString();
        JsonObject reply = call("register", Json.obj("password", "abc123!", "mobile", mobile, "proving", code, "name", "张三", "idnum", idCard));
        // The screens read these preference keys rather than a server session. The tests that
        // build FamilyMemberDialog pass the returned flow directly.
        String flow = reply.getAsJsonObject("data").get("patientFlow").getAsString();
        PreferenceUtil.put("patientFlow", flow);
        PreferenceUtil.put("IdCardNumber", idCard);
        PreferenceUtil.put("UserName", "张三");
        PreferenceUtil.put("Phone", mobile);
        PreferenceUtil.put("IsAuto", "1");
        return flow;
    }

    /**
     * Sends the JSON as a single URL-encoded form field named data to baseUrl + "api/" + name.
     * setDoOutput makes HttpURLConnection send a POST. Reading the input stream completes the
     * request and parses the reply as a JSON object.
     */
    private static JsonObject call(String name, JsonObject data) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + "api/" + name).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("data=" + URLEncoder.encode(data.toString(), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void save(AddMemberOfFamilyActivity add, String name, String idCard, String phone) {
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_id_card)).setText(idCard);
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        // The toast log is cleared before the click, so getTextOfLatestToast afterwards reports
        // only what this save produced, not a toast from an earlier attempt on the same screen.
        ShadowToast.reset();
        add.findViewById(R.id.toolbar_menu).performClick();
    }

    private static void toast(String text) {
        // Used where the outcome arrives later than the click, so an immediate assertion would
        // read an empty or stale toast.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void addMember(String name, String idCard) {
        AddMemberOfFamilyActivity add = start(AddMemberOfFamilyActivity.class);
        save(add, name, idCard, "13800000001");
        // The screen finishing is the success signal, as the second test shows. This returns only
        // once the save has gone through.
        waitFor(add::isFinishing);
    }

    private static ListView members(ListView list, int count) {
        // Reads the list only once it has an adapter holding exactly count rows, never while it is
        // partly loaded.
        waitFor(() -> list.getAdapter() != null && list.getCount() == count);
        return list;
    }

    private static String row(AdapterView<?> list, int position) {
        // Builds the row's view from the adapter with no view to recycle, so the text can be read
        // even when the ListView has not laid that row out.
        return texts(list.getAdapter().getView(position, null, list));
    }

    @Test
    public void mineTabListsANewAccountsHolderAsDefault() throws Exception {
        signUp();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_mine).performClick();
        // Running the work the tab click posted makes the mine entries exist before they are
        // searched by their text.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup entries = main.findViewById(R.id.ll_mine_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (texts(entries.getChildAt(i)).equals("常用就诊人\n")) entries.getChildAt(i).performClick();
        }
        ListView list = members(startNext(main).findViewById(R.id.lv_person), 1);
        // A new account lists only its holder: the name, the ID with its first and last four
        // digits around ten asterisks, and the default mark.
        assertTrue(row(list, 0), row(list, 0).matches("张三\n3211\\*{10}\\d{4}\n默认\n"));
    }

    @Test
    public void addMemberFromTheListWithTheScreensAndServersRules() throws Exception {
        signUp();
        MemberOfFamilyActivity family = start(MemberOfFamilyActivity.class);
        family.findViewById(R.id.toolbar_menu_image).performClick();
        AddMemberOfFamilyActivity add = (AddMemberOfFamilyActivity) startNext(family);
        String idCard = id("32110220100606003");
        save(add, "Li Si", idCard, "13800000001");
        // The name is checked first and answered at once. A Latin name and a one-character name
        // both get the same toast.
        assertEquals("请填写正确姓名", ShadowToast.getTextOfLatestToast());
        save(add, "李", idCard, "13800000001");
        assertEquals("请填写正确姓名", ShadowToast.getTextOfLatestToast());
        save(add, "李四", "", "13800000001");
        assertEquals("请填写身份证号", ShadowToast.getTextOfLatestToast());
        save(add, "李四", idCard, "");
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        // A wrong 18-character ID is refused later than the click, so it is awaited with toast().
        save(add, "李四", "321102201006060030", "13800000001");
        toast("身份证号不正确");
        // A name with a middle dot passes; the screen closes and reports success.
        save(add, "李·四", idCard, "13800000001");
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The same ID, saved again from a fresh screen under another spelling of the name, is
        // refused as a duplicate.
        save(start(AddMemberOfFamilyActivity.class), "李四", idCard, "13800000001");
        toast("该就诊人已添加");
        assertEquals("李·四\n3211**********0034\n", row(members(start(MemberOfFamilyActivity.class).findViewById(R.id.lv_person), 2), 1));
    }

    @Test
    public void changingTheDefaultMovesTheMarkOnEveryList() throws Exception {
        signUp();
        addMember("李四", id("32110220100606003"));
        MemberOfFamilyActivity family = start(MemberOfFamilyActivity.class);
        ListView list = members(family.findViewById(R.id.lv_person), 2);
        // Clicking the holder, the current default, starts no screen.
        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(family).getNextStartedActivity());
        list.performItemClick(null, 1, 1);
        ChangeFamilyActivity change = (ChangeFamilyActivity) startNext(family);
        change.findViewById(R.id.tv_set_default).performClick();
        waitFor(change::isFinishing);
        // After set-default on member 1, familyDefault holds 1. A fresh list moves the mark to row
        // 1 and leaves the holder with name and ID lines only.
        assertEquals(1, PreferenceUtil.get("familyDefault", 0));
        list = members(start(MemberOfFamilyActivity.class).findViewById(R.id.lv_person), 2);
        assertTrue(row(list, 0).matches("张三\n[^\n]+\n"));
        assertEquals("李四\n3211**********0034\n默认\n", row(list, 1));
    }

    @Test
    public void commonContactsReturnsThePickedMemberByTheCallersCode() throws Exception {
        signUp();
        addMember("李四", id("32110220100606003"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonContactsActivity.class).putExtra("people", "MineReport");
        CommonContactsActivity contacts = start(CommonContactsActivity.class, intent);
        AdapterView<?> grid = contacts.findViewById(R.id.gridView);
        // Both members, followed by an add cell as the third cell.
        waitFor(() -> grid.getAdapter() != null && grid.getCount() == 3);
        assertEquals("+ 添加就诊人\n", row(grid, 2));
        // Picking member 1 finishes with result code 200 and the member's name and ID number as
        // extras.
        grid.performItemClick(null, 1, 1);
        assertEquals(200, shadowOf(contacts).getResultCode());
        Intent result = shadowOf(contacts).getResultIntent();
        assertEquals("李四 " + id("32110220100606003"), result.getStringExtra("name") + " " + result.getStringExtra("idCardNumber"));
    }

    @Test
    public void pickerDialogListsMembersAndHandsOnTheChoice() throws Exception {
        String flow = signUp();
        addMember("李四", id("32110220100606003"));
        Activity host = start(MemberOfFamilyActivity.class);
        // With mode 1 the dialog has a manual-entry section; with mode 2, built below, that
        // section is hidden.
        FamilyMemberDialog dialog = new FamilyMemberDialog(host, flow, "1");
        List<String> got = new ArrayList<>();
        dialog.show();
        // Each callback appends to got, so the final assertion checks both which callbacks ran and
        // their order.
        dialog.setListener(new FamilyMemberDialog.FamilyMemberListener() {
            public void onMemberSelected(FamilyListBean.RecordBean member) { got.add(member.getName()); }
            public void cancel() { got.add("cancel"); }
            public void onAddMember() { got.add("add"); }
            public void onManualInput(String name, String idCard) { got.add(name + idCard); }
        });
        ListView list = members(dialog.findViewById(R.id.lv_family_member), 2);
        list.performItemClick(null, 1, 1);
        // Empty manual fields are refused with a toast, and no listener is called. Filled fields
        // reach onManualInput unchanged.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请填写姓名和身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_dialog_name)).setText("王五");
        ((EditText) dialog.findViewById(R.id.et_dialog_id_card)).setText("X1");
        dialog.findViewById(R.id.tv_confirm).performClick();
        dialog.findViewById(R.id.tv_add_member).performClick();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals(List.of("李四", "王五X1", "add", "cancel"), got);
        FamilyMemberDialog booking = new FamilyMemberDialog(host, flow, "2");
        booking.show();
        assertEquals(View.GONE, booking.findViewById(R.id.ll_manual).getVisibility());
    }

    @Test
    public void listsWithoutAnAccountShowTheRefusal() {
        // With patientFlow empty, each view refuses in its own way. The list shows the
        // missing-user message in its load status. CommonContactsActivity toasts at once. The
        // dialog, given a flow the server does not know, toasts once the reply arrives.
        PreferenceUtil.put("patientFlow", "");
        MemberOfFamilyActivity family = start(MemberOfFamilyActivity.class);
        waitFor(() -> texts(family.findViewById(R.id.load_status)).length() > 0);
        assertEquals("缺少参数：用户\n", texts(family.findViewById(R.id.load_status)));
        start(CommonContactsActivity.class);
        assertEquals("请先登入", ShadowToast.getTextOfLatestToast());
        FamilyMemberDialog dialog = new FamilyMemberDialog(family, "U-none", "1");
        dialog.show();
        toast("用户不存在，请重新登录");
    }
}

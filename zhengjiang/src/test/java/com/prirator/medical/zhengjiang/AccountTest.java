/*
 * Drives app (b)'s account screens through Robolectric against the in-process server, then checks
 * both what the screens show and the server state the app wrote to. Sign-up and login helpers
 * build on click(), which clears toasts and pending started activities before each tap. As a
 * result, toast() and next() see only what that tap caused. Typed codes come from the server's SMS
 * record, and ID numbers get a valid check character from id(), so a test can use fresh phones
 * without colliding with the seeded account.
 */
package com.prirator.medical.zhengjiang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.prirator.medical.zhengjiang.ui.activity.AboutUsActivity;
import com.prirator.medical.zhengjiang.ui.MainActivity;
import com.prirator.medical.zhengjiang.ui.activity.ChangePasswordActivity;
import com.prirator.medical.zhengjiang.ui.activity.FaceActivity;
import com.prirator.medical.zhengjiang.ui.activity.ForgotPasswordActivity;
import com.prirator.medical.zhengjiang.ui.activity.IdCardActivity;
import com.prirator.medical.zhengjiang.ui.activity.LoginActivity;
import com.prirator.medical.zhengjiang.ui.activity.RegisterActivity;
import com.prirator.medical.zhengjiang.ui.activity.SettingActivity;
import com.prirator.medical.zhengjiang.ui.activity.SystemSettingActivity;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

import server.Json;
import server.State;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Accounts of app (b) — sign-up, login, password reset, phone change, profile and settings. */
public class AccountTest extends AppTest {
    /**
     * An account already present in the server's seeded state: 张三 with patientFlow "U1" and the ID
     * number checked in logInBySmsCode.
     */
    private static final String SEEDED = "13800000001", SEEDED_PASSWORD = "abc123!";

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Reset first, so that a toast checked afterwards comes from this tap and not from an earlier
     * step.
     */
    private static void click(Activity a, int id) {
        ShadowToast.reset();
        // Each call pops one recorded start and returns null once none are left, so the empty loop
        // drains them all.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // only what this click starts is looked at
        }
        a.findViewById(id).performClick();
        // Runs the work the tap posted to the main thread before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toast(String text) {
        // Polls through AppTest.waitFor, which keeps idling the looper, so a toast raised after a
        // server answer still arrives within the 10 s limit.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String next(Activity a) {
        // Pops the next recorded start; this throws a NullPointerException when the tap started
        // nothing.
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName();
    }

    /** The code the server sent to this phone (the user reads it from the SMS). */
    private static String sms(String phone) {
        // Read straight from the server's state for that phone, so the test types exactly the code
        // that was issued.
        return Json.s(server().state().sms.get(phone), "code");
    }

    private static JsonObject user(String phone) {
        return State.find(server().state().users, "mobile", phone);
    }

    /** Sign-up through the app's screens: phone and SMS code, agreement, real name, password. */
    private static void signUp(String phone, String idnum, String password) {
        // Each screen is reached through startNext, so a step that fails to start the next screen
        // stops the sign-up at an assertNotNull failure.
        Activity register = start(RegisterActivity.class);
        type(register, R.id.et_phone, phone);
        click(register, R.id.tv_login_validate);
        // The code can be read only after this toast, because the server answer that stores it is
        // what raises the toast.
        toast("验证码获取成功!");
        type(register, R.id.et_verification_code, sms(phone));
        ((CheckBox) register.findViewById(R.id.ck_is_chicked)).setChecked(true);
        click(register, R.id.btn_click);
        Activity certification = startNext(register);
        type(certification, R.id.et_name, "李四");
        type(certification, R.id.et_id_card, idnum);
        click(certification, R.id.btn_click);
        Activity password2 = startNext(certification);
        type(password2, R.id.et_password, password);
        type(password2, R.id.et_password_again, password);
        click(password2, R.id.btn_click);
        toast("注册成功");
        // A finished sign-up sends the user on to the main screen.
        assertEquals(".ui.MainActivity", next(password2));
    }

    /** Password login; waits until the screen is left (success) or a message shows (failure). */
    private static LoginActivity login(String user, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_username, user);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        // click() cleared the toasts, so any non-null toast here is this login's failure message.
        // The caller tells success from failure by isFinishing().
        waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    @Test
    public void signUpMakesAnAccountThatLogsIn() {
        String phone = "13900000101";
        signUp(phone, id("32010219900101003"), "abc123");
        // Sign-up alone stores the phone in preferences, before any login.
        assertEquals(phone, PreferenceUtil.get("Phone", ""));
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_mine);
        // Right after sign-up the mine tab still shows the logged-out label.
        assertTrue(texts(main.findViewById(R.id.fl_home)).contains("未登录"));
        android.view.ViewGroup entries = main.findViewById(R.id.ll_mine_entries);
        // texts() ends each TextView with a newline, so an entry whose whole text is that label
        // matches "常用就诊人\n".
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (texts(entries.getChildAt(i)).equals("常用就诊人\n")) entries.getChildAt(i).performClick();
        }
        // A protected entry tapped while logged out asks for login for a result with request code
        // 7, the same code the user card uses.
        assertEquals(7, shadowOf(main).getNextStartedActivityForResult().requestCode);
        // Logging in with the password chosen at sign-up must close the login screen.
        assertTrue(login(phone, "abc123").isFinishing());
        assertEquals("李四", PreferenceUtil.get("UserName", ""));
        // The patientFlow kept on the device must be the one the server gave this user.
        assertEquals(Json.s(user(phone), "patientFlow"), PreferenceUtil.get("patientFlow", ""));
        // Switching tabs away and back rebuilds the mine view so it can show the name stored at
        // login.
        click(main, R.id.rb_home);
        click(main, R.id.rb_mine);
        assertTrue(texts(main.findViewById(R.id.fl_home)).contains("李四"));
    }

    @Test
    public void signUpRefusesRegisteredPhoneWrongCodeBadIdAndWeakPassword() {
        Activity register = start(RegisterActivity.class);
        // A three-digit number is refused with a toast, before any registered-phone dialog can
        // appear.
        type(register, R.id.et_phone, "123");
        click(register, R.id.tv_login_validate);
        toast("手机号码不正确");
        type(register, R.id.et_phone, SEEDED);
        click(register, R.id.tv_login_validate);
        // A registered phone is refused with a dialog instead of a toast, so the test waits for
        // the dialog and reads its text.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("此手机号已完成注册"));

        String phone = "13900000102";
        type(register, R.id.et_phone, phone);
        click(register, R.id.tv_login_validate);
        toast("验证码获取成功!");
        // Picks a code that cannot match the sent one: "111111" if the server sent "000000",
        // otherwise "000000".
        type(register, R.id.et_verification_code, "000000".equals(sms(phone)) ? "111111" : "000000");
        click(register, R.id.btn_click);
        toast("验证码错误");
        type(register, R.id.et_verification_code, sms(phone));
        click(register, R.id.btn_click);
        // A correct code still cannot proceed until the agreement box is checked.
        toast("请查看用户协议和隐私政策");
        ((CheckBox) register.findViewById(R.id.ck_is_chicked)).setChecked(true);
        click(register, R.id.btn_click);
        Activity certification = startNext(register);
        type(certification, R.id.et_name, "李四");
        // The check character id() computes is replaced by one that differs from it: if the valid
        // number ends in 0 a 1 is typed, otherwise a 0, so the number is always invalid.
        type(certification, R.id.et_id_card, id("32010219900101001").endsWith("0") ? "320102199001010011" : "320102199001010010");
        click(certification, R.id.btn_click);
        toast("身份证号码不正确");
        type(certification, R.id.et_id_card, id("32010219900101011"));
        click(certification, R.id.btn_click);
        Activity password2 = startNext(certification);
        // Six letters with no digit break the letters-and-digits rule.
        type(password2, R.id.et_password, "abcdef");
        type(password2, R.id.et_password_again, "abcdef");
        click(password2, R.id.btn_click);
        toast("密码为6-16为字母和数字");
        // A valid second entry that differs from the first is refused as a mismatch.
        type(password2, R.id.et_password_again, "abc1234");
        click(password2, R.id.btn_click);
        toast("两次密码不一致,请重新输入");
    }

    @Test
    public void mineTabLeadsToLoginByPasswordAndShowsTheUser() {
        // Should the wrong password log in by mistake, null is compared and the assertion fails.
        assertEquals("账号或密码错误", login(SEEDED, "wrong1").isFinishing() ? null : ShadowToast.getTextOfLatestToast());
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_mine);
        click(main, R.id.ll_user_card);
        // The user card asks for login for a result with request code 7, and the login screen is
        // started from that same Intent.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(7, asked.requestCode);
        LoginActivity login = start(LoginActivity.class, asked.intent);
        type(login, R.id.et_username, SEEDED);
        type(login, R.id.et_password, SEEDED_PASSWORD);
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        // "U1" is the seeded account's patientFlow on the server.
        assertEquals("U1", PreferenceUtil.get("patientFlow", ""));
        click(main, R.id.rb_home);
        // Robolectric does not pass the login result back by itself, so it is handed to the main
        // screen here, as the system would do when login finishes.
        shadowOf(main).receiveResult(asked.intent, shadowOf(login).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(main.findViewById(R.id.fl_home)).contains("张三"));
    }

    @Test
    public void logInBySmsCode() {

        LoginActivity byCode = start(LoginActivity.class);
        ((CheckBox) byCode.findViewById(R.id.cb_fast_login)).setChecked(true);
        type(byCode, R.id.et_phone, "13900000199");
        click(byCode, R.id.tv_login_validate);
        // An unregistered phone is refused before any code is sent.
        toast("该手机号码还未注册请去注册!");
        type(byCode, R.id.et_phone, SEEDED);
        click(byCode, R.id.tv_login_validate);
        toast("验证码获取成功!");
        click(byCode, R.id.btn_login);
        // Tapping login with an empty code field only raises a prompt.
        toast("请输入验证码!");
        type(byCode, R.id.et_verification_code, sms(SEEDED));
        click(byCode, R.id.btn_login);
        waitFor(byCode::isFinishing);
        // The seeded account's ID number lands in preferences after a code login, the same as
        // after a password login.
        assertEquals("320102198001011238", PreferenceUtil.get("IdCardNumber", ""));
    }

    @Test
    public void forgotPasswordSetsANewPasswordThatPassesTheRule() {
        String phone = "13900000103";
        signUp(phone, id("32010219900101020"), "abc123");
        Activity forgot = start(ForgotPasswordActivity.class);
        type(forgot, R.id.et_phone, phone);
        click(forgot, R.id.register_tv_validate);
        toast("验证码发送成功!");
        type(forgot, R.id.register_et_proving, sms(phone));
        click(forgot, R.id.btn_click);
        // The reset screen is started only after the server accepts the code, so the test waits
        // for the start before taking it.
        waitFor(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        Activity reset = startNext(forgot);
        type(reset, R.id.register_et_password, "abc123");
        type(reset, R.id.register_et_password_again, "abc123");
        click(reset, R.id.btn_click);
        // "abc123" passed the sign-up rule but is refused here, because the reset rule also asks
        // for a special character.
        toast("请输入包含数字、特殊符号和字母的6-16位密码");
        type(reset, R.id.register_et_password, "new123#");
        type(reset, R.id.register_et_password_again, "new123#");
        click(reset, R.id.btn_click);
        waitFor(reset::isFinishing);
        assertEquals(".ui.activity.LoginActivity", next(reset));
        // The left operand is evaluated before login() runs. The old password's toast is compared
        // only when no toast is pending and that login fails; any other case yields "", which
        // fails the assertion.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast() == null && !login(phone, "abc123").isFinishing() ? ShadowToast.getTextOfLatestToast() : "");
        assertTrue(login(phone, "new123#").isFinishing());
    }

    @Test
    public void changePhoneFromSettingsTakesOnlyAnUnregisteredPhone() {
        String phone = "13900000104", newPhone = "13900000105";
        signUp(phone, id("32010219900101038"), "abc123");
        login(phone, "abc123");
        Activity setting = start(SettingActivity.class);
        // Opens the phone-change screen from the settings page of the account that is logged in.
        click(setting, R.id.iv_change_phone);
        Activity change = startNext(setting);
        type(change, R.id.et_phone, SEEDED);
        click(change, R.id.tv_login_validate);
        // A phone already on the server, here the seeded one, is refused before a code is sent.
        toast("该手机号码已被注册!");
        type(change, R.id.et_phone, newPhone);
        click(change, R.id.tv_login_validate);
        toast("验证码发送成功!");
        click(change, R.id.btn_click);
        // Tapping submit with an empty code is refused with a toast.
        toast("验证码不能为空");
        type(change, R.id.et_verification_code, sms(newPhone));
        click(change, R.id.btn_click);
        toast("手机号修改成功，请重新登录");
        // A changed phone ends the session, so the user is sent to login.
        assertEquals(".ui.activity.LoginActivity", next(change));
        assertTrue(login(newPhone, "abc123").isFinishing());
        // Logging in with the new phone stores it as the device's phone.
        assertEquals(newPhone, PreferenceUtil.get("Phone", ""));
    }

    @Test
    public void profileShowsTheUserAndUploadsAPickedHeadPhoto() throws Exception {
        String phone = "13900000106";
        signUp(phone, id("32010219900101046"), "abc123");
        login(phone, "abc123");
        Activity setting = start(SettingActivity.class);
        String shown = texts(setting.getWindow().getDecorView());
        // The profile masks the middle of the phone, and the birth date is read from digits 7–14
        // of the ID. The ID's 17th digit, 6, is even, and the profile shows 女.
        assertTrue(shown, shown.contains("李四") && shown.contains("139****0106") && shown.contains("1990年01月01日") && shown.contains("女"));

        click(setting, R.id.iv_pic_head);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tv_album).performClick();
        Intent gallery = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // the gallery answers as a device does, with a content Uri
        Uri photo = Uri.parse("content://media/external/images/media/7");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // Robolectric's content resolver hands these bytes to whoever opens the Uri, so the app
        // reads them as the picked photo.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(bytes));
        shadowOf(setting).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        toast("头像修改成功");
        String url = Json.s(user(phone), "headUrl");
        assertEquals(url, PreferenceUtil.get("Photo", ""));
        // The server files each upload under the last path segment of the returned headUrl, and
        // those bytes must match the ones picked.
        assertArrayEquals(bytes, server().state().files.get(url.substring(url.lastIndexOf('/') + 1)));

        // 拍照: the camera writes its photo through the Uri it is handed and answers with no data
        click(setting, R.id.iv_pic_head);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        Intent camera = shadowOf(setting).getNextStartedActivityForResult().intent;
        // The app supplies the Uri the camera writes to. Writing the bytes there before answering
        // copies what a device camera does.
        Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        byte[] taken = {(byte) 0xFF, (byte) 0xD8, 4, 5, 6};
        try (java.io.OutputStream out = setting.getContentResolver().openOutputStream(output)) {
            out.write(taken);
        }
        // No data Intent comes back, so the app must read the photo from the output Uri it chose.
        shadowOf(setting).receiveResult(camera, Activity.RESULT_OK, null);
        toast("头像修改成功");
        url = Json.s(user(phone), "headUrl");
        assertArrayEquals(taken, server().state().files.get(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void systemSettingsChangePasswordAboutPagesAndLogOut() {
        String phone = "13900000107";
        signUp(phone, id("32010219900101054"), "abc123");
        login(phone, "abc123");
        Activity settings = start(SystemSettingActivity.class);
        click(settings, R.id.rl_about_us);
        // The about page shows the version label read from its app_version view.
        assertEquals("版本号 : V1.0.0", ((TextView) startNext(settings).findViewById(R.id.app_version)).getText().toString());
        click(settings, R.id.rl_xieyi);
        assertEquals(".ui.activity.UserAgreementActivity", next(settings));
        click(settings, R.id.rl_zhengce);
        // The privacy page is loaded from the server that AppTest points the app at.
        assertTrue(shadowOf(settings).getNextStartedActivity().getStringExtra("url").startsWith(server().baseUrl()));

        click(settings, R.id.rl_login_psd);
        ChangePasswordActivity change = (ChangePasswordActivity) startNext(settings);
        type(change, R.id.et_old_password, "wrong1#");
        type(change, R.id.et_password, "pass12#");
        type(change, R.id.et_password_again, "pass12#");
        click(change, R.id.btn_click);
        // A wrong old password is refused; the new password fields are kept for the retry.
        toast("原密码错误");
        type(change, R.id.et_old_password, "abc123");
        click(change, R.id.btn_click);
        toast("密码修改成功");

        // The logout button returns the user to the main screen.
        click(settings, R.id.btn_click);
        MainActivity main = (MainActivity) startNext(settings);
        click(main, R.id.rb_mine);
        assertTrue(texts(main.findViewById(R.id.fl_home)).contains("未登录"));
        // Logging out empties patientFlow and sets IsAuto to "0" in preferences.
        assertEquals("", PreferenceUtil.get("patientFlow", ""));
        assertEquals("0", PreferenceUtil.get("IsAuto", ""));
        // After the change, only the new password logs in.
        assertTrue(login(phone, "pass12#").isFinishing());
    }

    @Test
    public void residentCardShowsTheUserAndItsQrCodeAndFaceFormValidates() throws Exception {
        login(SEEDED, SEEDED_PASSWORD);
        String card = texts(start(IdCardActivity.class).getWindow().getDecorView());
        // The card masks the middle of the seeded ID number and keeps its first four and last four
        // characters.
        assertTrue(card, card.contains("姓名: 张三") && card.contains("卡号: 3201***********1238"));
        String qr = PreferenceUtil.get("QrcodeUrl", "").toString();
        assertTrue(qr.startsWith(server().baseUrl()));
        // The QR image is downloaded from the server, and ZXing decodes its pixels; the decoded
        // text must be the e-card number stored at login.
        BufferedImage png = ImageIO.read(new URL(qr));
        int[] pixels = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
        assertEquals(PreferenceUtil.get("ECardNumber", ""), new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(png.getWidth(), png.getHeight(), pixels)))).getText());

        Activity face = start(FaceActivity.class);
        click(face, R.id.modeLl);
        // The face form checks the name first.
        toast("用户姓名不能为空");
        type(face, R.id.et_name, "张三");
        // The seeded ID with its last character changed, so only its check character is wrong.
        type(face, R.id.et_idNo, "320102198001011239");
        click(face, R.id.modeLl);
        toast("用户证件号错误");
    }
}

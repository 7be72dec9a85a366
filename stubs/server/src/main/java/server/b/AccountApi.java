package server.b;

import server.Fail;
import server.Json;
import server.Req;
import server.State;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.List;

/** Stand-in for the hospital backend: app (b)'s accounts, SMS codes and profile. */
public final class AccountApi {
    private AccountApi() {}

    static JsonObject byMobile(Req r, String mobile) {
        return State.find(r.st.users, "mobile", mobile);
    }

    /** The account named by patientFlow; refuses the call when there is none. */
    static JsonObject user(Req r) {
        JsonObject u = State.find(r.st.users, "patientFlow", r.need("用户", "patientFlow"));
        if (u == null) throw new Fail("用户不存在，请重新登录");
        return u;
    }

    static String mobile(Req r) {
        String m = r.need("手机号", "mobile", "phone", "phoneNumber");
        if (!m.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        return m;
    }

    static JsonObject profile(Req r, JsonObject u) {
        String id = Json.s(u, "idnum");
        return Json.obj("patientFlow", Json.s(u, "patientFlow"), "name", Json.s(u, "name"), "idcardType", "01", "idcardNumber", id,
                "sex", Json.s(u, "sex"), "birthday", Json.s(u, "birthday"), "certification", Json.s(u, "certification"),
                "createDateTime", Json.s(u, "createDateTime"), "mobile", Json.s(u, "mobile"),
                "qrcodeUrl", r.host + "/qrcode/" + Json.s(u, "patientFlow"), "bankCardNumber", "", "ecardNumber", ecard(u),
                "photoUrl", Json.s(u, "headUrl"), "idcardFrontUrl", "", "idcardBackUrl", "",
                "expiryDate", State.today().plusYears(10).format(State.DAY), "headUrl", Json.s(u, "headUrl"));
    }

    /** The account's resident health card number. */
    static String ecard(JsonObject u) {
        return "E" + Json.s(u, "idnum");
    }

    /** Page /qrcode/<patientFlow>: the account's card number (ecardNumber) as a QR code PNG. */
    public static Object qrcodePage(Req r) {
        JsonObject u = State.find(r.st.users, "patientFlow", r.name);
        if (u == null) throw new Fail("用户不存在");
        try {
            BitMatrix m = new QRCodeWriter().encode(ecard(u), BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            return png.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** getPatient {mobile}: the account with this mobile (empty record when none). */
    public static Object getPatient(Req r) {
        JsonObject u = byMobile(r, mobile(r));
        if (u == null) return B.list(List.of());
        JsonObject o = Json.pick(u, "patientFlow", "mobile", "name", "sex", "birthday", "idnum");
        o.addProperty("userName", Json.s(u, "mobile"));
        o.addProperty("password", "");
        o.addProperty("idtype", "01");
        return B.list(List.of(o));
    }

    /** getProving {mobile}: a new SMS code for the mobile, returned in the reply (no SMS gateway here). */
    public static Object getProving(Req r) {
        String m = mobile(r);
        return B.data(Json.obj("mobile", m, "verificationCode", r.st.newSms(m)));
    }

    /** login {userName (mobile or ID number), password, loginType ("01" password, "02" SMS), code}. */
    public static Object login(Req r) {
        String name = r.need("账号", "userName", "mobile", "phone", "idnum");
        JsonObject u = byMobile(r, name);
        if (u == null) u = State.find(r.st.users, "idnum", name.toUpperCase());
        if (u == null) throw new Fail("该账号未注册");
        if (r.s("loginType").equals("02")) r.st.checkSms(Json.s(u, "mobile"), r.s("code", "verificationCode", "proving"));
        else if (!Json.s(u, "password").equals(r.s("password"))) throw new Fail("账号或密码错误");
        return B.data(profile(r, u));
    }

    /** register {password, mobile, proving, name, idnum}: a new account after the SMS code is checked. */
    public static Object register(Req r) {
        String m = mobile(r), id = r.need("身份证号", "idnum", "idcardNumber").toUpperCase(), pwd = r.need("密码", "password");
        String name = r.need("姓名", "name");
        if (!State.validId(id)) throw new Fail("身份证号不正确");
        if (byMobile(r, m) != null) throw new Fail("该手机号已注册");
        if (State.find(r.st.users, "idnum", id) != null) throw new Fail("该身份证号已注册");
        r.st.checkSms(m, r.s("proving", "code", "verificationCode"));
        JsonObject u = Json.obj("patientFlow", r.st.id("U"), "mobile", m, "password", pwd, "name", name, "idnum", id,
                "sex", State.sexOf(id), "birthday", State.birthOf(id), "certification", "", "createDateTime", State.now(), "headUrl", "");
        r.st.users.add(u);
        return B.data(Json.obj("patientFlow", Json.s(u, "patientFlow"), "mobile", m, "password", ""));
    }

    /** resetPassword {patientFlow, password}. */
    public static Object resetPassword(Req r) {
        JsonObject u = user(r);
        u.addProperty("password", r.need("密码", "password"));
        return B.ok("密码重置成功");
    }

    /** changePassword {patientFlow, oldPassword, password}. */
    public static Object changePassword(Req r) {
        JsonObject u = user(r);
        if (!Json.s(u, "password").equals(r.s("oldPassword"))) throw new Fail("原密码错误");
        u.addProperty("password", r.need("新密码", "password", "newPassword"));
        return B.ok("密码修改成功");
    }

    /** changePhone {patientFlow, mobile (new), proving}. */
    public static Object changePhone(Req r) {
        JsonObject u = user(r);
        String m = mobile(r);
        if (byMobile(r, m) != null) throw new Fail("该手机号已被使用");
        r.st.checkSms(m, r.s("proving", "code", "verificationCode"));
        u.addProperty("mobile", m);
        return B.ok("手机号修改成功，请重新登录");
    }

    /** uploadHeadPhoto {patientFlow, file (multipart) or image/headPhoto (Base64)}: the picture is served at /files/. */
    public static Object uploadHeadPhoto(Req r) {
        JsonObject u = user(r);
        String b64 = r.s("image", "headPhoto", "file", "photo");
        if (r.file == null && b64.isEmpty()) throw new Fail("请选择图片");
        String url = r.file != null ? store(r, r.file) : store(r, b64);
        u.addProperty("headUrl", url);
        return B.data(Json.obj("headUrl", url));
    }

    /** getFaceToken (GET): a ticket for the face check, recorded nowhere else (the face service itself is outside). */
    public static Object getFaceToken(Req r) {
        String order = r.st.id("FACE");
        return B.data(Json.obj("userId", r.s("patientFlow"), "transactionTime", State.now(), "code", "0", "msg", "成功",
                "random", r.st.digits(32), "orderNo", order, "sign", Integer.toHexString(order.hashCode()),
                "tickets", List.of(Json.obj("value", r.st.digits(16), "expire_in", "3600", "expire_time", State.now()))));
    }

    static String store(Req r, String base64) {
        try {
            return store(r, Base64.getMimeDecoder().decode(base64.replaceFirst("^data:[^,]*,", "")));
        } catch (IllegalArgumentException e) {
            throw new Fail("图片格式不正确");
        }
    }

    static String store(Req r, byte[] data) {
        String name = r.st.id("IMG") + ".jpg";
        r.st.files.put(name, data);
        return r.host + "/files/" + name;
    }
}

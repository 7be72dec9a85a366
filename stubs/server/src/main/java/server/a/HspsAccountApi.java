package server.a;

import server.Fail;
import server.Json;
import server.Req;
import server.State;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the hospital backend: app (a)'s accounts (by ID number), SMS codes (printed), sessions,
 * patients (常用就诊人, the holder first) and hospital cards.
 */
public final class HspsAccountApi {
    private HspsAccountApi() {}

    static JsonObject byPhoneOrId(Req r, String key) {
        JsonObject u = State.find(r.st.aUsers, "phoneNumber", key);
        return u != null ? u : State.find(r.st.aUsers, "idNo", key.toUpperCase());
    }

    /** The account of the body's sessionId; refuses the call when the session is unknown. */
    public static JsonObject acct(Req r) {
        JsonObject u = r.st.sessions.get(r.s("sessionId"));
        if (u == null) throw new Fail("登录已失效，请重新登录");
        return u;
    }

    /** getCheckCodeByPlt / getCheckCode {userId, phoneNumber, businessType}: type 2 sends to the phone on file of account userId. */
    public static Object getCheckCode(Req r) {
        String type = r.s("businessType").isEmpty() ? "1" : r.s("businessType"), phone = r.s("phoneNumber");
        if (type.equals("2")) {
            JsonObject u = byPhoneOrId(r, r.need("身份证号", "userId"));
            if (u == null) throw new Fail("该用户未注册");
            phone = Json.s(u, "phoneNumber");
        }
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        r.st.newSms(phone + "#" + type);
        return Json.obj("phoneNumber", phone, "body", Json.obj("validateId", r.st.id("V")));
    }

    /** canUserRegisterByPlt {phoneNumber, verifyCode}: checks the code, remembers the phone as verified. */
    public static Object canUserRegisterByPlt(Req r) {
        String phone = r.need("手机号", "phoneNumber");
        r.st.checkSms(phone + "#1", r.s("verifyCode"));
        r.st.sms.put("verified#" + phone, Json.obj("until", System.currentTimeMillis() + 30 * 60_000L));
        return Json.obj("isAccountExist", State.find(r.st.aUsers, "phoneNumber", phone) != null ? "1" : "0");
    }

    static void checkMinor(String id, String guarder) {
        if (State.age(id) < 16 && guarder.isEmpty()) throw new Fail("1035", "未满16周岁，请填写监护人身份证号");
        if (!guarder.isEmpty() && !State.validId(guarder)) throw new Fail("监护人身份证号不正确");
    }

    /** userRegisterByPlt {phoneNumber, name, idNo, guarderIdNo, userPassword (md5)}: the phone must be verified just before. */
    public static Object userRegisterByPlt(Req r) {
        String phone = r.need("手机号", "phoneNumber"), id = r.need("身份证号", "idNo").toUpperCase(), guarder = r.s("guarderIdNo").toUpperCase();
        JsonObject ok = r.st.sms.get("verified#" + phone);
        if (ok == null || ok.get("until").getAsLong() < System.currentTimeMillis()) throw new Fail("手机号未验证，请重新获取验证码");
        if (!State.validId(id)) throw new Fail("身份证号不正确");
        if (State.find(r.st.aUsers, "phoneNumber", phone) != null) throw new Fail("该手机号已注册");
        if (State.find(r.st.aUsers, "idNo", id) != null) throw new Fail("该身份证号已注册");
        checkMinor(id, guarder);
        JsonObject u = Json.obj("pltUserId", r.st.id("P"), "idNo", id, "name", r.need("姓名", "name"), "phoneNumber", phone,
                "accountNo", phone, "userPassword", r.need("密码", "userPassword"), "guarderIdNo", guarder, "sex", State.sexOf(id));
        r.st.aUsers.add(u);
        r.st.sms.remove("verified#" + phone);
        return Json.obj("userId", Json.s(u, "pltUserId"));
    }

    /** userLoginByPlt {phoneNumber | accountNo | userId, userPassword | password}: a new session; no loginTime, so the app stamps its own (millis). */
    public static Object userLoginByPlt(Req r) {
        JsonObject u = byPhoneOrId(r, r.need("账号", "phoneNumber", "accountNo", "userId"));
        if (u == null) throw new Fail("该用户未注册");
        if (!Json.s(u, "userPassword").equals(r.s("userPassword", "password"))) throw new Fail("手势密码错误");
        String sid = r.st.id("S") + r.st.digits(12);
        r.st.sessions.put(sid, u);
        JsonObject o = Json.pick(u, "idNo", "name", "phoneNumber", "pltUserId", "accountNo", "sex", "guarderIdNo");
        o.addProperty("sessionId", sid);
        return o;
    }

    /** passwordResetByPlt {userId (ID number), verifyCode (type 2), newUserPassword}: old sessions end. */
    public static Object passwordResetByPlt(Req r) {
        JsonObject u = byPhoneOrId(r, r.need("身份证号", "userId"));
        if (u == null) throw new Fail("该用户未注册");
        r.st.checkSms(Json.s(u, "phoneNumber") + "#2", r.s("verifyCode"));
        u.addProperty("userPassword", r.need("密码", "newUserPassword"));
        r.st.sessions.values().removeIf(s -> s == u);
        return new JsonObject();
    }

    static List<JsonObject> patients(Req r, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        out.add(Json.obj("patientName", Json.s(u, "name"), "patientID", Json.s(u, "idNo"), "patientPhoneNum", Json.s(u, "phoneNumber"),
                "guarderIdNo", Json.s(u, "guarderIdNo")));
        for (JsonObject p : r.st.patients)
            if (Json.s(p, "owner").equals(Json.s(u, "idNo"))) out.add(Json.pick(p, "patientName", "patientID", "patientPhoneNum", "guarderIdNo"));
        return out;
    }

    /** searchCommonlyUsers {userId, sessionId}. */
    public static Object searchCommonlyUsers(Req r) {
        return A.body(patients(r, acct(r)));
    }

    /** modifyCommonlyUser {userID, patientName, patientID, patientPhoneNum, guarderIdNo, typeId (1 add, 2 edit, 3 delete), verifyCode, sessionId}. */
    public static Object modifyCommonlyUser(Req r) {
        JsonObject u = acct(r);
        String id = r.need("身份证号", "patientID").toUpperCase(), type = r.s("typeId"), phone = r.s("patientPhoneNum");
        JsonObject p = null;
        for (JsonObject x : r.st.patients) if (Json.s(x, "owner").equals(Json.s(u, "idNo")) && Json.s(x, "patientID").equals(id)) p = x;
        boolean self = id.equals(Json.s(u, "idNo"));
        if (type.equals("1")) {
            if (!State.validId(id)) throw new Fail("身份证号不正确");
            if (self || p != null) throw new Fail("该就诊人已添加");
            checkMinor(id, r.s("guarderIdNo"));
            r.st.checkSms(phone + "#1", r.s("verifyCode"));
            r.st.patients.add(Json.obj("owner", Json.s(u, "idNo"), "patientName", r.need("姓名", "patientName"), "patientID", id,
                    "patientPhoneNum", phone, "guarderIdNo", r.s("guarderIdNo").toUpperCase()));
        } else if (type.equals("2") || type.equals("3")) {
            if (!self && p == null) throw new Fail("就诊人不存在");
            if (type.equals("3") && self) throw new Fail("不能删除本人");
            if (type.equals("3")) r.st.patients.remove(p);
            else if (!phone.isEmpty()) {
                if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
                (self ? u : p).addProperty(self ? "phoneNumber" : "patientPhoneNum", phone);
                if (self) u.addProperty("accountNo", phone);
            }
        } else throw new Fail("操作类型不正确");
        return A.body(patients(r, u));
    }

    /** The patient's cards: a social-security card (医保卡, usable everywhere) is opened for him on first use. */
    static List<JsonObject> cards(Req r, String patientId) {
        if (!State.validId(patientId)) throw new Fail("身份证号不正确");
        List<JsonObject> mine = server.Json.filter(r.st.cards, c -> Json.s(c, "patientId").equals(patientId));
        if (mine.isEmpty()) {
            String no = "32" + patientId.substring(6, 14);
            JsonObject c = Json.obj("flow", r.st.id("CARD"), "patientId", patientId, "userId", patientId, "cardNo", no, "sbNo", no,
                    "cardNoType", "1", "cardType", "1", "cardName", "医保卡", "blh", "", "openSiFlag", "1", "siFlag", "1", "verifyFlag", "1",
                    "isDefault", "1", "canInput", "1", "rangeValue", "", "canRelation", "1", "hosCode", "", "hosName", "", "hosNum", 0,
                    "hosList", new ArrayList<>());
            r.st.cards.add(c);
            mine.add(c);
        }
        return mine;
    }

    /** A card used for a booking becomes linked to that hospital (its hosList). */
    static void linkCard(Req r, String patientId, String cardNo, JsonObject sch) {
        JsonObject c = State.find(cards(r, patientId), "cardNo", cardNo);
        String hos = Json.s(sch, "hosCode");
        if (c == null || c.getAsJsonArray("hosList").toString().contains("\"" + hos + "\"")) return;
        c.getAsJsonArray("hosList").add(Json.obj("hosCode", hos, "hosName", Json.s(sch, "hosName")));
        c.addProperty("hosNum", c.getAsJsonArray("hosList").size());
    }

    /** getUserRegisterCardNewList / getRegisterCardList {userId (patient's ID), operUserId, hospitalCode ("" all)}. */
    public static Object getUserRegisterCardNewList(Req r) {
        return A.body(cards(r, r.need("身份证号", "userId").toUpperCase()));
    }

    /** searchCardNo {hospitalCode, userId (patient's ID), sessionId}: the cards usable at that hospital. */
    public static Object searchCardNo(Req r) {
        acct(r);
        if (r.st.hospital(r.s("hospitalCode")) == null) throw new Fail("医院不存在");
        return A.body(cards(r, r.need("身份证号", "userId").toUpperCase()));
    }

    /** addUserRegisterCardNew {hospitalCode, cardNo, userId (patient's ID), operUserId, sessionId}: links the card to the hospital. */
    public static Object addUserRegisterCardNew(Req r) {
        acct(r);
        JsonObject h = r.st.hospital(r.need("医院", "hospitalCode"));
        if (h == null) throw new Fail("医院不存在");
        JsonObject c = State.find(cards(r, r.need("身份证号", "userId", "patientId").toUpperCase()), "cardNo", r.s("cardNo"));
        if (c == null) throw new Fail("就诊卡不存在");
        if (!Json.s(c, "canRelation").equals("1")) throw new Fail("该卡不能关联医院");
        if (c.getAsJsonArray("hosList").toString().contains("\"" + Json.s(h, "hosCode") + "\"")) throw new Fail("该卡已关联此医院");
        c.getAsJsonArray("hosList").add(Json.obj("hosCode", Json.s(h, "hosCode"), "hosName", Json.s(h, "hosName")));
        c.addProperty("hosNum", c.getAsJsonArray("hosList").size());
        return new JsonObject();
    }
}

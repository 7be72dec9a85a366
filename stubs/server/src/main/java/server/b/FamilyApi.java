package server.b;

import server.Fail;
import server.Json;
import server.Req;
import server.State;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the hospital backend: app (b)'s family members (就诊人); the account holder is always the first. */
public final class FamilyApi {
    private FamilyApi() {}

    /** getFamilyList {patientFlow}: the account holder (familyFlow = patientFlow) and the members he added. */
    public static Object getFamilyList(Req r) {
        JsonObject u = AccountApi.user(r);
        List<JsonObject> out = new ArrayList<>();
        out.add(member(Json.s(u, "patientFlow"), Json.s(u, "name"), Json.s(u, "mobile"), Json.s(u, "idnum")));
        for (JsonObject f : r.st.family)
            if (Json.s(f, "patientFlow").equals(Json.s(u, "patientFlow")))
                out.add(member(Json.s(f, "familyFlow"), Json.s(f, "name"), Json.s(f, "mobile"), Json.s(f, "idnum")));
        return B.list(out);
    }

    private static JsonObject member(String flow, String name, String mobile, String id) {
        return Json.obj("familyFlow", flow, "name", name, "mobile", mobile, "idcardNumber", id);
    }

    private static JsonObject checked(Req r, JsonObject u) {
        String id = r.need("身份证号", "idnum", "idcardNumber").toUpperCase(), mobile = r.s("mobile");
        if (!State.validId(id)) throw new Fail("身份证号不正确");
        if (!mobile.isEmpty() && !mobile.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        for (JsonObject f : r.st.family)
            if (Json.s(f, "patientFlow").equals(Json.s(u, "patientFlow")) && Json.s(f, "idnum").equals(id))
                throw new Fail("该就诊人已添加");
        if (id.equals(Json.s(u, "idnum"))) throw new Fail("不能添加本人");
        return Json.obj("idnum", id, "name", r.need("姓名", "name"), "mobile", mobile);
    }

    /** addFamily {patientFlow, idnum, name, mobile}. */
    public static Object addFamily(Req r) {
        JsonObject u = AccountApi.user(r), f = checked(r, u);
        f.addProperty("familyFlow", r.st.id("FM"));
        f.addProperty("patientFlow", Json.s(u, "patientFlow"));
        r.st.family.add(f);
        return B.ok("添加成功");
    }
}

package server.b;

import server.Fail;
import server.Json;
import server.Req;
import server.Schedules;
import server.State;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the hospital backend: app (b)'s bookings. A booking takes one place in a schedule's section;
 * its state is "1" 待就诊, "2" 已取消 (place given back); payState "0" unpaid, "1" paid, "2" refunded.
 */
public final class BookingApi {
    private BookingApi() {}

    /** Books one place for the patient and returns the new booking. */
    static JsonObject book(Req r) {
        JsonObject sch = Schedules.byId(r.st, r.need("号源", "schId", "schCode"));
        if (sch == null) throw new Fail("号源不存在或已过期");
        String id = r.need("身份证号", "idnum", "idcardNumber").toUpperCase(), pf = r.s("patientFlow");
        if (!State.validId(id)) throw new Fail("身份证号不正确");
        if (!pf.isEmpty()) {
            JsonObject u = AccountApi.user(r);
            if (!id.equals(Json.s(u, "idnum")) && r.st.family.stream().noneMatch(f -> Json.s(f, "patientFlow").equals(pf) && Json.s(f, "idnum").equals(id)))
                throw new Fail("就诊人不属于该账号");
        }
        for (JsonObject b : r.st.bookings)
            if (Json.s(b, "idnum").equals(id) && Json.s(b, "schId").equals(Json.s(sch, "schId")) && Json.s(b, "state").equals("1"))
                throw new Fail("您已预约该号源，请勿重复预约");
        JsonObject sec = Schedules.take(r.st, sch, r.s("segFlow"));
        JsonObject doc = State.find(r.st.seedList("doctors"), "docId", Json.s(sch, "docId"));
        String day = Json.s(sch, "date"), start = Json.s(sec, "startTime");
        JsonObject b = Json.obj("reservecode", r.st.id("R"), "verifyCode", r.st.digits(8), "patientFlow", pf, "idnum", id,
                "name", r.s("name"), "mobile", r.s("mobile"), "hoscode", Json.s(sch, "hosCode"), "hosName", Json.s(sch, "hosName"),
                "depId", Json.s(sch, "depId"), "depName", Json.s(sch, "depName"), "docId", Json.s(sch, "docId"),
                "docName", Json.s(sch, "docName"), "principalship", Json.s(sch, "principalship"), "specialty", Json.s(doc, "specialty"),
                "docintro", Json.s(doc, "intro"), "schId", Json.s(sch, "schId"), "segFlow", Json.s(sec, "segFlow"),
                "startTime", start, "endTime", Json.s(sec, "endTime"), "clinicTime", day, "registerFee", Json.s(sch, "fee"),
                "reservedTime", State.now(), "adviseTime", day + " " + start, "fetchTime", day + " " + start + "前",
                "latestTakeTime", day + " " + Json.s(sec, "endTime"), "state", "1", "payState", "0", "hosNo", r.st.digits(4));
        r.st.bookings.add(b);
        return b;
    }

    static JsonObject booking(Req r) {
        JsonObject b = State.find(r.st.bookings, "reservecode", r.need("预约单", "reservecode", "reserveCode"));
        if (b == null) throw new Fail("预约记录不存在");
        return b;
    }

    /** submitRegistration {hosCode, idnum, mobile, name, schId, segFlow ("" = first free), patientFlow, timeType, realTime}. */
    public static Object submitRegistration(Req r) {
        JsonObject b = book(r);
        JsonObject o = Json.pick(b, "hosName", "depName", "principalship", "docName", "fetchTime", "verifyCode", "hosNo");
        o.addProperty("reserveCode", Json.s(b, "reservecode"));
        o.addProperty("hosResCode", Json.s(b, "reservecode"));
        o.addProperty("cardNo", Json.s(b, "idnum"));
        return B.data(o);
    }

    private static JsonObject visit(Req r, JsonObject b) {
        JsonObject o = b.deepCopy();
        if (!Json.s(b, "docId").equals("0")) o.addProperty("photo", HomeApi.image(r, "doctor"));
        return o;
    }

    /** getNoVisitList {idnum | patientFlow, state ("1" 待就诊, "2" 已取消, "" all)}: newest first. */
    public static Object getNoVisitList(Req r) {
        String id = r.s("idnum").toUpperCase(), pf = r.s("patientFlow"), state = r.s("state", "type");
        if (id.isEmpty() && pf.isEmpty()) throw new Fail("缺少参数：身份证号");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : r.st.bookings)
            if ((id.isEmpty() ? Json.s(b, "patientFlow").equals(pf) : Json.s(b, "idnum").equals(id))
                    && (state.isEmpty() || Json.s(b, "state").equals(state))) out.add(0, visit(r, b));
        return B.list(out);
    }

    /** cancelReservation {idnum, hosCode, reservecode, name}: the place goes back; a paid booking is refunded. */
    public static Object cancelReservation(Req r) {
        JsonObject b = booking(r);
        if (!Json.s(b, "idnum").equals(r.s("idnum").toUpperCase())) throw new Fail("预约记录不属于该就诊人");
        if (!Json.s(b, "state").equals("1")) throw new Fail("该预约已取消");
        b.addProperty("state", "2");
        Schedules.release(r.st, Json.s(b, "segFlow"));
        boolean paid = Json.s(b, "payState").equals("1");
        if (paid) b.addProperty("payState", "2");
        return B.ok(paid ? "退号成功，费用将原路退回" : "退号成功");
    }
}

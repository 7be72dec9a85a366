package server.a;

import server.Fail;
import server.Json;
import server.Req;
import server.Schedules;
import server.State;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the hospital backend: app (a)'s 挂号 (typeId "1": summary holds a place, confirmPayBiz settles it;
 * where the hospital takes payment online the summary asks for the fee through Alipay, and the order stays unpaid
 * until it is settled) and 预约 (typeId "2": preRegisterConfirm books at once), history and cancels.
 * Order status: "4" waiting for confirmation (the patient's next 挂号 of that half-day replaces it), "3" booked,
 * "1" cancelled (place given back).
 */
public final class HspsRegisterApi {
    private HspsRegisterApi() {}

    static String param(Req r, String hos, String code) {
        JsonObject all = r.st.seed.getAsJsonObject("hosParams"), own = all.getAsJsonObject(hos);
        return own != null && own.has(code) ? Json.s(own, code) : Json.s(all.getAsJsonObject("default"), code);
    }

    private static JsonObject create(Req r, String typeId) {
        JsonObject u = HspsAccountApi.acct(r);
        String pid = r.need("就诊人", "userId").toUpperCase();
        JsonObject patient = State.find(HspsAccountApi.patients(r, u), "patientID", pid);
        if (patient == null) throw new Fail("就诊人不属于该账号");
        JsonObject sch = Schedules.byId(r.st, r.s("scheduFlow", "flow"));
        if (sch == null || !Json.s(sch, "hosCode").equals(r.s("hospitalCode"))) throw new Fail("号源不存在或已过期");
        if (param(r, Json.s(sch, "hosCode"), "0001").equals("0")) throw new Fail("该医院暂未开通预约挂号");
        for (JsonObject o : List.copyOf(r.st.orders))
            if (Json.s(o, "patientId").equals(pid) && Json.s(o, "schId").equals(Json.s(sch, "schId")) && !Json.s(o, "status").equals("1")) {
                if (!Json.s(o, "status").equals("4")) throw new Fail("该就诊人已预约此号源");
                r.st.orders.remove(o); // the patient's own unpaid hold is replaced
                Schedules.release(r.st, Json.s(o, "segFlow"));
            }
        JsonObject sec = Schedules.take(r.st, sch, "");
        JsonObject doc = State.find(r.st.seedList("doctors"), "docId", Json.s(sch, "docId"));
        String no = r.st.id("RS") + r.st.digits(6);
        JsonObject o = Json.obj("rcptStreamNo", no, "orderNo", no, "typeId", typeId, "status", "4", "paid", false,
                "schId", Json.s(sch, "schId"), "segFlow", Json.s(sec, "segFlow"), "hospitalCode", Json.s(sch, "hosCode"),
                "hospitalName", Json.s(sch, "hosName"), "departmentId", Json.s(sch, "depId"), "departmentName", Json.s(sch, "depName"),
                "expertId", doc == null ? "" : Json.s(doc, "docId"), "expertName", doc == null ? "普通门诊" : Json.s(doc, "docName"),
                "expertTitle", Json.s(doc, "principalship"), "expertDesc", Json.s(doc, "intro"), "expertSpeciality", Json.s(doc, "specialty"),
                "clinicDate", Json.s(sch, "date"), "seeTime", Json.s(sch, "amPm"), "time", Json.s(sec, "startTime") + "-" + Json.s(sec, "endTime"),
                "fee", Schedules.fen(Json.s(sch, "fee")), "patientId", pid, "name", Json.s(patient, "patientName"),
                "phone", Json.s(patient, "patientPhoneNum"), "oprUserId", Json.s(u, "idNo"), "cardNo", r.s("cardNo"),
                "cardNoType", r.s("cardNoType"), "registerFlow", "", "registerNo", "", "verifyCode", "", "fetchTime", "");
        r.st.orders.add(o);
        HspsAccountApi.linkCard(r, pid, r.s("cardNo"), sch);
        return o;
    }

    private static void book(Req r, JsonObject o) {
        o.addProperty("status", "3");
        o.addProperty("registerFlow", r.st.id("RF"));
        o.addProperty("registerNo", String.valueOf(r.st.taken.getOrDefault(Json.s(o, "segFlow"), 1)));
        o.addProperty("verifyCode", r.st.digits(8));
        o.addProperty("fetchTime", Json.s(o, "clinicDate") + " " + Json.s(o, "time").substring(0, 5) + "前");
    }

    static String yuan(String fen) {
        return String.format(java.util.Locale.ROOT, "%.2f", Integer.parseInt(fen) / 100.0);
    }

    static JsonObject order(Req r, String key, String value) {
        JsonObject o = State.find(r.st.orders, key, value);
        if (o == null || value.isEmpty()) throw new Fail("订单不存在");
        return o;
    }

    /** A 挂号 with a fee at a hospital that takes payment online (0003 = "1") is to be paid through Alipay (xjzf, paySign). */
    private static JsonObject summary(Req r, JsonObject o, String typeId) {
        String fee = Json.s(o, "fee"), no = Json.s(o, "rcptStreamNo");
        boolean online = typeId.equals("1") && !fee.equals("0") && param(r, Json.s(o, "hospitalCode"), "0003").equals("1");
        String sign = online ? "method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + yuan(fee) : "";
        return Json.obj("payList", List.of(Json.obj("priceText", "挂号费：" + yuan(fee) + "元")), "payMethod", "02",
                "paySign", sign, "rcptStreamNo", no, "status", Json.s(o, "status"), "total", fee, "typeId", typeId, "xjzf", online ? fee : "0");
    }

    /** registerSummaryJkzj {cardNo, cardNoType, hospitalCode, userId (patient), scheduFlow, oprUserId, typeId, sessionId}: holds a place. */
    public static Object registerSummaryJkzj(Req r) {
        return summary(r, create(r, "1"), "1");
    }

    /** preRegisterSummaryParamJkzj (same body): the quote of a reservation; nothing is held. */
    public static Object preRegisterSummaryParamJkzj(Req r) {
        HspsAccountApi.acct(r);
        JsonObject sch = Schedules.byId(r.st, r.s("scheduFlow", "flow"));
        if (sch == null) throw new Fail("号源不存在或已过期");
        return summary(r, Json.obj("fee", Schedules.fen(Json.s(sch, "fee")), "status", "0", "rcptStreamNo", ""), "2");
    }

    /** confirmPayBiz {hospitalCode, rcptStreamNo, bizType, sessionId}: the held 挂号 becomes booked and paid. */
    public static Object confirmPayBiz(Req r) {
        HspsAccountApi.acct(r);
        JsonObject o = order(r, "rcptStreamNo", r.s("rcptStreamNo"));
        if (!Json.s(o, "status").equals("4")) throw new Fail("订单状态不正确");
        book(r, o);
        o.addProperty("paid", true);
        return new JsonObject();
    }

    static List<JsonObject> tips(Req r, JsonObject o) {
        String state = switch (Json.s(o, "status")) { case "1" -> "已取消"; case "4" -> "处理中"; default -> Json.s(o, "typeId").equals("1") ? "挂号成功" : "预约成功"; };
        String[][] lines = {{"状态", state}, {"就诊人", Json.s(o, "name")}, {"医院", Json.s(o, "hospitalName")}, {"科室", Json.s(o, "departmentName")},
                {"医生", Json.s(o, "expertName")}, {"就诊时间", Json.s(o, "clinicDate") + (Json.s(o, "seeTime").equals("1") ? " 上午 " : " 下午 ") + Json.s(o, "time")},
                {"取号码", Json.s(o, "verifyCode")}, {"取号时间", Json.s(o, "fetchTime")}, {"费用", yuan(Json.s(o, "fee")) + "元"}};
        List<JsonObject> c = new ArrayList<>();
        for (String[] l : lines) c.add(Json.obj("subTitle", l[0], "content", l[1]));
        String remind = param(r, Json.s(o, "hospitalCode"), Json.s(o, "typeId").equals("1") ? "2018" : "2035");
        return List.of(Json.obj("tipType", "1", "tipTitle", state, "contents", c),
                Json.obj("tipType", "2", "tipTitle", "温馨提示", "contents", List.of(Json.obj("subTitle", "", "content", remind))));
    }

    /** getMyOrderInfo {hospitalCode, userId, queryType, rcptStreamNo, sessionId}: [{tips}] of the order. */
    public static Object getMyOrderInfo(Req r) {
        HspsAccountApi.acct(r);
        return A.body(List.of(Json.obj("tips", tips(r, order(r, "rcptStreamNo", r.s("rcptStreamNo"))))));
    }

    /** preRegisterConfirm (summary body): books a reservation at once; returns {tips}. */
    public static Object preRegisterConfirm(Req r) {
        JsonObject o = create(r, "2");
        book(r, o);
        return Json.obj("tips", tips(r, o));
    }

    /** preRegisterConfirmJkzj {orderNumber}: the reservation is paid. */
    public static Object preRegisterConfirmJkzj(Req r) {
        JsonObject o = order(r, "orderNo", r.s("orderNumber"));
        if (!Json.s(o, "status").equals("3")) throw new Fail("订单状态不正确");
        o.addProperty("paid", true);
        return new JsonObject();
    }

    /** queryPreRegisterJkzj {orderNumber}: {tips}. */
    public static Object queryPreRegisterJkzj(Req r) {
        return Json.obj("tips", tips(r, order(r, "orderNo", r.s("orderNumber"))));
    }

    /** searchUserRegisterInfo {userId, typeId ("7" booked and still to come, "6" the rest: past or cancelled, else all), sessionId}: the account's orders, newest first. */
    public static Object searchUserRegisterInfo(Req r) {
        JsonObject u = HspsAccountApi.acct(r);
        String today = State.today().format(State.DAY);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.st.orders) {
            boolean active = Json.s(o, "status").equals("3") || Json.s(o, "status").equals("4");
            boolean pending = active && Json.s(o, "clinicDate").compareTo(today) >= 0;
            if (!Json.s(o, "oprUserId").equals(Json.s(u, "idNo"))
                    || r.s("typeId").equals("7") && !pending || r.s("typeId").equals("6") && pending) continue;
            JsonObject h = Json.pick(o, "hospitalCode", "hospitalName", "departmentId", "departmentName", "expertId", "expertName", "expertTitle",
                    "expertDesc", "expertSpeciality", "clinicDate", "seeTime", "verifyCode", "cardNo", "cardNoType", "orderNo", "status",
                    "registerFlow", "typeId", "registerNo", "fetchTime", "name", "phone");
            String fee = Json.s(o, "fee");
            for (String k : new String[]{"totalFee", "registerFee"}) h.addProperty(k, fee);
            h.addProperty("diagnoseFee", "0");
            h.addProperty("additionalFee", "0");
            h.addProperty("imgUrl", r.host + "/img/doctor.png");
            h.addProperty("idNo", Json.s(o, "patientId"));
            h.addProperty("cancelFlag", active ? "1" : "0");
            h.addProperty("isHistory", Json.s(o, "clinicDate").compareTo(today) < 0 || !active ? "1" : "0");
            h.addProperty("needPayStatus", Json.s(o, "status").equals("4") ? "1" : "0");
            h.addProperty("position", Json.s(r.st.hospital(Json.s(o, "hospitalCode")), "address"));
            h.addProperty("reservationFrom", "app");
            h.addProperty("firstOderNo", Json.s(o, "orderNo"));
            h.addProperty("currentNo", "");
            h.addProperty("refreshTime", State.now());
            List<JsonObject> tips = tips(r, o);
            h.add("tips", Json.arr(tips));
            h.add("tipsMessage", tips.get(1));
            out.add(0, h);
        }
        return A.body(out);
    }

    private static Object cancel(Req r, String flow) {
        JsonObject u = HspsAccountApi.acct(r), o = order(r, "registerFlow", flow);
        if (!Json.s(o, "oprUserId").equals(Json.s(u, "idNo"))) throw new Fail("订单不属于该账号");
        if (!Json.s(o, "status").equals("3")) throw new Fail("该订单已取消");
        o.addProperty("status", "1");
        Schedules.release(r.st, Json.s(o, "segFlow"));
        if (o.get("paid").getAsBoolean()) o.addProperty("refunded", true);
        return new JsonObject();
    }

    /** preRegisterCancel / preRegisterCancelJkzj {hospitalCode, preRegisterFlow, userId, sessionId, ...}: the place goes back. */
    public static Object preRegisterCancel(Req r) {
        return cancel(r, r.s("preRegisterFlow", "registerFlow"));
    }

    /** refundregister {hospitalCode, registerFlow, sessionId}: cancel and refund a 挂号. */
    public static Object refundregister(Req r) {
        return cancel(r, r.s("registerFlow"));
    }
}

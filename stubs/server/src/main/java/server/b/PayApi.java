package server.b;

import server.Fail;
import server.Json;
import server.Req;
import server.State;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * Stand-in for the hospital backend: app (b)'s payments. The payment channel is billing, so it answers not paid
 * (支付未完成): nothing is booked or marked paid. A patient's bills at a hospital are made the first time they are
 * asked for, from the seed's fee lists.
 */
public final class PayApi {
    /** The payment channel's answer (paid or not): never paid here; only code among the tests replaces it. */
    public static volatile BooleanSupplier channel = () -> false;

    private PayApi() {}

    static void charge() {
        if (!channel.getAsBoolean()) throw new Fail("支付未完成");
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static void amount(Req r, String due, String... keys) {
        String paid = r.s(keys);
        if (!paid.isEmpty() && Math.abs(Double.parseDouble(paid) - Double.parseDouble(due)) > 0.005) throw new Fail("支付金额与应付金额不符");
    }

    /** payRegistration {idnum, mobile, name, hosCode, schId, segFlow, payModeCode, orderStreamNo, amount}: books and pays. */
    public static Object payRegistration(Req r) {
        JsonObject sch = server.Schedules.byId(r.st, r.s("schId"));
        if (sch != null) amount(r, Json.s(sch, "fee"), "amount");
        charge();
        JsonObject b = BookingApi.book(r);
        paid(r, b);
        return B.ok("支付成功，取号码：" + Json.s(b, "verifyCode"));
    }

    private static void paid(Req r, JsonObject b) {
        b.addProperty("payState", "1");
        b.addProperty("payModeCode", r.s("payModeCode"));
        b.addProperty("orderStreamNo", r.s("orderStreamNo"));
    }

    /** payReservation {hosCode, payModeCode, amount, reservecode, orderStreamNo}. */
    public static Object payReservation(Req r) {
        JsonObject b = BookingApi.booking(r);
        if (!Json.s(b, "state").equals("1")) throw new Fail("该预约已取消");
        if (Json.s(b, "payState").equals("1")) throw new Fail("该预约已支付");
        amount(r, Json.s(b, "registerFee"), "amount");
        charge();
        paid(r, b);
        return B.ok("支付成功");
    }

    /** getPayOrder {payModeCode, payType}: a payment order; sign is the order string handed to the payment SDK. */
    public static Object getPayOrder(Req r) {
        String id = r.st.id("PO");
        String sign = "out_trade_no=" + id + "&pay_mode=" + r.s("payModeCode") + "&pay_type=" + r.s("payType") + "&timestamp=" + State.now();
        return B.data(Json.obj("orderId", id, "sign", sign, "body", "挂号缴费", "sign_type", "RSA2", "rspCode", B.OK));
    }

    /** The patient's bills at the hospital, made from the seed's fee lists on first use. */
    static List<JsonObject> ledgers(Req r, String id, String hos) {
        if (!State.validId(id)) throw new Fail("身份证号不正确");
        JsonObject h = r.st.hospital(hos);
        if (h == null) throw new Fail("医院不存在");
        List<JsonObject> mine = Json.filter(r.st.ledgers, l -> Json.s(l, "idnum").equals(id) && Json.s(l, "hosCode").equals(hos));
        if (!mine.isEmpty()) return mine;
        int times = 0;
        for (JsonObject t : r.st.seedList("fees")) {
            List<JsonObject> orders = new ArrayList<>();
            double sum = 0;
            for (JsonObject i : Json.list(t.get("items"))) {
                double fee = Double.parseDouble(Json.s(i, "price")) * Double.parseDouble(Json.s(i, "amount"));
                sum += fee;
                orders.add(Json.obj("orderNo", r.st.id("OD"), "orderName", Json.s(i, "orderName"), "orderTypeId", Json.s(i, "orderTypeId"),
                        "orderTypeName", Json.s(i, "orderTypeId").equals("1") ? "检查检验" : "药品", "orderDate", State.today().format(State.DAY),
                        "applyDeptName", Json.s(t, "deptName"), "applyDeptId", "", "doctorName", Json.s(t, "doctorName"), "doctorCode", "",
                        "other", "", "orderFee", money(fee), "paid", false, "item", List.of(Json.obj("chargeCode", "C" + Json.s(i, "orderTypeId"),
                                "chargeName", Json.s(i, "chargeName"), "specification", Json.s(i, "unit"), "chargePrice", Json.s(i, "price"),
                                "chargeUnit", Json.s(i, "unit"), "chargeAmount", Json.s(i, "amount"), "itemNo", "1"))));
            }
            JsonObject l = Json.obj("ledgerNo", r.st.id("L"), "idnum", id, "hosCode", hos, "times", String.valueOf(++times),
                    "diagName", Json.s(t, "diagName"), "diagCode", "", "ybOrderType", "0", "ledgerFee", money(sum), "orders", orders);
            r.st.ledgers.add(l);
            mine.add(l);
        }
        return mine;
    }

    /** The ledgers in app (b)'s shape, keeping only orders paid (or unpaid) as asked; an empty record when none. */
    private static Object view(Req r, boolean paid) {
        String id = r.need("身份证号", "idnum").toUpperCase(), hos = r.need("医院", "hosCode");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : ledgers(r, id, hos)) {
            List<JsonObject> orders = Json.filter(Json.list(l.get("orders")), o -> o.get("paid").getAsBoolean() == paid);
            if (orders.isEmpty()) continue;
            JsonObject v = Json.pick(l, "ledgerNo", "ybOrderType", "times", "diagName", "diagCode", "hosCode", "receiptSn", "cashDate");
            double sum = 0;
            for (JsonObject o : orders) sum += Double.parseDouble(Json.s(o, "orderFee"));
            v.addProperty("ledgerFee", money(sum));
            v.addProperty("grAccount", "0.00");
            v.addProperty("grCash", money(sum));
            v.add("orders", Json.arr(orders));
            out.add(v);
        }
        if (out.isEmpty()) return B.list(List.of());
        return B.list(List.of(Json.obj("ledgerNo", Json.s(out.get(0), "ledgerNo"), "patientId", id, "feeSource", "1",
                "item_no", String.valueOf(out.size()), "persist_days", "3", "ledgers", out)));
    }

    /** queryPayments {hosName, hosCode, idnum, name}: bills still to pay. */
    public static Object queryPayments(Req r) {
        return view(r, false);
    }

    /** getHosPayRecordList {hosCode, idnum}: bills paid. */
    public static Object getHosPayRecordList(Req r) {
        return view(r, true);
    }

    /** payFee {idnum, hosCode, payMode, payMoney|totalFee, orders: [{orderNo}]}: those orders become paid. */
    public static Object payFee(Req r) {
        String id = r.need("身份证号", "idnum").toUpperCase(), hos = r.need("医院", "hosCode");
        JsonElement asked = r.get("orders");
        if (asked == null || !asked.isJsonArray() || asked.getAsJsonArray().isEmpty()) throw new Fail("请选择缴费项目");
        List<JsonObject> orders = new ArrayList<>();
        double sum = 0;
        for (JsonObject a : Json.list(asked)) {
            JsonObject found = null;
            for (JsonObject l : ledgers(r, id, hos)) {
                JsonObject o = State.find(Json.list(l.get("orders")), "orderNo", Json.s(a, "orderNo"));
                if (o != null) {
                    found = o;
                    o.addProperty("ledger", Json.s(l, "ledgerNo"));
                }
            }
            if (found == null) throw new Fail("缴费项目不存在：" + Json.s(a, "orderNo"));
            if (found.get("paid").getAsBoolean()) throw new Fail("该项目已缴费：" + Json.s(found, "orderName"));
            orders.add(found);
            sum += Double.parseDouble(Json.s(found, "orderFee"));
        }
        amount(r, money(sum), "payMoney", "totalFee", "chargeAmount");
        charge();
        String receipt = r.st.id("RC");
        for (JsonObject o : orders) o.addProperty("paid", true);
        for (JsonObject l : r.st.ledgers) for (JsonObject o : orders)
            if (Json.s(l, "ledgerNo").equals(Json.s(o, "ledger"))) {
                l.addProperty("receiptSn", receipt);
                l.addProperty("cashDate", State.now());
            }
        return B.ok("缴费成功");
    }
}

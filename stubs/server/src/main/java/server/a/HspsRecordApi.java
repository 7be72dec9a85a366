package server.a;

import server.Fail;
import server.Json;
import server.Req;
import server.State;
import server.b.HomeApi;
import server.b.ReportApi;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the hospital backend: app (a)'s reports, health records (健康档案) and family-doctor packages (签约),
 * from the seed, and the H5 pages under /mhos/ that show them (report pages, package purchase, discovery, articles).
 */
public final class HspsRecordApi {
    private HspsRecordApi() {}

    private static List<JsonObject> reports(Req r, String kind, String id, String hos) {
        JsonObject u = HspsAccountApi.acct(r), h = r.st.hospital(hos);
        String name = r.s("patientName").isEmpty() ? Json.s(u, "name") : r.s("patientName");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rep : ReportApi.of(r, kind, id, hos)) {
            String day = State.today().minusDays(rep.get("daysAgo").getAsLong()).format(State.DAY);
            JsonObject o = Json.obj("flow", Json.s(rep, "reportId"), "reportFlow", Json.s(rep, "reportId"), "hospitalCode", hos,
                    "hospitalName", Json.s(h, "hosName"), "reportId", Json.s(rep, "reportId"), "reportCheckMore", "0", "reportDate", day,
                    "reportTime", day + " 10:00:00", "patientName", name, "reportType", Json.s(rep, "reportType"),
                    "reportClass", kind, "printFlag", "0", "showUrl", "", "queryType", kind.equals("lab") ? "1" : "2");
            if (kind.equals("exam")) for (String[] kv : new String[][]{{"tjbh", Json.s(rep, "reportId")}, {"zjrq", day}, {"orgName", Json.s(h, "hosName")},
                    {"tcmc", Json.s(rep, "reportType")}, {"hosCode", hos}, {"zjqk", Json.s(rep, "conclusion")}, {"ysjy", Json.s(rep, "conclusion")},
                    {"id", Json.s(rep, "reportId")}, {"collectionFlag", "0"}}) o.addProperty(kv[0], kv[1]);
            out.add(o);
        }
        return out;
    }

    /** searchHistoryReport {userId (ID number), hospitalCode, sessionId}: lab reports. */
    public static Object searchHistoryReport(Req r) {
        return A.body(reports(r, "lab", r.s("userId").toUpperCase(), r.s("hospitalCode")));
    }

    /** searchPacsReport {patientId, hospitalCode, sessionId}: imaging reports. */
    public static Object searchPacsReport(Req r) {
        return A.body(reports(r, "pacs", r.s("patientId").toUpperCase(), r.s("hospitalCode")));
    }

    /** searchPhysicalExam {userId, orgId, patientName, sessionId}: check-ups (tjbh set). */
    public static Object searchPhysicalExam(Req r) {
        return A.body(reports(r, "exam", r.s("userId").toUpperCase(), r.s("orgId")));
    }

    private static JsonObject record(Req r) {
        return State.find(r.st.seedList("records"), "idNo", r.need("身份证号", "idNo", "userId").toUpperCase());
    }

    private static JsonObject shown(JsonObject src, String title, String tx1, String tx2, String tx3) {
        JsonObject o = src.deepCopy();
        o.addProperty("title", Json.s(src, title));
        o.addProperty("tx1", Json.s(src, tx1));
        o.addProperty("tx2", Json.s(src, tx2));
        o.addProperty("tx3", Json.s(src, tx3));
        return o;
    }

    /** getJkdaInfo {idNo}: the personal record, or {"body": null} when there is none. */
    public static Object getJkdaInfo(Req r) {
        JsonObject rec = record(r);
        if (rec == null) return A.body(null);
        JsonObject o = rec.deepCopy();
        String id = Json.s(rec, "idNo");
        o.addProperty("sfzh", id);
        o.addProperty("xb", State.sexOf(id).equals("1") ? "男" : "女");
        o.addProperty("csrq", State.birthOf(id));
        List<JsonObject> jws = new ArrayList<>(), gms = new ArrayList<>(), jzs = new ArrayList<>();
        for (JsonObject j : Json.list(rec.get("jws"))) jws.add(shown(j, "jwslx", "jwsrq", "jwsmc", "jwsbm"));
        for (JsonObject g : Json.list(rec.get("gms"))) gms.add(shown(g, "gmlx", "jlrq", "gmwmc", "gmid"));
        for (JsonObject z : Json.list(rec.get("jzs"))) jzs.add(shown(z, "cylx", "", "jzbs", "jzid"));
        o.add("jws", Json.arr(jws));
        o.add("gms", Json.arr(gms));
        o.add("jzs", Json.arr(jzs));
        o.remove("gxy");
        o.remove("tnb");
        return A.body(o);
    }

    private static Object file(Req r, String kind) {
        JsonObject rec = record(r);
        if (rec == null || !rec.has(kind)) return A.body(null);
        JsonObject f = rec.getAsJsonObject(kind).deepCopy();
        String id = Json.s(rec, "idNo");
        for (String[] kv : new String[][]{{"xm", Json.s(rec, "xm")}, {"sfzh", id}, {"xb", State.sexOf(id).equals("1") ? "男" : "女"},
                {"csrq", State.birthOf(id)}, {"jdrq", Json.s(rec, "jdrq")}, {"jdrymc", Json.s(rec, "jdrymc")}, {"zrysmc", Json.s(rec, "zrys")},
                {"sg", Json.s(rec, "sg")}, {"tz", Json.s(rec, "tz")}, {"empi", id}, {"daid", kind.toUpperCase() + id}}) f.addProperty(kv[0], kv[1]);
        List<JsonObject> follows = new ArrayList<>();
        int n = 0;
        for (JsonObject s : Json.list(f.get("follows"))) {
            JsonObject o = s.deepCopy();
            o.addProperty("sfid", kind.toUpperCase() + (++n));
            follows.add(shown(o, "", "sfid", "sfrq", "ccsffl"));
        }
        f.remove("follows");
        f.add("sfList", Json.arr(follows));
        return A.body(f);
    }

    /** getGxydaInfo {idNo}: the hypertension file. */
    public static Object getGxydaInfo(Req r) {
        return file(r, "gxy");
    }

    /** getTnbdaInfo {idNo}: the diabetes file. */
    public static Object getTnbdaInfo(Req r) {
        return file(r, "tnb");
    }

    /** getTcList (no body): the package catalogue. */
    public static Object getTcList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : r.st.seedList("signPackages")) {
            JsonObject o = p.deepCopy();
            for (JsonObject d : Json.list(o.get("detailList"))) d.addProperty("tcbm", Json.s(p, "tcbm"));
            out.add(o);
        }
        return A.body(out);
    }

    /** getMyPackageInfo {contractedResidentCardno, contractedDoctorTeamcode}: purchases made on the package page. */
    public static Object getMyPackageInfo(Req r) {
        String id = r.s("contractedResidentCardno").toUpperCase(), team = r.s("contractedDoctorTeamcode");
        List<JsonObject> mine = Json.filter(r.st.purchases, p -> Json.s(p, "contractedResidentId").equals(id)
                && (team.isEmpty() || Json.s(p, "contractedDoctorCode").equals(team)));
        return A.body(Json.obj("fpmsPurchaseInformation", mine));
    }

    /** Page /mhos/zjlmwx/package?idnum=: the catalogue with a form; /mhos/zjlmwx/package/buy?idnum=&name=&tcbm= buys one. */
    public static Object packagePage(Req r) {
        String id = r.s("idnum", "idNo").toUpperCase(), name = r.s("name").replaceAll("[<>\"&]", "");
        StringBuilder b = new StringBuilder();
        if (r.name.equals("/buy")) {
            JsonObject p = State.find(r.st.seedList("signPackages"), "tcbm", r.s("tcbm"));
            if (p == null || !State.validId(id)) throw new Fail("套餐或身份证号不正确");
            JsonObject team = r.st.seed.getAsJsonObject("product");
            String start = State.today().format(State.DAY), end = State.today().plusYears(1).minusDays(1).format(State.DAY), no = r.st.id("PK");
            r.st.purchases.add(Json.obj("purchaseInformationId", no, "orderNumber", no, "payOrdernumber", "", "contractedResidentId", id,
                    "contractedResidentName", name, "contractedPackage", Json.s(p, "mc"), "contractedPackageCode", Json.s(p, "tcbm"),
                    "buyPrice", Json.s(p, "dj"), "packagePrice", Json.s(p, "dj"), "unitAging", Json.s(p, "dw"), "contractedPeriod", "1",
                    "contractedDate", start, "startTime", start, "endTime", end, "contractedDoctorCode", Json.s(team, "teamCode"),
                    "contractedDoctorName", "家庭医生团队", "payMethod", "0", "isFinish", "0", "openId", "", "reviewDate", "", "reviewMsg", "",
                    "reviewOption", "", "reviewPerson", "", "sendMsg", "", "uploadTime", State.now()));
            b.append("<p>签约申请已提交：").append(Json.s(p, "mc")).append("</p>");
        }
        b.append("<form action=\"/mhos/zjlmwx/package/buy\"><input name=\"idnum\" value=\"").append(id.replaceAll("[^0-9X]", "")).append("\"><input name=\"name\" value=\"")
                .append(name).append("\"><select name=\"tcbm\">");
        for (JsonObject p : r.st.seedList("signPackages"))
            b.append("<option value=\"").append(Json.s(p, "tcbm")).append("\">").append(Json.s(p, "mc")).append(" ").append(Json.s(p, "dj")).append("元</option>");
        return HomeApi.html("家庭医生签约", b.append("</select><button>签约</button></form>").toString());
    }

    /** Pages /mhos/showreport?appData={reportId,...} and /mhos/showphysicalreport?transData={tjbh,...} (the JSON is merged into the parameters). */
    public static Object reportPage(Req r) {
        JsonObject rep = State.find(r.st.seedList("reports"), "reportId", r.s("reportId", "tjbh"));
        if (rep == null) throw new Fail("报告不存在");
        StringBuilder b = new StringBuilder("<p>姓名：" + URLDecoder.decode(r.s("patientName"), StandardCharsets.UTF_8).replaceAll("[<>&\"]", "") + "</p><p>" + Json.s(rep, "department") + " " + Json.s(rep, "doctor") + "</p>");
        for (JsonObject i : Json.list(rep.get("items")))
            b.append("<p>").append(Json.s(i, "itemName")).append("：").append(Json.s(i, "itemValue")).append(" ").append(Json.s(i, "itemUnit"))
                    .append("（").append(Json.s(i, "itemRefrence")).append("）").append(Json.s(i, "itemFlag")).append("</p>");
        for (JsonObject g : Json.list(rep.get("groups")))
            for (JsonObject i : Json.list(g.get("items")))
                b.append("<p>").append(Json.s(i, "name")).append("：").append(Json.s(i, "value")).append(" ").append(Json.s(i, "unit")).append("</p>");
        for (String k : new String[]{"examPart", "examSee", "diagDesc", "conclusion"}) if (rep.has(k)) b.append("<p>").append(Json.s(rep, k)).append("</p>");
        return HomeApi.html(Json.s(rep, "reportType"), b.toString());
    }

    /** Page /mhos/app/article_list?nodeId=: the news list; /mhos/zjlmwx/discovery and /home link to it and the package page. */
    public static Object articleListPage(Req r) {
        StringBuilder b = new StringBuilder("<ul>");
        for (JsonObject n : r.st.seedList("news"))
            b.append("<li><a href=\"/article/").append(Json.s(n, "infoFlow")).append("\">").append(Json.s(n, "infoTitle")).append("</a></li>");
        return HomeApi.html("健康资讯", b.append("</ul><p><a href=\"/mhos/zjlmwx/package\">家庭医生签约</a></p>").toString());
    }
}

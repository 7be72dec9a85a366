package server.b;

import server.Fail;
import server.Json;
import server.Req;
import server.State;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the hospital backend: app (b)'s lab (lab), imaging (pacs) and check-up (exam) reports, from the seed. */
public final class ReportApi {
    private ReportApi() {}

    static String day(JsonObject rep) {
        return State.today().minusDays(rep.get("daysAgo").getAsLong()).format(State.DAY);
    }

    /** Reports of a kind for {idnum, hosCode ("" all), startTime, endTime (yyyy-MM-dd, "" open)}, newest first. */
    public static List<JsonObject> of(Req r, String kind, String id, String hos) {
        String from = r.s("startTime", "beginTime"), to = r.s("endTime");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rep : r.st.seedList("reports")) {
            String d = day(rep);
            if (Json.s(rep, "kind").equals(kind) && Json.s(rep, "idnum").equalsIgnoreCase(id) && (hos.isEmpty() || Json.s(rep, "hosCode").equals(hos))
                    && (from.isEmpty() || d.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                    && (to.isEmpty() || d.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0)) out.add(rep);
        }
        out.sort((x, y) -> day(y).compareTo(day(x)));
        return out;
    }

    private static List<JsonObject> mine(Req r, String kind) {
        return of(r, kind, r.need("身份证号", "idnum", "idCardNumber"), r.s("hosCode"));
    }

    public static JsonObject report(Req r, String kind) {
        JsonObject rep = State.find(r.st.seedList("reports"), "reportId", r.need("报告单号", "reportId"));
        if (rep == null || !Json.s(rep, "kind").equals(kind) || !Json.s(rep, "hosCode").equals(Json.s(r.st.hospital(r.s("hosCode")), "hosCode")))
            throw new Fail("报告不存在");
        return rep;
    }

    static String name(Req r, JsonObject rep) {
        JsonObject u = State.find(r.st.users, "idnum", Json.s(rep, "idnum"));
        return u != null ? Json.s(u, "name") : r.s("name");
    }

    /** searchReportInfo {hosCode, idnum, name, startTime, endTime}: lab reports. */
    public static Object searchReportInfo(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rep : mine(r, "lab"))
            out.add(Json.obj("reportId", Json.s(rep, "reportId"), "reportType", Json.s(rep, "reportType"), "patientName", name(r, rep),
                    "idenNo", Json.s(rep, "idnum"), "applyDepartment", Json.s(rep, "department"), "reportDate", day(rep),
                    "sendDoctor", Json.s(rep, "doctor"), "reportDoctor", Json.s(rep, "doctor"), "reportStatus", "1", "printFlag", "0",
                    "sampleType", "血液", "crtTime", day(rep) + " 08:00:00"));
        return B.list(out);
    }

    /** getReportDetail {hosCode, reportId}: the lab items. */
    public static Object getReportDetail(Req r) {
        JsonObject rep = report(r, "lab");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : Json.list(rep.get("items"))) {
            JsonObject o = i.deepCopy();
            o.addProperty("patientName", name(r, rep));
            o.addProperty("reportId", Json.s(rep, "reportId"));
            o.addProperty("operTime", day(rep) + " 10:00:00");
            o.addProperty("operType", Json.s(rep, "reportType"));
            out.add(o);
        }
        return B.list(out);
    }

    private static JsonObject pacs(Req r, JsonObject rep) {
        return Json.obj("id", Json.s(rep, "reportId"), "reportId", Json.s(rep, "reportId"), "reportType", Json.s(rep, "reportType"),
                "reportDate", day(rep), "examPart", Json.s(rep, "examPart"), "examSee", Json.s(rep, "examSee"),
                "examResult", Json.s(rep, "diagDesc"), "diagDesc", Json.s(rep, "diagDesc"), "examImpress", Json.s(rep, "diagDesc"),
                "examDeptName", Json.s(rep, "department"), "examDocName", Json.s(rep, "doctor"), "reportDocName", Json.s(rep, "doctor"),
                "applyDocNo", "", "applyDocName", "", "examDate", day(rep), "patientId", Json.s(rep, "idnum"), "patientName", name(r, rep));
    }

    /** getPacsReportList {hosCode, idnum, startTime, endTime}: imaging reports. */
    public static Object getPacsReportList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rep : mine(r, "pacs")) out.add(pacs(r, rep));
        return B.list(out);
    }

    /** getPacsReport {hosCode, reportId}. */
    public static Object getPacsReport(Req r) {
        return B.list(List.of(pacs(r, report(r, "pacs"))));
    }

    /** searchHealthCheckUpReg {hosCode, idnum, startTime, endTime}: check-ups. */
    public static Object searchHealthCheckUpReg(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rep : mine(r, "exam"))
            out.add(Json.obj("tjdjid", Json.s(rep, "reportId"), "hzxm", name(r, rep), "tjrq", day(rep),
                    "yyjgmc", Json.s(r.st.hospital(Json.s(rep, "hosCode")), "hosName")));
        return B.list(out);
    }

    /** getCheckUpDetail {hosCode, reportId (tjdjid)}: the check-up with its groups and items. */
    public static Object getCheckUpDetail(Req r) {
        JsonObject rep = report(r, "exam");
        String d = day(rep), org = Json.s(r.st.hospital(Json.s(rep, "hosCode")), "hosName");
        List<JsonObject> groups = new ArrayList<>();
        int n = 0;
        for (JsonObject g : Json.list(rep.get("groups"))) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject i : Json.list(g.get("items")))
                items.add(Json.obj("xmbm", String.valueOf(++n), "xmmc", Json.s(i, "name"), "tjrq", d, "jg", Json.s(i, "value"),
                        "dwmc", Json.s(i, "unit"), "ckfw", Json.s(i, "range"), "zhxmmc", Json.s(g, "name"), "id", String.valueOf(n),
                        "yyjgmc", org, "dispOrder", String.valueOf(n)));
            groups.add(Json.obj("tjlxmc", Json.s(g, "name"), "tjrq", d, "tjysxm", Json.s(rep, "doctor"), "xj", "", "curdrList", items));
        }
        return B.list(List.of(Json.obj("tjdjid", Json.s(rep, "reportId"), "zjysxm", Json.s(rep, "doctor"), "yyjgmc", org, "tjrq", d,
                "jy", Json.s(rep, "conclusion"), "zs", Json.s(rep, "conclusion"), "hzxm", name(r, rep), "currList", groups)));
    }

    /** Page /zjResident/healthRecordCodeS.html?sId=<idnum>&sPhone=<mobile>: the resident's health record. */
    public static Object healthRecordPage(Req r) {
        JsonObject rec = State.find(r.st.seedList("records"), "idNo", r.s("sId").toUpperCase());
        if (rec == null) return HomeApi.html("健康档案", "<p>未查询到您的健康档案，请到社区卫生服务中心建档。</p>");
        StringBuilder b = new StringBuilder("<p>姓名：" + Json.s(rec, "xm") + "</p><p>建档日期：" + Json.s(rec, "jdrq")
                + "</p><p>责任医生：" + Json.s(rec, "zrys") + "</p><h3>既往史</h3><ul>");
        for (JsonObject j : Json.list(rec.get("jws"))) b.append("<li>").append(Json.s(j, "jwsmc")).append(" ").append(Json.s(j, "jwsrq")).append("</li>");
        b.append("</ul><h3>过敏史</h3><ul>");
        for (JsonObject g : Json.list(rec.get("gms"))) b.append("<li>").append(Json.s(g, "gmwmc")).append("</li>");
        return HomeApi.html("健康档案", b.append("</ul>").toString());
    }
}

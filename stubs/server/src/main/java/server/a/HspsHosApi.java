package server.a;

import server.Fail;
import server.Json;
import server.Req;
import server.Schedules;
import server.State;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for the hospital backend: app (a)'s areas, hospitals, hospital parameters, departments and schedules. */
public final class HspsHosApi {
    private HspsHosApi() {}

    static String prefix(Req r) {
        return Json.s(r.st.seed.getAsJsonObject("product"), "areaPrefix");
    }

    /** getAreaByProduct (no body): the product's city and its districts. */
    public static Object getAreaByProduct(Req r) {
        return A.body(Json.filter(r.st.seedList("areas"), a -> Json.s(a, "areaCode").startsWith(prefix(r))));
    }

    static JsonObject hos(Req r, JsonObject h) {
        JsonObject area = r.st.area(Json.s(h, "areaCode"));
        return Json.obj("areaCode", Json.s(h, "areaCode"), "areaName", Json.s(area, "areaName"), "hospitalCode", Json.s(h, "hosCode"),
                "hospitalName", Json.s(h, "hosName"), "hospitalCoordinate", Json.s(h, "lng") + "," + Json.s(h, "lat"),
                "hospitalAddress", Json.s(h, "address"), "orderNo", Json.s(h, "orderNo"));
    }

    private static List<JsonObject> hospitals(Req r, boolean community) {
        String area = r.s("areaCode").isEmpty() ? prefix(r) : r.s("areaCode"), code = r.s("hospitalCode"), name = r.s("hospitalName", "keyword");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : r.st.seedList("hospitals"))
            if (h.get("community").getAsBoolean() == community && Json.s(h, "areaCode").startsWith(area)
                    && (code.isEmpty() || Json.s(h, "hosCode").equals(code)) && Json.s(h, "hosName").contains(name))
                out.add(hos(r, h));
        return out;
    }

    /** searchHospitalInfoNew {areaCode (prefix; "" = the product's city), hospitalCode ("" all), hospitalName}: the hospitals. */
    public static Object searchHospitalInfoNew(Req r) {
        return A.body(hospitals(r, false));
    }

    /** searchHospitalInfoBySq: the same query over the community service centres. */
    public static Object searchHospitalInfoBySq(Req r) {
        return A.body(hospitals(r, true));
    }

    /** searchHospitalParam {areaCode, hospitalCode ("" = all)}: the "default" rows plus each hospital's own rows. */
    public static Object searchHospitalParam(Req r) {
        String code = r.s("hospitalCode");
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, com.google.gson.JsonElement> e : r.st.seed.getAsJsonObject("hosParams").entrySet()) {
            if (!code.isEmpty() && !e.getKey().equals(code) && !e.getKey().equals("default")) continue;
            List<JsonObject> params = new ArrayList<>();
            for (Map.Entry<String, com.google.gson.JsonElement> p : e.getValue().getAsJsonObject().entrySet())
                params.add(Json.obj("paramCode", p.getKey(), "paramValue", p.getValue().getAsString(), "hospitalCode", e.getKey()));
            out.add(Json.obj("hospitalCode", e.getKey(), "hospitalParamList", params));
        }
        return A.body(out);
    }

    /** searchDeptmentInfoNew {hospitalCode}: the hospital's departments. */
    public static Object searchDeptmentInfoNew(Req r) {
        String code = r.s("hospitalCode", "hosCode");
        if (r.st.hospital(code) == null) throw new Fail("医院不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : r.st.departments(code))
            out.add(Json.obj("departmentId", Json.s(d, "depId"), "departmentName", Json.s(d, "depName"), "speciality", Json.s(d, "speciality")));
        return A.body(out);
    }

    /** A schedule in app (a)'s shape (fees in fen; stopFlag "3" 约满 when no place is left; registerFlag "1" for today). */
    static JsonObject schedule(JsonObject s) {
        String fee = Schedules.fen(Json.s(s, "fee"));
        boolean today = Json.s(s, "date").equals(State.today().format(State.DAY));
        return Json.obj("scheduFlow", Json.s(s, "schId"), "registerFlag", today ? "1" : "0", "registerCount", s.get("capacity").getAsInt(),
                "remainCount", s.get("remain").getAsInt(), "clinicDate", Json.s(s, "date"), "seeTime", Json.s(s, "amPm"),
                "totalFee", fee, "registerFee", fee, "diagnoseFee", "0", "additionalFee", "0",
                "stopFlag", s.get("remain").getAsInt() > 0 ? "0" : "3", "showScTime", Json.s(s, "amPm").equals("1") ? "08:00-11:00" : "14:00-17:00",
                "waitNo", "", "hospitalCode", Json.s(s, "hosCode"), "departmentId", Json.s(s, "depId"), "sectionId", Json.s(s, "depId"),
                "depName", Json.s(s, "depName"));
    }

    /**
     * searchSchedue {hospitalCode, departmentId, expertId ("" = whole department), userId}: the days, the ordinary
     * clinic's schedules and each doctor with at least one schedule.
     */
    public static Object searchSchedue(Req r) {
        String hos = r.s("hospitalCode"), dep = r.s("departmentId"), expert = r.s("expertId");
        if (r.st.department(hos, dep) == null) throw new Fail("科室不存在");
        List<JsonObject> ordinary = new ArrayList<>(), experts = new ArrayList<>();
        java.util.TreeSet<String> days = new java.util.TreeSet<>();
        if (expert.isEmpty()) for (JsonObject s : Schedules.list(r.st, hos, dep, "0", "")) {
            ordinary.add(schedule(s));
            days.add(Json.s(s, "date"));
        }
        for (JsonObject d : r.st.doctors(hos, dep)) {
            if (!expert.isEmpty() && !Json.s(d, "docId").equals(expert)) continue;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : Schedules.list(r.st, hos, dep, Json.s(d, "docId"), "")) {
                list.add(schedule(s));
                days.add(Json.s(s, "date"));
            }
            if (!list.isEmpty()) experts.add(Json.obj("expertId", Json.s(d, "docId"), "expertName", Json.s(d, "docName"),
                    "expertDesc", Json.s(d, "intro"), "imgUrl", r.host + "/img/doctor.png", "expertTitle", Json.s(d, "principalship"),
                    "ordinaryFlag", "0", "expertSpeciality", Json.s(d, "specialty"), "focusFlag", "0", "schedules", list));
        }
        List<JsonObject> time = new ArrayList<>();
        for (String d : days) time.add(Json.obj("clinicDate", d));
        return Json.obj("timeBody", time, "schedules", ordinary, "expertBody", experts);
    }

    /** searchDeptmentBaidu {areaCode, hospitalCode, baiduDepartmentId (a standard department id)}: matching departments in the area. */
    public static Object searchDeptmentBaidu(Req r) {
        String area = r.s("areaCode"), code = r.s("hospitalCode"), std = r.s("baiduDepartmentId", "stdDepId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : r.st.seedList("hospitals"))
            if (Json.s(h, "areaCode").startsWith(area) && (code.isEmpty() || Json.s(h, "hosCode").equals(code)))
                for (JsonObject d : r.st.departments(Json.s(h, "hosCode")))
                    if (std.isEmpty() || Json.s(d, "stdDepId").equals(std))
                        out.add(Json.obj("hospitalCode", Json.s(h, "hosCode"), "hospitalName", Json.s(h, "hosName"),
                                "departmentId", Json.s(d, "depId"), "departmentName", Json.s(d, "depName")));
        if (out.isEmpty()) throw new Fail("暂无可推荐的科室");
        return A.body(out);
    }
}

package server.b;

import server.Fail;
import server.Json;
import server.Req;
import server.Schedules;
import server.State;

import com.google.gson.JsonObject;
import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Stand-in for the hospital backend: app (b)'s hospitals, departments, doctors and schedules. */
public final class HospitalApi {
    private HospitalApi() {}

    /** An area code matches itself and the codes inside it ("640100" the city, "640104" one of its districts). */
    static boolean inArea(String code, String area) {
        return area.isEmpty() || area.equals("0") || code.startsWith(area.replaceAll("0+$", ""));
    }

    static JsonObject hospital(Req r, JsonObject h) {
        String code = Json.s(h, "hosCode"), link = r.host + "/hospital/" + code;
        List<JsonObject> districts = new ArrayList<>();
        for (JsonObject d : Json.list(h.get("districts")))
            districts.add(Json.obj("hosDistrictCode", code + Json.s(d, "code"), "hoscode", code, "hosDistrictName", Json.s(d, "name"),
                    "hosDistrictIntro", Json.s(h, "hosName") + Json.s(d, "name"), "hosDistrictAddr", Json.s(d, "addr"),
                    "hosimageUrl", HomeApi.image(r, "hospital"), "hosurl", link, "link", link, "longitude", Json.s(h, "lng"),
                    "latitude", Json.s(h, "lat"), "hosTraffic", Json.s(h, "traffic"), "best", Json.s(h, "level"),
                    "scheduleDays", Json.s(r.st.seed.getAsJsonObject("schedule"), "days"), "deleteMark", "0", "useMark", "1",
                    "createDateTime", "2020-01-01 00:00:00", "updateDateTime", "2020-01-01 00:00:00"));
        boolean open = !r.st.departments(code).isEmpty();
        return Json.obj("hosCode", code, "hosName", Json.s(h, "hosName"), "hosDistrictCode", districts.isEmpty() ? "" : Json.s(districts.get(0), "hosDistrictCode"),
                "link", link, "hosurl", link, "latitude", Json.s(h, "lat"), "longitude", Json.s(h, "lng"), "fetchTime", "07:30",
                "supplyTime", "08:00", "stopTime", "17:00", "cancelTime", "前一日17:00", "best", Json.s(h, "level"),
                "hasTodaySchedule", open ? "1" : "0", "imgUrl", HomeApi.image(r, "hospital"), "hosDistrictAddr", Json.s(h, "address"),
                "hosFlag", h.get("community").getAsBoolean() ? "Y" : "N", "hosTraffic", Json.s(h, "traffic"),
                "hospitalDistrict", Json.arr(districts));
    }

    private static final HanyuPinyinOutputFormat PINYIN = new HanyuPinyinOutputFormat();

    static {
        PINYIN.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /** A name in pinyin without tones (each character's first reading), for 按字母排序. */
    static String pinyin(String name) {
        try {
            return PinyinHelper.toHanYuPinyinString(name, PINYIN, "", true);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * getHospitalList {hosName (keyword), areaCode ("0"/"" all), isCommunity ("Y"/"N"/""), searchType ("RES" = bookable,
     * "" = 按字母排序: by the names' pinyin)}.
     */
    public static Object getHospitalList(Req r) {
        String key = r.s("hosName", "keyword"), area = r.s("areaCode"), comm = r.s("isCommunity", "community"), type = r.s("searchType");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : r.st.seedList("hospitals")) {
            boolean community = h.get("community").getAsBoolean();
            if (Json.s(h, "hosName").contains(key) && inArea(Json.s(h, "areaCode"), area)
                    && (comm.isEmpty() || comm.equalsIgnoreCase(community ? "Y" : "N"))
                    && (!type.equalsIgnoreCase("RES") || !r.st.departments(Json.s(h, "hosCode")).isEmpty()))
                out.add(hospital(r, h));
        }
        if (!type.equalsIgnoreCase("RES")) out.sort(Comparator.comparing(h -> pinyin(Json.s(h, "hosName"))));
        return B.list(out);
    }

    static JsonObject dep(JsonObject h, JsonObject d) {
        return Json.obj("hosCode", Json.s(h, "hosCode"), "hosName", Json.s(h, "hosName"), "depId", Json.s(d, "depId"),
                "depCode", Json.s(d, "depId"), "depName", Json.s(d, "depName"));
    }

    /** getDepartments {hosCode, hosDistrictCode, categoryType ("1" 专科, "2" 专家, "" all)}. */
    public static Object getDepartments(Req r) {
        JsonObject h = r.st.hospital(r.need("医院", "hosCode", "hoscode"));
        if (h == null) throw new Fail("医院不存在");
        String cat = r.s("categoryType");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : r.st.departments(Json.s(h, "hosCode")))
            if (cat.isEmpty() || Json.s(d, "category").equals(cat)) out.add(dep(h, d));
        return B.list(out);
    }

    /** searchDepartment {keyword}: departments of every hospital whose name contains it. */
    public static Object searchDepartment(Req r) {
        String key = r.s("keyword", "depName");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : r.st.seedList("hospitals"))
            for (JsonObject d : r.st.departments(Json.s(h, "hosCode")))
                if (Json.s(d, "depName").contains(key)) out.add(dep(h, d));
        return B.list(out);
    }

    static JsonObject doctor(Req r, JsonObject d, String patientFlow, String day) {
        String hos = Json.s(d, "hosCode"), depId = Json.s(d, "depId");
        JsonObject h = r.st.hospital(hos), dep = r.st.department(hos, depId);
        JsonObject col = CollectApi.find(r, patientFlow, "doc", Json.s(d, "docId"));
        List<JsonObject> schedules = new ArrayList<>();
        for (JsonObject s : Schedules.list(r.st, hos, depId, Json.s(d, "docId"), day)) schedules.add(schedule(s));
        return Json.obj("hosCode", hos, "hosName", Json.s(h, "hosName"), "depId", depId, "depCode", depId, "depName", Json.s(dep, "depName"),
                "docId", Json.s(d, "docId"), "docCode", Json.s(d, "docId"), "docName", Json.s(d, "docName"),
                "principalship", Json.s(d, "principalship"), "specialty", Json.s(d, "specialty"), "docIntro", Json.s(d, "intro"),
                "photo", HomeApi.image(r, "doctor"), "hosFlag", h.get("community").getAsBoolean() ? "Y" : "N",
                "collectionState", col == null ? "0" : "1", "colFlow", col == null ? "" : Json.s(col, "colFlow"),
                "scheduleList", Json.arr(schedules));
    }

    /** A schedule in app (b)'s shape: schState "1" 可约 / "0" 约满, stopMark "0", amPmFlag "1" 上午 / "2" 下午. */
    static JsonObject schedule(JsonObject s) {
        return Json.obj("schId", Json.s(s, "schId"), "scheduleid", Json.s(s, "schId"), "scheduleDate", Json.s(s, "date"),
                "amPmFlag", Json.s(s, "amPm"), "registerFee", Json.s(s, "fee"), "scheduleType", Json.s(s, "docId").equals("0") ? "1" : "2",
                "schState", s.get("remain").getAsInt() > 0 ? "1" : "0", "stopMark", "0", "remainNum", s.get("remain").getAsInt());
    }

    /** getDoctorList {hosCode, depId, scheduleDate ("" = all days), reserveType, patientFlow}: the doctors with their schedules. */
    public static Object getDoctorList(Req r) {
        String hos = r.need("医院", "hosCode"), day = r.s("scheduleDate", "date"), pf = r.s("patientFlow");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : r.st.doctors(hos, r.s("depId"))) {
            JsonObject o = doctor(r, d, pf, day);
            if (day.isEmpty() || o.getAsJsonArray("scheduleList").size() > 0) out.add(o);
        }
        return B.list(out);
    }

    /** searchDoctor {keyword}: doctors whose name, specialty or department contains it. */
    public static Object searchDoctor(Req r) {
        String key = r.s("keyword", "docName");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : r.st.seedList("doctors")) {
            JsonObject o = doctor(r, d, r.s("patientFlow"), "");
            if ((Json.s(d, "docName") + Json.s(d, "specialty") + Json.s(o, "depName")).contains(key)) out.add(o);
        }
        return B.list(out);
    }

    /** getSchedule {hosCode, depId, docId ("" = ordinary clinic, absent = all), scheduleDate, isWithSection}: schedules with sections. */
    public static Object getSchedule(Req r) {
        String hos = r.need("医院", "hosCode"), dep = r.need("科室", "depId");
        String doc = r.p.has("docId") ? (r.s("docId").isEmpty() ? "0" : r.s("docId")) : null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : Schedules.list(r.st, hos, dep, doc, r.s("scheduleDate", "date"))) {
            JsonObject o = schedule(s);
            for (String k : new String[]{"hosCode", "hosName", "depId", "docName", "principalship"}) o.addProperty(k, Json.s(s, k));
            o.addProperty("deptname", Json.s(s, "depName"));
            o.addProperty("docId", Json.s(s, "docId"));
            o.addProperty("regTypeId", Json.s(o, "scheduleType"));
            o.addProperty("hosFlag", "N");
            List<JsonObject> sections = new ArrayList<>();
            if (!r.s("isWithSection").equals("0"))
                for (JsonObject sec : Json.list(s.get("sections")))
                    sections.add(Json.obj("segFlow", Json.s(sec, "segFlow"), "segCode", Json.s(sec, "segCode"),
                            "startTime", Json.s(sec, "startTime"), "endTime", Json.s(sec, "endTime"),
                            "takeTime", Json.s(sec, "startTime"), "segState", sec.get("remain").getAsInt() > 0 ? "1" : "0"));
            o.add("section", Json.arr(sections));
            out.add(o);
        }
        return B.list(out);
    }

    static List<JsonObject> depsOf(Req r, String stdDepId) {
        List<JsonObject> deps = new ArrayList<>();
        for (JsonObject h : r.st.seedList("hospitals"))
            for (JsonObject d : r.st.departments(Json.s(h, "hosCode")))
                if (Json.s(d, "stdDepId").equals(stdDepId)) {
                    JsonObject o = dep(h, d);
                    o.addProperty("order", String.valueOf(deps.size() + 1));
                    deps.add(o);
                }
        return deps;
    }

    /** Page /hospital/<hosCode>: the hospital's home page (opened with ?idnum=&service=). */
    public static Object hospitalPage(Req r) {
        JsonObject h = r.st.hospital(r.name);
        if (h == null) throw new Fail("医院不存在");
        StringBuilder b = new StringBuilder("<p>" + Json.s(h, "level") + "</p><p>地址：" + Json.s(h, "address") + "</p><p>电话："
                + Json.s(h, "phone") + "</p><p>交通：" + Json.s(h, "traffic") + "</p><ul>");
        for (JsonObject d : r.st.departments(r.name)) b.append("<li>").append(Json.s(d, "depName")).append("</li>");
        return HomeApi.html(Json.s(h, "hosName"), b.append("</ul>").toString());
    }
}

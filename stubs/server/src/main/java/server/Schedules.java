package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the hospital backend: schedules, computed from the seed for the coming days (today included).
 * Every department has an ordinary clinic (docId "0") each morning ("1") and afternoon ("2"); each doctor
 * works the weekdays ({@code days}, 1 = Monday) and half-days ({@code amPm}) the seed gives. A schedule's id
 * is {@code hosCode_depId_docId_yyyyMMdd_amPm}; its sections are {@code <schId>_<n>}, each with the seed's
 * capacity less the places taken in {@link State#taken}.
 */
public final class Schedules {
    private static final DateTimeFormatter ID_DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    private Schedules() {}

    /** Schedules of a department (docId null = ordinary clinic and all doctors), on one day ("" = every day). */
    public static List<JsonObject> list(State st, String hosCode, String depId, String docId, String day) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject cfg = st.seed.getAsJsonObject("schedule");
        int days = cfg.get("days").getAsInt();
        List<String> docs = new ArrayList<>();
        if (docId == null || docId.equals("0")) docs.add("0");
        if (docId == null) for (JsonObject d : st.doctors(hosCode, depId)) docs.add(Json.s(d, "docId"));
        else if (!docId.equals("0")) docs.add(docId);
        for (int i = 0; i < days; i++) {
            LocalDate date = State.today().plusDays(i);
            if (!day.isEmpty() && !date.format(State.DAY).equals(day)) continue;
            for (String doc : docs) for (String half : new String[]{"1", "2"}) {
                JsonObject s = byId(st, String.join("_", hosCode, depId, doc, date.format(ID_DAY), half));
                if (s != null) out.add(s);
            }
        }
        return out;
    }

    /** The schedule with this id, or null when there is none (unknown place, day out of range, doctor off). */
    public static JsonObject byId(State st, String schId) {
        String[] p = schId.split("_");
        if (p.length != 5) return null;
        JsonObject h = st.hospital(p[0]), dep = st.department(p[0], p[1]);
        JsonObject doc = p[2].equals("0") ? null : State.find(st.doctors(p[0], p[1]), "docId", p[2]);
        JsonObject cfg = st.seed.getAsJsonObject("schedule");
        LocalDate date;
        try {
            date = LocalDate.parse(p[3], ID_DAY);
        } catch (RuntimeException e) {
            return null;
        }
        long ahead = date.toEpochDay() - State.today().toEpochDay();
        if (h == null || dep == null || (doc == null && !p[2].equals("0")) || ahead < 0
                || ahead >= cfg.get("days").getAsInt() || !(p[4].equals("1") || p[4].equals("2"))) return null;
        if (doc != null && (!doc.getAsJsonArray("days").toString().contains(String.valueOf(date.getDayOfWeek().getValue()))
                || !doc.getAsJsonArray("amPm").toString().contains(p[4]))) return null;
        int per = cfg.get("perSection").getAsInt(), remain = 0, capacity = 0, n = 0;
        JsonArray sections = new JsonArray();
        for (var t : cfg.getAsJsonObject("sections").getAsJsonArray(p[4])) {
            String seg = schId + "_" + (++n), time[] = t.getAsString().split("-");
            int left = per - st.taken.getOrDefault(seg, 0);
            remain += left;
            capacity += per;
            sections.add(Json.obj("segFlow", seg, "segCode", String.valueOf(n), "startTime", time[0], "endTime", time[1],
                    "capacity", per, "remain", left));
        }
        String fee = doc != null ? Json.s(doc, "fee") : Json.s(cfg, "ordinaryFee");
        return Json.obj("schId", schId, "hosCode", p[0], "hosName", Json.s(h, "hosName"), "depId", p[1],
                "depName", Json.s(dep, "depName"), "docId", p[2], "docName", doc == null ? "普通门诊" : Json.s(doc, "docName"),
                "principalship", doc == null ? "" : Json.s(doc, "principalship"), "date", date.format(State.DAY),
                "amPm", p[4], "fee", fee, "capacity", capacity, "remain", remain, "sections", sections);
    }

    /** Takes one place in the given section (or the first with room when segFlow is ""); returns the section. */
    public static JsonObject take(State st, JsonObject sch, String segFlow) {
        for (JsonObject sec : Json.list(sch.get("sections"))) {
            String seg = Json.s(sec, "segFlow");
            if ((segFlow.isEmpty() || seg.equals(segFlow)) && sec.get("remain").getAsInt() > 0) {
                st.taken.merge(seg, 1, Integer::sum);
                return sec;
            }
        }
        throw new Fail("该时段号源已约满");
    }

    public static void release(State st, String segFlow) {
        st.taken.computeIfPresent(segFlow, (k, v) -> v > 1 ? v - 1 : null);
    }

    /** Yuan text ("5.00") to fen text ("500"). */
    public static String fen(String yuan) {
        return String.valueOf(Math.round(Double.parseDouble(yuan.isEmpty() ? "0" : yuan) * 100));
    }
}

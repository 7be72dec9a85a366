package server.b;

import server.Fail;
import server.Json;
import server.Req;
import server.State;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the hospital backend: app (b)'s smart guide (body parts → symptoms → departments) and check-up packages. */
public final class GuideApi {
    private GuideApi() {}

    /** getBodyParts. */
    public static Object getBodyParts(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : r.st.seedList("bodyParts")) out.add(Json.pick(p, "bodyPartsFlow", "bodyPartsName"));
        return B.list(out);
    }

    /** getSymptoms {bodyPartsFlow, sex|gender ("1" male, "2" female, other = both)}: the part's symptoms for that sex. */
    public static Object getSymptoms(Req r) {
        JsonObject part = State.find(r.st.seedList("bodyParts"), "bodyPartsFlow", r.need("部位", "bodyPartsFlow"));
        if (part == null) throw new Fail("部位不存在");
        String sex = r.s("sex", "gender");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : Json.list(part.get("symptoms")))
            if (Json.s(s, "sex").equals("0") || !(sex.equals("1") || sex.equals("2")) || Json.s(s, "sex").equals(sex))
                out.add(Json.pick(s, "symptomFlow", "symptomName"));
        return B.list(out);
    }

    /** getDepListBySymptom {symptomFlow}: the standard department for it and the hospital departments that carry it. */
    public static Object getDepListBySymptom(Req r) {
        String flow = r.need("症状", "symptomFlow");
        for (JsonObject p : r.st.seedList("bodyParts"))
            for (JsonObject s : Json.list(p.get("symptoms")))
                if (Json.s(s, "symptomFlow").equals(flow)) {
                    JsonObject std = State.find(r.st.seedList("stdDeps"), "stdDepId", Json.s(s, "stdDepId"));
                    return B.data(Json.obj("stdDepName", Json.s(std, "stdDepName"), "deps", HospitalApi.depsOf(r, Json.s(s, "stdDepId"))));
                }
        throw new Fail("症状不存在");
    }

    /** getSetMealList {hosCode ("" all)}: the check-up packages the hospital offers. */
    public static Object getSetMealList(Req r) {
        String hos = r.s("hosCode");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : r.st.seedList("setMeals"))
            if (hos.isEmpty() || m.getAsJsonArray("hosCodes").toString().contains("\"" + hos + "\"")) out.add(Json.pick(m, "tcbm", "mc", "dj", "dw"));
        return B.list(out);
    }
}

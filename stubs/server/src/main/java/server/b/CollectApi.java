package server.b;

import server.Json;
import server.Req;
import server.State;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the hospital backend: app (b)'s favourite doctors and hospitals. */
public final class CollectApi {
    private CollectApi() {}

    static JsonObject find(Req r, String patientFlow, String kind, String id) {
        for (JsonObject c : r.st.collections)
            if (Json.s(c, "patientFlow").equals(patientFlow) && Json.s(c, "kind").equals(kind) && Json.s(c, "id").equals(id)) return c;
        return null;
    }

    /** getCollectDoctors {patientFlow}. */
    public static Object getCollectDoctors(Req r) {
        return B.list(collected(r, "doc"));
    }

    /** getCollectHospitals {patientFlow}. */
    public static Object getCollectHospitals(Req r) {
        return B.list(collected(r, "hos"));
    }

    private static List<JsonObject> collected(Req r, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.st.collections) {
            if (!Json.s(c, "patientFlow").equals(r.s("patientFlow")) || !Json.s(c, "kind").equals(kind)) continue;
            JsonObject d = kind.equals("doc") ? State.find(r.st.seedList("doctors"), "docId", Json.s(c, "id")) : null;
            JsonObject h = r.st.hospital(d != null ? Json.s(d, "hosCode") : Json.s(c, "id"));
            JsonObject dep = d == null ? null : r.st.department(Json.s(d, "hosCode"), Json.s(d, "depId"));
            out.add(Json.obj("colFlow", Json.s(c, "colFlow"), "createDateTime", Json.s(c, "createDateTime"),
                    "hosCode", Json.s(h, "hosCode"), "hosName", Json.s(h, "hosName"), "depId", Json.s(dep, "depId"),
                    "depCode", Json.s(dep, "depId"), "depName", Json.s(dep, "depName"), "docId", Json.s(d, "docId"),
                    "docCode", Json.s(d, "docId"), "docName", Json.s(d, "docName"), "principalship", Json.s(d, "principalship"),
                    "specialty", Json.s(d, "specialty"), "docIntro", Json.s(d, "intro"), "docimg", d == null ? "" : HomeApi.image(r, "doctor"),
                    "docResNum", "0"));
        }
        return out;
    }
}

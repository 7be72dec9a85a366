package server.a;

import server.Json;
import server.Req;
import server.State;

import com.google.gson.JsonObject;

/** Stand-in for the hospital backend: a card used for a booking becomes linked to that hospital (its hosList). */
public final class Issue13Api {
    private Issue13Api() {}

    static void linkCard(Req r, String patientId, String cardNo, JsonObject sch) {
        JsonObject c = State.find(HspsAccountApi.cards(r, patientId), "cardNo", cardNo);
        String hos = Json.s(sch, "hosCode");
        if (c == null || c.getAsJsonArray("hosList").toString().contains("\"" + hos + "\"")) return;
        c.getAsJsonArray("hosList").add(Json.obj("hosCode", hos, "hosName", Json.s(sch, "hosName")));
        c.addProperty("hosNum", c.getAsJsonArray("hosList").size());
    }
}

package server.b;

import server.Json;

import com.google.gson.JsonObject;

import java.util.Collection;

/** Stand-in for the hospital backend: app (b)'s reply envelopes (rspCode "100" = success). */
public final class B {
    public static final String OK = "100";

    private B() {}

    public static JsonObject list(Collection<?> records) {
        return Json.obj("rspCode", OK, "rspMsg", "查询成功", "total", records.size(), "record", Json.arr(records));
    }

    public static JsonObject data(Object data) {
        return Json.obj("rspCode", OK, "rspMsg", "成功", "data", data);
    }

    public static JsonObject ok(String msg) {
        return Json.obj("rspCode", OK, "rspMsg", msg);
    }
}

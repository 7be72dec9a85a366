package server.a;

import server.Json;

import com.google.gson.JsonObject;

/** Stand-in for the hospital backend: app (a)'s {@code TBody} wrapper ({"body": ...}) inside rspData. */
public final class A {
    private A() {}

    public static JsonObject body(Object body) {
        return Json.obj("body", body);
    }
}

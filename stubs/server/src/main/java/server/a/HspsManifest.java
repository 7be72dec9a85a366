package server.a;

import server.Fail;
import server.Json;
import server.Req;
import server.Routes;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the hospital backend: app (a)'s HSPS service manifest and product parameters. */
public final class HspsManifest {
    private HspsManifest() {}

    /**
     * GET /hsps/manifest?productId=&pltId=&version=&timestamp= (bare JSON, no envelope): every operation this
     * server answers with its URL, built from the Host the client used, plus the H5 base ({@code mhos}).
     */
    public static Object manifest(Req r) {
        String hsps = r.host + "/hsps/", mhos = r.host + "/mhos/";
        List<JsonObject> services = new ArrayList<>();
        for (String op : Routes.HSPS_OPS) services.add(Json.obj("name", op, "url", hsps + op));
        return Json.obj("productId", r.s("productId"), "pltId", r.s("pltId"), "version", r.s("version"),
                "mhos", mhos, "showreport", mhos + "showreport", "showphysicalreport", mhos + "showphysicalreport",
                "serviceUrl", hsps, "services", services);
    }

    /** getProductParam {productId, paramCode}: {productId, paramCode, paramValue} (recommendHos = "code|code|..."). */
    public static Object getProductParam(Req r) {
        JsonObject product = r.st.seed.getAsJsonObject("product");
        String code = r.s("paramCode").isEmpty() ? "recommendHos" : r.s("paramCode");
        if (!r.s("productId").isEmpty() && !r.s("productId").equals(Json.s(product, "productId"))) throw new Fail("产品不存在");
        if (!product.getAsJsonObject("params").has(code)) throw new Fail("产品参数不存在：" + code);
        return Json.obj("productId", Json.s(product, "productId"), "paramCode", code,
                "paramValue", Json.s(product.getAsJsonObject("params"), code));
    }
}

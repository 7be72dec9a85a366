package server.b;

import server.Fail;
import server.Json;
import server.Req;
import server.State;

import com.google.gson.JsonObject;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the hospital backend: app (b)'s home calls (news, prompts, FAQ, feedback). */
public final class HomeApi {
    private HomeApi() {}

    /** yyyyMMddHHmmss, the form the app's DateUtil.restructsDateString reads. */
    static String daysAgo(JsonObject o) {
        return State.today().minusDays(o.get("daysAgo").getAsLong()).format(DateTimeFormatter.BASIC_ISO_DATE) + "090000";
    }

    static String image(Req r, String name) {
        return r.host + "/img/" + name + ".png";
    }

    private static JsonObject news(Req r, JsonObject n) {
        JsonObject o = Json.pick(n, "infoFlow", "infoType", "infoTitle", "infoContent", "author", "readNumber");
        o.addProperty("createDateTime", daysAgo(n));
        o.addProperty("coverImageUrl", image(r, "news"));
        o.addProperty("webSite", r.host + "/article/" + Json.s(n, "infoFlow"));
        return o;
    }

    /** getNews {infoType ("1" notices, "2" news, "" all), pageNo, pageSize ("" = all)}: newest first. */
    public static Object getNews(Req r) {
        String type = r.s("infoType", "type");
        List<JsonObject> all = Json.filter(r.st.seedList("news"), n -> type.isEmpty() || Json.s(n, "infoType").equals(type));
        all.sort((x, y) -> Long.compare(x.get("daysAgo").getAsLong(), y.get("daysAgo").getAsLong()));
        int size = r.s("pageSize").isEmpty() ? all.size() : Integer.parseInt(r.s("pageSize"));
        int from = r.s("pageNo").isEmpty() ? 0 : (Integer.parseInt(r.s("pageNo")) - 1) * size;
        List<JsonObject> page = new ArrayList<>();
        for (int i = Math.max(from, 0); i < Math.min(from + size, all.size()); i++) page.add(news(r, all.get(i)));
        JsonObject reply = B.list(page);
        reply.addProperty("total", String.valueOf(all.size()));
        return reply;
    }

    /** queryPrompt {promptType ("0" agreement, "1" booking rules, "2" visit notice; "" all)}. */
    public static Object queryPrompt(Req r) {
        String type = r.s("promptType", "type");
        return B.list(Json.filter(r.st.seedList("prompts"), p -> type.isEmpty() || Json.s(p, "promptType").equals(type)));
    }

    /** getQuestions: FAQ grouped by type. */
    public static Object getQuestions(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : r.st.seedList("questions")) {
            JsonObject o = Json.pick(g, "infoTypeCode", "infoTypeName");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject q : Json.list(g.get("list"))) items.add(Json.pick(q, "infoFlow", "infoTitle"));
            o.add("list", Json.arr(items));
            out.add(o);
        }
        return B.list(out);
    }

    /** getQuestionDetail {infoFlow}: one answer; its read count goes up. */
    public static Object getQuestionDetail(Req r) {
        String flow = r.need("infoFlow", "infoFlow");
        for (JsonObject g : r.st.seedList("questions"))
            for (JsonObject q : Json.list(g.get("list")))
                if (Json.s(q, "infoFlow").equals(flow)) {
                    q.addProperty("readNumber", q.get("readNumber").getAsInt() + 1);
                    return B.data(q);
                }
        throw new Fail("问题不存在");
    }

    public static Object getFeedBackTypes(Req r) {
        return B.list(r.st.seedList("feedbackTypes"));
    }

    /** submitFeedback {mobile, idnum, infoTypeCode, content, images: [Base64 JPEG]}: stored with its pictures. */
    public static Object submitFeedback(Req r) {
        String content = r.need("反馈内容", "content");
        if (State.find(r.st.seedList("feedbackTypes"), "infoTypeCode", r.s("infoTypeCode")) == null) throw new Fail("请选择反馈类型");
        JsonObject f = Json.obj("flow", r.st.id("F"), "mobile", r.s("mobile"), "idnum", r.s("idnum"),
                "infoTypeCode", r.s("infoTypeCode"), "content", content, "time", State.now());
        List<String> urls = new ArrayList<>();
        if (r.get("images") != null && r.get("images").isJsonArray())
            for (var img : r.get("images").getAsJsonArray()) urls.add(AccountApi.store(r, img.getAsString()));
        f.add("images", Json.arr(urls));
        r.st.feedback.add(f);
        return B.ok("反馈已提交，感谢您的意见");
    }

    /** Page /article/<infoFlow>: the article as HTML. */
    public static Object articlePage(Req r) {
        JsonObject n = State.find(r.st.seedList("news"), "infoFlow", r.name);
        if (n == null) throw new Fail("文章不存在");
        return html(Json.s(n, "infoTitle"), Json.s(n, "infoContent"));
    }

    /** An H5 page: the title as its heading, then the body. */
    public static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
    }
}

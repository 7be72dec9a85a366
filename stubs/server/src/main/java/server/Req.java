package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the hospital backend: one request. All its parameters (query string, form fields, a form
 * field or raw body holding a JSON object) are merged into {@link #p}.
 */
public class Req {
    public final State st;
    public final JsonObject p = new JsonObject();
    /** "http://host:port" as the client addressed this server, for URLs in replies. */
    public final String host;
    public final String name;
    public byte[] body = new byte[0];
    public String contentType = "";
    /** The uploaded file of a multipart request, or null. */
    public byte[] file;

    public Req(State st, HttpExchange ex, String name) throws IOException {
        this.st = st;
        this.name = name;
        String h = ex.getRequestHeaders().getFirst("Host");
        host = "http://" + (h != null ? h : "127.0.0.1:" + ex.getLocalAddress().getPort());
        merge(ex.getRequestURI().getRawQuery(), true);
        body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        contentType = ct == null ? "" : ct;
        if (contentType.startsWith("multipart/")) multipart(contentType.replaceAll(".*boundary=\"?([^\";]+).*", "$1"));
        else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) mergeJson(text);
            else merge(text, true);
        }
    }

    /** Multipart form: plain fields are merged, the (last) file part is kept in {@link #file}. */
    private void multipart(String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int cut = part.indexOf("\r\n\r\n");
            if (cut < 0) continue;
            String head = part.substring(0, cut), value = part.substring(cut + 4, Math.max(cut + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (head.contains("filename=")) file = value.getBytes(StandardCharsets.ISO_8859_1);
            else if (name.find()) merge(enc(name.group(1)) + "=" + enc(new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)), true);
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private void merge(String form, boolean decode) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            if (!(v.trim().startsWith("{") && mergeJson(v))) p.addProperty(k, v);
        }
    }

    private boolean mergeJson(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) return false;
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) p.add(en.getKey(), en.getValue());
            return true;
        } catch (RuntimeException bad) {
            return false;
        }
    }

    /** The text of the first of these keys that is present (aliases), else "". */
    public String s(String... keys) {
        for (String k : keys) if (p.has(k) && !p.get(k).isJsonNull()) return Json.s(p, k);
        return "";
    }

    /** Like {@link #s} but refuses the call when the value is empty. */
    public String need(String what, String... keys) {
        String v = s(keys);
        if (v.isEmpty()) throw new Fail("缺少参数：" + what);
        return v;
    }

    public JsonElement get(String key) {
        return p.get(key);
    }
}

package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the hospital backend: everything it knows, in memory. The catalogue (areas, hospitals,
 * departments, doctors, articles, ...) comes from {@code seed.json}; schedules are computed from it for the
 * coming days; accounts, family members, bookings, payments and feedback are kept here as they change.
 * A new instance is a fresh state.
 */
public class State {
    public static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public final JsonObject seed;
    public final Random random = new Random();
    private long seq = 1000;

    /** App (b): accounts, family members, bookings, fee ledgers, feedback. */
    public final List<JsonObject> users = new ArrayList<>();
    public final List<JsonObject> family = new ArrayList<>();
    public final List<JsonObject> bookings = new ArrayList<>();
    public final List<JsonObject> ledgers = new ArrayList<>();
    public final List<JsonObject> feedback = new ArrayList<>();
    public final List<JsonObject> collections = new ArrayList<>();
    /** App (a): accounts (by idNo), sessions, patients, cards, orders. */
    public final List<JsonObject> aUsers = new ArrayList<>();
    public final Map<String, JsonObject> sessions = new HashMap<>();
    public final List<JsonObject> patients = new ArrayList<>();
    public final List<JsonObject> cards = new ArrayList<>();
    public final List<JsonObject> orders = new ArrayList<>();
    public final List<JsonObject> purchases = new ArrayList<>();
    /** Both: SMS codes (key: phone, or phone + "#" + businessType), places taken per slot or section. */
    public final Map<String, JsonObject> sms = new HashMap<>();
    public final Map<String, Integer> taken = new HashMap<>();
    /** Both: uploaded files served under /files/. */
    public final Map<String, byte[]> files = new HashMap<>();

    public State() {
        try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonObject u : Json.list(seed.get("users"))) users.add(u.deepCopy());
    }

    public List<JsonObject> seedList(String key) {
        return Json.list(seed.get(key));
    }

    /** A new unique id with the given prefix. */
    public String id(String prefix) {
        return prefix + (++seq);
    }

    public String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    public static LocalDate today() {
        return LocalDate.now();
    }

    public static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (Json.s(o, key).equals(value)) return o;
        return null;
    }

    /** The hospital with this code, or the one whose district (hosCode + district code) it names. */
    public JsonObject hospital(String hosCode) {
        for (JsonObject h : seedList("hospitals"))
            for (JsonObject d : Json.list(h.get("districts")))
                if ((Json.s(h, "hosCode") + Json.s(d, "code")).equals(hosCode)) return h;
        return find(seedList("hospitals"), "hosCode", hosCode);
    }

    public JsonObject area(String areaCode) {
        return find(seedList("areas"), "areaCode", areaCode);
    }

    /** Departments of a hospital: the hospital's own list if it has one, else the seed's common list. */
    public List<JsonObject> departments(String hosCode) {
        JsonObject h = hospital(hosCode);
        if (h == null) return new ArrayList<>();
        return h.has("departments") ? Json.list(h.get("departments")) : seedList("departments");
    }

    public JsonObject department(String hosCode, String depId) {
        return find(departments(hosCode), "depId", depId);
    }

    public List<JsonObject> doctors(String hosCode, String depId) {
        return Json.filter(seedList("doctors"), d -> Json.s(d, "hosCode").equals(hosCode)
                && (depId.isEmpty() || Json.s(d, "depId").equals(depId)));
    }

    /** Creates an SMS code for the key and returns it (no gateway here: it is printed and returned). */
    public String newSms(String key) {
        String code = digits(6);
        sms.put(key, Json.obj("code", code, "until", System.currentTimeMillis() + 10 * 60_000L));
        System.out.println("[server] SMS code for " + key + ": " + code);
        return code;
    }

    /** Checks an SMS code sent back by the client; a good code is used up. */
    public void checkSms(String key, String code) {
        JsonObject c = sms.get(key);
        if (c == null || code.isEmpty() || !Json.s(c, "code").equals(code)) throw new Fail("验证码错误");
        if (c.get("until").getAsLong() < System.currentTimeMillis()) throw new Fail("验证码已过期，请重新获取");
        sms.remove(key);
    }

    /** A mainland ID number: 17 digits, then the check character of ISO 7064 MOD 11-2. */
    public static boolean validId(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** "1" male / "2" female, from an ID number's 17th digit. */
    public static String sexOf(String id) {
        return id.length() == 18 && (id.charAt(16) - '0') % 2 == 1 ? "1" : "2";
    }

    /** yyyy-MM-dd from an ID number. */
    public static String birthOf(String id) {
        return id.length() == 18 ? id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14) : "";
    }

    public static int age(String id) {
        return java.time.Period.between(LocalDate.parse(birthOf(id)), today()).getYears();
    }
}

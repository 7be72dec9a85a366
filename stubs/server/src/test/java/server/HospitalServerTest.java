package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The server replacement's own rules, through HTTP as the apps call it. */
public class HospitalServerTest {
    private static final String ID = "320102198001011238";
    private HospitalServer server;

    @Before
    public void start() {
        server = HospitalServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject post(String path, String body, boolean form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", form ? "application/x-www-form-urlencoded" : "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write((form ? "data=" + URLEncoder.encode(body, StandardCharsets.UTF_8) : body).getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private JsonObject b(String name, String json) throws Exception {
        return post("api/" + name, json, true);
    }

    private JsonObject a(String op, String json) throws Exception {
        return post("hsps/" + op, json, false);
    }

    private int remain(String day) throws Exception {
        JsonObject s = b("getSchedule", "{\"hosCode\":\"3211001\",\"depId\":\"0101\",\"docId\":\"\",\"scheduleDate\":\"" + day + "\"}")
                .getAsJsonArray("record").get(0).getAsJsonObject();
        return s.get("remainNum").getAsInt();
    }

    @Test
    public void bookingTakesAPlaceOnceAndCancelGivesItBack() throws Exception {
        String day = LocalDate.now().plusDays(1).format(DateTimeFormatter.ISO_LOCAL_DATE);
        String sch = "3211001_0101_0_" + day.replace("-", "") + "_1";
        String book = "{\"hosCode\":\"3211001\",\"idnum\":\"" + ID + "\",\"name\":\"张三\",\"schId\":\"" + sch + "\",\"segFlow\":\"" + sch + "_1\"}";
        int before = remain(day);
        JsonObject ok = b("submitRegistration", book);
        assertEquals("100", ok.get("rspCode").getAsString());
        assertEquals(before - 1, remain(day));
        assertEquals("101", b("submitRegistration", book).get("rspCode").getAsString());
        String code = ok.getAsJsonObject("data").get("reserveCode").getAsString();
        String cancel = "{\"idnum\":\"" + ID + "\",\"hosCode\":\"3211001\",\"reservecode\":\"" + code + "\"}";
        assertEquals("100", b("cancelReservation", cancel).get("rspCode").getAsString());
        assertEquals(before, remain(day));
        assertEquals("101", b("cancelReservation", cancel).get("rspCode").getAsString());
    }

    @Test
    public void registerChecksTheSmsCodeAndLoginThePassword() throws Exception {
        String code = b("getProving", "{\"mobile\":\"13900000009\"}").getAsJsonObject("data").get("verificationCode").getAsString();
        String reg = "{\"password\":\"a1!bcd\",\"mobile\":\"13900000009\",\"name\":\"李四\",\"idnum\":\"11010519491231002X\",\"proving\":\"";
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals("验证码错误", b("register", reg + wrong + "\"}").get("rspMsg").getAsString());
        assertEquals("100", b("register", reg + code + "\"}").get("rspCode").getAsString());
        assertEquals("101", b("login", "{\"userName\":\"13900000009\",\"password\":\"x\",\"loginType\":\"01\"}").get("rspCode").getAsString());
        JsonObject in = b("login", "{\"userName\":\"13900000009\",\"password\":\"a1!bcd\",\"loginType\":\"01\"}");
        assertEquals("1949-12-31", in.getAsJsonObject("data").get("birthday").getAsString());
        assertEquals("101", b("register", reg + code + "\"}").get("rspCode").getAsString());
    }

    @Test
    public void hspsAccountAndMinorPatientNeedsAGuardian() throws Exception {
        a("getCheckCodeByPlt", "{\"userId\":\"\",\"phoneNumber\":\"13700000003\",\"businessType\":\"1\"}");
        String code = server.state().sms.get("13700000003#1").get("code").getAsString();
        assertEquals(0, a("userRegisterByPlt", "{\"phoneNumber\":\"13700000003\",\"name\":\"王五\",\"idNo\":\"" + ID + "\",\"userPassword\":\"m\"}")
                .get("rspCode").getAsInt());
        assertEquals("0", a("canUserRegisterByPlt", "{\"phoneNumber\":\"13700000003\",\"verifyCode\":\"" + code + "\"}")
                .getAsJsonObject("rspData").get("isAccountExist").getAsString());
        assertEquals(1, a("userRegisterByPlt", "{\"phoneNumber\":\"13700000003\",\"name\":\"王五\",\"idNo\":\"" + ID + "\",\"userPassword\":\"m\"}")
                .get("rspCode").getAsInt());
        String sid = a("userLoginByPlt", "{\"phoneNumber\":\"13700000003\",\"userPassword\":\"m\"}").getAsJsonObject("rspData").get("sessionId").getAsString();
        JsonObject minor = a("modifyCommonlyUser", "{\"patientName\":\"小明\",\"patientID\":\"320102201501011239\",\"patientPhoneNum\":\"13700000004\","
                + "\"guarderIdNo\":\"\",\"typeId\":\"1\",\"verifyCode\":\"\",\"sessionId\":\"" + sid + "\"}");
        assertEquals(1035, minor.get("rspCode").getAsInt());
        assertTrue(minor.has("rspData"));
        assertEquals(0, a("searchCommonlyUsers", "{\"sessionId\":\"bad\"}").get("rspCode").getAsInt());
    }

    @Test
    public void manifestListsEveryOperationOnThisHost() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "hsps/manifest?productId=038&pltId=02").openConnection();
        JsonObject m = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(server.baseUrl() + "mhos/", m.get("mhos").getAsString());
        assertTrue(m.getAsJsonArray("services").toString().contains("\"url\":\"" + server.baseUrl() + "hsps/searchSchedue\""));
    }
}

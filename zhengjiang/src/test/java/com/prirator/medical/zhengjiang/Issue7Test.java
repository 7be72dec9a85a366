package com.prirator.medical.zhengjiang;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.prirator.medical.zhengjiang.ui.activity.LocationActivity;
import com.prirator.medical.zhengjiang.ui.activity.MyCollectActivity;
import com.prirator.medical.zhengjiang.ui.activity.PuTongHaoMessageActivity;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7 (booking): the jobs whose screens are in the build so far. */
public class Issue7Test extends AppTest {

    @Test
    public void ordinaryScheduleScreenOpensBookingRulesFromServer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuTongHaoMessageActivity.class)
                .putExtra("hosCode", "3211001").putExtra("depId", "0101");
        Activity schedule = start(PuTongHaoMessageActivity.class, intent);
        schedule.findViewById(R.id.tv_gui_zhe).performClick();
        final Activity rules = startNext(schedule);
        waitFor(() -> texts(rules.getWindow().getDecorView()).contains("预约号源提前7天开放"));
        assertTrue(texts(rules.getWindow().getDecorView()).contains("预约规则"));
    }

    @Test
    public void cityPickerSavesAreaAndReturnsItToTheAskingScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class).putExtra("Location", "ChoseHospital");
        Activity picker = start(LocationActivity.class, intent);
        GridView cities = picker.findViewById(R.id.gv_location);
        cities.performItemClick(cities.getChildAt(1), 1, 1);
        assertEquals(200, shadowOf(picker).getResultCode());
        assertEquals("640100", shadowOf(picker).getResultIntent().getStringExtra("cityid"));
        assertEquals("640100", PreferenceUtil.get("areaCode", ""));
        assertEquals("银川", PreferenceUtil.get("SeacrchLocation", ""));
    }

    @Test
    public void favouritesListTheAccountsSavedDoctorsAndHospitals() {
        PreferenceUtil.put("patientFlow", "U1");
        collectOnServer("{\"patientFlow\":\"U1\",\"docId\":\"D3001\"}");
        collectOnServer("{\"patientFlow\":\"U1\",\"hosCode\":\"3211001\"}");
        final Activity collect = start(MyCollectActivity.class);
        waitFor(() -> texts(collect.getWindow().getDecorView()).contains("王建国 主任医师"));
        ((ViewPager) collect.findViewById(R.id.vp)).setCurrentItem(1);
        waitFor(() -> texts(collect.getWindow().getDecorView()).contains("镇江市第一人民医院"));
    }

    /** Saves a favourite through the server's own call, as the favourite buttons would. */
    private static void collectOnServer(String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + "api/addCollection").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("colFlow"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}

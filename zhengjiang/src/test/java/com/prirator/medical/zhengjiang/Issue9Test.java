package com.prirator.medical.zhengjiang;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.ganxin.library.LoadDataLayout;
import com.prirator.medical.common.config.AppConfig;
import com.prirator.medical.zhengjiang.ui.activity.InspectReportDetailActivity;
import com.prirator.medical.zhengjiang.ui.activity.MedicalHistoryDetailsActivity;
import com.prirator.medical.zhengjiang.ui.activity.OutpatientServiceActivity;
import com.prirator.medical.zhengjiang.ui.activity.PHRtActivity;
import com.prirator.medical.zhengjiang.ui.activity.SetMealActivity;
import com.prirator.medical.zhengjiang.ui.activity.SetMealApplyActivity;
import com.prirator.medical.zhengjiang.ui.activity.SetMealDetailsActivity;
import com.prirator.medical.zhengjiang.ui.activity.SmokeQuestionnaireActivity;
import com.prirator.medical.zhengjiang.ui.activity.TJReportDetailActivity;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: reports and their details, check-up packages, the health archive pages. */
public class Issue9Test extends AppTest {
    /** The seeded member with reports, at the community centre that holds them. */
    static final String ID = "320102198001011238", HOS = "sq3211017";

    private static <A extends Activity> A report(Class<A> cls, String reportId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls)
                .putExtra("hosCode", HOS).putExtra("reportId", reportId);
        final A screen = start(cls, intent);
        final LoadDataLayout layout = screen.findViewById(R.id.load_status);
        waitFor(() -> layout.getStatus() != LoadDataLayout.LOADING);
        return screen;
    }

    private static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    @Test
    public void examinationAndCheckUpReportsShowWhatTheServerHolds() {
        Activity pacs = report(InspectReportDetailActivity.class, "R2001");
        assertTrue(shown(pacs), shown(pacs).contains("胸部正位") && shown(pacs).contains("胸部未见明显异常。"));

        Activity exam = report(TJReportDetailActivity.class, "T3001");
        String s = shown(exam);
        assertTrue(s, s.contains("血压偏高，建议低盐饮食并复查。") && s.contains("吴主任") && s.contains("一般检查"));
    }

    @Test
    public void unknownOrWrongKindOfReportGetsNotFound() {
        Activity missing = report(InspectReportDetailActivity.class, "R9999");
        assertEquals(LoadDataLayout.ERROR, ((LoadDataLayout) missing.findViewById(R.id.load_status)).getStatus());
        assertTrue(shown(missing).contains("报告不存在"));
        // a lab report's number asked as a check-up
        Activity wrongKind = report(TJReportDetailActivity.class, "R1001");
        assertTrue(shown(wrongKind).contains("报告不存在"));
    }

    @Test
    public void packagesOfHospitalOpenDetailThenApply() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetMealActivity.class).putExtra("hosCode", HOS);
        SetMealActivity meals = start(SetMealActivity.class, intent);
        final ListView list = meals.findViewById(R.id.lv);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(LoadDataLayout.SUCCESS, ((LoadDataLayout) meals.findViewById(R.id.load_status)).getStatus());
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(shown(meals).contains("基础体检套餐") && shown(meals).contains("¥198.00/次"));
        shadowOf(list).performItemClick(0);
        Activity detail = startNext(meals);
        assertTrue(detail instanceof SetMealDetailsActivity);
        detail.findViewById(R.id.btn_click).performClick();
        assertTrue(startNext(detail) instanceof SetMealApplyActivity);
    }

    @Test
    public void healthRecordPageIsBuiltFromServerSetting() throws Exception {
        PreferenceUtil.put("IdCardNumber", ID);
        PreferenceUtil.put("Phone", "13800000001");
        PHRtActivity page = start(PHRtActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.mv)).getLastLoadedUrl();
        assertEquals(AppConfig.serverUrl + "zjResident/healthRecordCodeS.html?sId=" + ID + "&sPhone=13800000001", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("青霉素"));
        }
    }

    @Test
    public void smokingQuestionnaireAndVisitHistoryPages() {
        SmokeQuestionnaireActivity smoke = start(SmokeQuestionnaireActivity.class);
        smoke.findViewById(R.id.rb_smoke).performClick();
        assertTrue(smoke.findViewById(R.id.ll_is_show).isShown());
        smoke.findViewById(R.id.rb_never).performClick();
        assertTrue(!smoke.findViewById(R.id.ll_is_show).isShown());

        OutpatientServiceActivity visits = start(OutpatientServiceActivity.class);
        ListView messages = visits.findViewById(R.id.lv_message);
        shadowOf(messages).performItemClick(0);
        assertTrue(startNext(visits) instanceof MedicalHistoryDetailsActivity);
    }
}

/*
 * Registration screen for an ordinary appointment. readArguments stores the hospital code and
 * department ID. initView binds the views and at once posts a schedule request to
 * ApiPath.GET_SCHEDULE as JSON wrapped by HttpParamsUtils. A successful response string goes to
 * parseSchedules. initData sets the title and gives the RecyclerView a horizontal layout. The
 * rules text opens ReservationRulesActivity.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.core.api.ApiPath;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.bean.GetScheduleBean;
import com.prirator.medical.zhengjiang.interfaces.OkGoInterface;
import com.prirator.medical.zhengjiang.ui.view.RecycleViewDivider;
import com.prirator.medical.zhengjiang.utils.GsonUtils;
import com.prirator.medical.zhengjiang.utils.HttpParamsUtils;
import com.prirator.medical.zhengjiang.utils.LogUtils;
import com.prirator.medical.zhengjiang.utils.OkGoUtils;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import okhttp3.Call;
import okhttp3.Response;

import java.util.HashMap;

/**
 * Description : 普通号 预约
 */

public class PuTongHaoMessageActivity extends BaseActivity {

    private LinearLayout backButton;
    private TextView titleView;
    private LinearLayout rightLayout;
    private TextView ruleText;
    private RecyclerView recyclerView;

    /**
     * Set in readArguments and sent by loadSchedules. A key missing from the bundle leaves the
     * field null.
     */
    private String hosCode;
    private String depId;

    @Override
    public void readArguments(Bundle bundle) {
        hosCode = bundle.getString("hosCode");
        depId = bundle.getString("depId");
        String depName = bundle.getString("depName");
    }

    /**
     * Puts the two stored IDs and two fixed flags into a map, turns it into JSON and posts it. On
     * failure the error is logged and a retry toast is shown. A cached response is ignored.
     */
    public void loadSchedules(String requestUrl) {
        HashMap<String, String> scheduleParams = new HashMap<>();
        scheduleParams.put("hosCode", hosCode);
        scheduleParams.put("depId", depId);
        scheduleParams.put("reserveType", "1");
        scheduleParams.put("isWithSection", "1");
        String json = GsonUtils.toJson(scheduleParams);
        OkGoUtils.post(requestUrl, HttpParamsUtils.httpParamsUtils(json), new OkGoInterface() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                // Only the raw response text is passed on. Parsing happens in parseSchedules.
                parseSchedules(result);
            }

            @Override
            public void onCacheSuccess(String result) {
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.log("PuTongHaoMessageActivity", "error : " + throwable, 1);
                showToast("加载失败，请稍后重试");
            }
        });
    }

    public void parseSchedules(String scheduleData) {
        LogUtils.log("PuTongHaoMessageActivity", "result : " + scheduleData, 1);
        // This is a substring test on the whole raw text, so any occurrence of "100" passes, for
        // example inside "1000" or inside a value.
        if (scheduleData.contains("100")) {
            GetScheduleBean getScheduleBean = GsonUtils.fromJson(scheduleData, GetScheduleBean.class);
            // A failed parse or a missing record list is caught by these null checks.
            if (getScheduleBean != null && getScheduleBean.getRecord() != null) {
                getScheduleBean.getRecord().size();
            }
        }
    }

    @Override
    public void initView(View view) {
        String idNumber = (String) PreferenceUtil.get("IdCardNumber", "");

        backButton = findView(R.id.iv_left);
        titleView = findView(R.id.tv_title_name);
        rightLayout = findView(R.id.tv_right);
        ruleText = findView(R.id.tv_gui_zhe);
        recyclerView = findView(R.id.rv);

        // The request is asynchronous, so the callback arrives after this method returns. hosCode
        // and depId must already be set by readArguments when this line runs.
        loadSchedules(ApiPath.GET_SCHEDULE);
    }

    @Override
    public void setListeners() {
        backButton.setOnClickListener(this);
        ruleText.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_gui_zhe:
                openActivity(ReservationRulesActivity.class);
                break;
        }
    }

    @Override
    public void initData(Context context) {
        titleView.setText("预约挂号");
        rightLayout.setVisibility(View.INVISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // The list scrolls sideways. The divider added below gets the VERTICAL constant, size 2
        // and the white colour resource.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, 2, context.getResources().getColor(R.color.white)));

    }

    @Override
    protected void setupToolbar(ToolbarHelper mToolbarHelper) {

    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pu_tong_message;
    }
}

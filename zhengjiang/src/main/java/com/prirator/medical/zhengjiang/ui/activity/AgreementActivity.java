/*
 * Displays the service agreement text. initView posts promptType "0" to ApiPath.queryPrompt, and
 * the HTML content of the first returned record is rendered into the content view. contentText
 * must be found before loadAgreement is called, because the success callback writes into it. A
 * failed request only shows a toast, and the back button is the only control wired up.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.core.api.ApiPath;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.bean.QueryPromptBean;
import com.prirator.medical.zhengjiang.interfaces.OkGoInterface;
import com.prirator.medical.zhengjiang.utils.GsonUtils;
import com.prirator.medical.zhengjiang.utils.HttpParamsUtils;
import com.prirator.medical.zhengjiang.utils.OkGoUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import okhttp3.Call;
import okhttp3.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgreementActivity extends BaseActivity {
    private LinearLayout backButton, rightView;
    private TextView titleText, contentText;

    /**
     * Posts a JSON map holding promptType "0", wrapped by HttpParamsUtils, to the given path. The
     * reply is parsed into QueryPromptBean.
     */
    public void loadAgreement(final String agreementPath) {
        final Map<String, String> promptMap = new HashMap<>();
        promptMap.put("promptType", "0");
        String json = GsonUtils.toJson(promptMap);
        OkGoUtils.post(agreementPath, HttpParamsUtils.httpParamsUtils(json), new OkGoInterface() {
            @Override
            public void onSuccess(String response, Call call, Response response1) {
                QueryPromptBean promptBean = GsonUtils.fromJson(response, QueryPromptBean.class);
                List<QueryPromptBean.RecordBean> recordBeans = promptBean.getRecord();
                // An empty record list leaves the text as it was, and only the first record is
                // used when several come back. Html.fromHtml turns the stored markup into styled
                // text.
                if (recordBeans.size() > 0) {
                    QueryPromptBean.RecordBean record = recordBeans.get(0);
                    String content = record.getPromptContent();
                    contentText.setText(Html.fromHtml(content));
                }
            }

            // Cached data is ignored; a failed request shows a short message.
            @Override
            public void onError(Throwable throwable) {
                showToast("服务协议加载失败");
            }

            @Override
            public void onCacheSuccess(String cacheData) {

            }
        });
    }

    @Override
    public void initView(View view) {
        backButton = findView(R.id.iv_left);
        titleText = findView(R.id.tv_title_name);
        rightView = findView(R.id.tv_right);
        contentText = findView(R.id.tv_content);
        // Called after contentText is assigned, since the success callback sets its text.
        loadAgreement(ApiPath.queryPrompt);
    }

    @Override
    public void setListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void initData(Context context) {
        // Sets the title and hides the right-hand header view, which this screen does not use.
        titleText.setText("服务协议");
        rightView.setVisibility(View.GONE);
    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public View getCustomView() {
        return null;
    }
}

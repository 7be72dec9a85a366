/*
 * Shows a health consultation web page in a MyWebView, loaded from AppConfig.serverUrl plus a
 * fixed path. On Android versions older than KitKat no page is loaded and only a tip asking the
 * user to update the system is shown. The toolbar back button closes this activity.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.prirator.medical.common.config.AppConfig;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.ui.view.MyWebView;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

public class HealthConsultActivity extends BaseActivity {

    private MyWebView webView;

    @Override
    public void initData(Context context) {
        // KitKat is API level 19; on anything older the web view stays blank and only the tip
        // appears.
        if (android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            webView.loadUrl(AppConfig.serverUrl + "12320wx/index#/sign_in");
            // Switches the web view to software rendering, which turns off hardware acceleration
            // for this view.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }else {
            showTip("为了保证您的最佳使用体验，请您及时更新您的系统。（IOS9.0，Android4.4以上)");
        }
    }

    @Override
    public void initView(View contentView) {
        webView= (MyWebView) this.findView(R.id.my_webview);
    }

    @Override
    public void setListeners() {
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_consult;
    }

    @Override
    public View getCustomView() {
        return null;
    }


    @Override
    protected void setupToolbar(ToolbarHelper helper) {
        helper.setPic(R.mipmap.left);
        helper.setTitle("健康咨询");
        helper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity(HealthConsultActivity.class);
            }
        });
    }

    @Override
    public void readArguments(Bundle b) {

    }
}

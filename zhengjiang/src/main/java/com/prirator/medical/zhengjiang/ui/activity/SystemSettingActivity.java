/*
 * Settings screen that maps each row's view id to an action. initView binds the rows, setListeners
 * makes this activity their click listener, and widgetClick dispatches on the clicked id. Logging
 * out rewrites the stored preferences, stops IsHaveUserService and returns to MainActivity. The
 * other rows open account or information screens, the dialer, or CommonActivity with the privacy
 * page address. The screen reads no arguments and loads no data.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.prirator.medical.common.config.AppConfig;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.servers.IsHaveUserService;
import com.prirator.medical.zhengjiang.ui.MainActivity;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

/**
 * 功能：设置界面
 */
public class SystemSettingActivity extends BaseActivity {

    /**
     * Bound to R.id.btn_click, which widgetClick treats as the logout action.
     */
    private LinearLayout logoutButton;
    private RelativeLayout changePasswordLayout;
    private RelativeLayout newsSettingLayout;
    private RelativeLayout aboutUsLayout;
    private RelativeLayout helpLayout;
    private Switch newsSwitch;
    private RelativeLayout userAgreementLayout;
    private RelativeLayout privacyPolicyLayout;

    @Override
    public void initView(View view) {
        logoutButton = findView(R.id.btn_click);
        changePasswordLayout = findView(R.id.rl_login_psd);
        newsSettingLayout = findView(R.id.rl_news_setting);
        aboutUsLayout = findView(R.id.rl_about_us);
        helpLayout = findView(R.id.rl_help);
        newsSwitch = findView(R.id.sw_news_trade);
        userAgreementLayout = findView(R.id.rl_xieyi);
        privacyPolicyLayout = findView(R.id.rl_zhengce);
    }

    @Override
    public void setListeners() {
        // Registering this activity sends each row's clicks to widgetClick, which picks the action
        // by view id. These calls need initView to have run first, or the fields are still null.
        logoutButton.setOnClickListener(this);
        changePasswordLayout.setOnClickListener(this);
        newsSettingLayout.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        userAgreementLayout.setOnClickListener(this);
        privacyPolicyLayout.setOnClickListener(this);
        // The switch reports through a checked-change callback rather than widgetClick, so
        // toggling it never reaches the switch statement below.
        newsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        // A clicked id with no matching case falls through with no action.
        switch (v.getId()){
            case R.id.btn_click:
                // clear() wipes every stored preference, so IsAuto and IsFirst must be put back
                // after it. In the reverse order they would be erased too. IsAuto "0" is what
                // SymptomResultActivity reads as logged out.
                PreferenceUtil.clear();
                PreferenceUtil.put("IsAuto","0");
                PreferenceUtil.put("IsFirst","1");
                // Stops IsHaveUserService as part of logging out.
                Intent stopService = new Intent(this,IsHaveUserService.class);
                stopService(stopService);
                // finish() does not end the method, so MainActivity is still opened after it, and
                // the settings screen is not left on the back stack.
                finish();
                openActivity(MainActivity.class);
                break;
            case R.id.rl_about_us:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.rl_help:
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so no call permission is needed.
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + "4"));
                // NEW_TASK starts the dialer in a task of its own.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.rl_login_psd:
                openActivity(ChangePasswordActivity.class);
                break;
            case R.id.rl_xieyi:
                openActivity(UserAgreementActivity.class);
                break;
            case R.id.rl_zhengce:
                //隐私政策
                Bundle bundle4 = new Bundle();
                // url and title travel in bundle4 while type_key is a direct extra. putExtras
                // copies bundle4's entries into the same extras as type_key.
                bundle4.putString("url", AppConfig.serverUrl + "resident/privacyPolicy.html");
                bundle4.putString("title", "隐私政策");
                Intent intent1 = new Intent(this, CommonActivity.class);
                intent1.putExtra("type_key", "privacyPolicy");
                intent1.putExtras(bundle4);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {
        helper.setPic(R.mipmap.left);
        helper.setTitle("设置");
        helper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    /**
     * The screen takes no extras, and the bundle is ignored.
     */
    @Override
    public void readArguments(Bundle bundle) {
    }

    /**
     * Nothing is loaded here, and all behaviour comes from the click handlers.
     */
    @Override
    public void initData(Context context) {
    }
}

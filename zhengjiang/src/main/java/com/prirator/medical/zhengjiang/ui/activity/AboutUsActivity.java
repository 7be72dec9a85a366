/*
 * Shows the app's version name and, when the welcome row is tapped, opens SplashActivity for a
 * result with a flag in the extras. initView finds the views and fills in the version text.
 * setListeners sends welcome-row taps to widgetClick, which builds the request. setupToolbar sets
 * a left arrow and a title, and the arrow calls goBack.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.utils.AppUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

/***
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity
{

    private TextView versionText;
    private RelativeLayout welcomeLayout;
    private Bundle extras;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_about_us;
    }

    @Override
    public View getCustomView()
    {
        return null;
    }

    @Override
    public void initData(Context context)
    {

    }

    @Override
    public void initView(View view)
    {
        // One Bundle is reused for every tap on the welcome row.
        extras = new Bundle();
        welcomeLayout = findView(R.id.rl_welcome);
        String versionName = AppUtil.getAppVersionName(this);
        versionText = findView(R.id.app_version);
        // Example: a version name of 2.1.0 shows as 版本号 : V2.1.0.
        versionText.setText("版本号 : V" + versionName);

    }

    @Override
    public void setListeners()
    {
        // welcomeLayout is assigned in initView, so initView must run before this or the call
        // throws NullPointerException.
        welcomeLayout.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v)
    {
        // Only the welcome row has a case, so a click from any other view does nothing.
        switch (v.getId())
        {
            case R.id.rl_welcome:
                // SplashActivity is opened with request code 1 and isFist set to "1"; the key
                // spelling must match the one SplashActivity looks up.
                extras.putString("isFist", "1");
                startActivityForResult(SplashActivity.class,extras,1);
                break;
        }
    }

    @Override
    public void readArguments(Bundle bundle)
    {

    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper)
    {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("关于我们");
        // The toolbar's click handler leaves through goBack, not finish, so it follows whatever
        // goBack does in the base class.
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }

}

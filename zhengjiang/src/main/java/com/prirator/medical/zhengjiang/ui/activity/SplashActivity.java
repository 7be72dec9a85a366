/*
 * Launch screen that shows the app version, starts IsHaveUserService, and after about three
 * seconds either opens MainActivity or shows an agreement popup. getLayoutId first handles a start
 * when this activity is not the task root. initData either sets result code 100, when the "isFist"
 * extra is "1", or records startTime and calls scheduleNavigation. Its posted Runnable reads the
 * "IsFirst" preference: "1" goes straight to MainActivity, and anything else dims the window and
 * shows the popup built in initView, whose buttons lead to GuideActivity or end the process.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prirator.medical.common.config.AppConfig;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.servers.IsHaveUserService;
import com.prirator.medical.zhengjiang.ui.MainActivity;
import com.prirator.medical.zhengjiang.utils.AppUtil;
import com.prirator.medical.zhengjiang.utils.LogUtils;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

/**
 * App启动Activity
 */
public class SplashActivity extends BaseActivity {
    private long startTime;
    /**
     * The Handler is created with the activity on the main thread, so the posted Runnable also
     * runs there and can touch the views and the popup.
     */
    Handler handler = new Handler();
    private TextView submitButton;
    private PopupWindow popupWindow;
    private View popupContentView;
    private TextView cancelButton;
    private TextView versionText;

    private void scheduleNavigation() {
        // The delay is what remains of 3000 ms since startTime. For example, with startTime taken
        // at 10000 and this line reached at 10040, the delay is 3000 - 40 = 2960 ms. Handler
        // treats a negative delay as zero, so the Runnable then runs at once.
        final long delay = 3000L
                - (SystemClock.uptimeMillis() - startTime);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Back during the wait has finished the screen: nothing opens after it.
                if (isFinishing()) {
                    return;
                }
                String isFirst = (String) PreferenceUtil.get("IsFirst", "0");
                String isAuto = (String) PreferenceUtil.get("IsAuto", "0");
                LogUtils.log("SplashActivity", isAuto, 1);
                if ("1".equals(isFirst)) {
                    openActivity(MainActivity.class);
                    finish();
                } else {
                    // Accepting closes the popup, opens GuideActivity and finishes this screen.
                    // The window alpha goes back to 1, which undoes the 0.3 dimming applied below.
                    submitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            openActivity(GuideActivity.class);
                            finish();
                            setWindowAlpha(1f);
                        }
                    });
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // System.exit ends the whole process rather than just this activity.
                            System.exit(0);
                            popupWindow.dismiss();
                        }
                    });
                    popupWindow.setBackgroundDrawable(SplashActivity.this.getResources().getDrawable(R.color.gray));
                    popupWindow.setOutsideTouchable(false);
                    popupWindow.setFocusable(false);
                    setWindowAlpha(0.3f);
                    popupWindow.showAtLocation(popupContentView,
                            Gravity.CENTER,
                            0,
                            0);
                }
            }
        }, delay);
    }

    @Override
    public int getLayoutId() {
        // A non-root instance always gets layout id 0. If its intent is the launcher's MAIN action
        // it is also finished, so a launcher tap onto a running task does not start a second
        // splash.
        if (!isTaskRoot() && getIntent() != null) {
            String action = getIntent().getAction();
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN.equals(action)) {
                finish();
            }
            return 0;
        }
        return R.layout.activity_splash;
    }

    @Override
    public void readArguments(Bundle arguments) {

    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {

    }


    @Override
    public void initView(View rootView) {
        versionText = findView(R.id.app_version);
        String appVersionName = AppUtil.getAppVersionName(this);
        versionText.setText("版本号 : V" + appVersionName);
        popupContentView = LayoutInflater.from(this).inflate(R.layout.guide_pop_layout, null, false);
        popupWindow = new PopupWindow(popupContentView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        cancelButton = popupContentView.findViewById(R.id.cancle);
        submitButton = popupContentView.findViewById(R.id.submit);
        TextView guide_xieyi = popupContentView.findViewById(R.id.guide_xieyi);
        TextView guide_yinsi = popupContentView.findViewById(R.id.guide_yinsi);
        guide_xieyi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openActivity(UserAgreementActivity.class);
            }
        });
        guide_yinsi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The privacy page address is built from AppConfig.serverUrl plus a fixed path and
                // passed to CommonActivity with a title and a type_key extra.
                bundle.putString("url", AppConfig.serverUrl + "zjResident/privacyPolicy.html");
                bundle.putString("title", "隐私政策");
                Intent intent = new Intent(SplashActivity.this, CommonActivity.class);
                intent.putExtra("type_key", "privacyPolicy");
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // finish() is called and the key still goes to super. The pending Runnable then sees
            // isFinishing() and returns without navigating.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData(Context context) {
        Bundle bundle = getIntent().getExtras();
        Intent intent = new Intent();
        if (bundle != null) {
            String isFirst = bundle.getString("isFist");
            // With "isFist" equal to "1" only result code 100 is set: no navigation is scheduled
            // and the activity is not finished here. The service below starts in every branch.
            if ("1".equals(isFirst)) {
                finishWithResult(intent, 100);
            } else {
                startTime = SystemClock.uptimeMillis();
                scheduleNavigation();
            }
        } else {
            startTime = SystemClock.uptimeMillis();
            scheduleNavigation();
        }
        startService(new Intent(context, IsHaveUserService.class));
    }

    private void finishWithResult(Intent intent, int result) {
        // This only sets the result; despite the method's name, the activity stays open.
        setResult(result, intent);
    }

    private void setWindowAlpha(Float alphaFloat) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alphaFloat;
        // FLAG_DIM_BEHIND together with the alpha makes the activity window translucent at 0.3
        // while the popup is shown. The submit listener restores it with 1f.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void widgetClick(View v) {

    }
}

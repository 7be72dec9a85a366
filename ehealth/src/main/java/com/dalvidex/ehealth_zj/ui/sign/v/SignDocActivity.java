/*
 * Web screen for signing documents that answers calls from page JavaScript. doJsFunc turns each
 * bridge call type into a reply from SignPresenter and posts the page's callback script to the
 * WebView. A getLoginInfo call while logged out opens the login screen instead, and
 * onActivityResult replays that stored call once login succeeds. Links the page tries to open are
 * split by scheme, with alipay schemes sent to an outside app and http links loaded here.
 */
package com.dalvidex.ehealth_zj.ui.sign.v;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alipay.sdk.app.PayTask;
import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.util.LogUtil;
import com.dalvidex.ehealth_lib.view.widget.ProgressWebView;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseWebActivity;
import com.dalvidex.ehealth_zj.ui.sign.SignContract;
import com.dalvidex.ehealth_zj.ui.sign.di.DaggerSignComponent;
import com.dalvidex.ehealth_zj.ui.sign.di.SignModule;
import com.dalvidex.ehealth_zj.ui.sign.p.SignPresenter;
import com.dalvidex.ehealth_zj.ui.web.js.JSInterface;

import javax.inject.Inject;

/**
 * 签约文档
 */
public class SignDocActivity extends BaseWebActivity<String> implements SignContract.SignView {
    /**
     * Set by DaggerSignComponent in initInjector and null before that runs.
     */
    @Inject
    SignPresenter signPresenter;
    private PayTask payTask;
    /**
     * Holds the last bridge call so that it can be replayed after a login round trip.
     */
    private JSInterface.JsonData jsonData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_doc;
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        DaggerSignComponent
                .builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .signModule(new SignModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        payTask = new PayTask(SignDocActivity.this);
    }

    @Override
    public void doJsFunc(JSInterface.JsonData<String> jsonData) {
        super.doJsFunc(jsonData);
        // This is stored before the switch, so a call that stops for login can be resumed.
        this.jsonData = jsonData;
        String jsonMsg = "";
        // An unknown type name makes valueOf throw IllegalArgumentException and no callback is
        // sent.
        JSInterface.Type type = JSInterface.Type.valueOf(jsonData.getType());
        switch (type) {
            case getAppConfig:
                jsonMsg = signPresenter.getAppConfig();
                break;
            case getLoginInfo:
                if (signPresenter.isLogin()) {
                    jsonMsg = signPresenter.getLogInfo();
                } else {
                    // The page gets no reply yet; it gets one only when onActivityResult replays
                    // this call after login.
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            signPresenter.turnToLoginUI(SignDocActivity.this, AppConstant.ActReqCode.login);
                        }
                    });
                    return;
                }
                break;
            // Closing finishes the screen without answering the page.
            case close:
                finish();
                return;
            default:
                break;
        }
        // Unmatched types reach here with jsonMsg still empty, so the callback is built with "" as
        // its data.
        final String callback = jsonData.getCallback().getCallBackMethed(jsonMsg);
        // WebView methods must run on its own UI thread, which post ensures.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(callback);
            }
        });
    }

    @Override
    public void destroy() {

    }

    @Override
    protected ProgressWebView.OnUrlOverrideListener getUrlOverrideListener() {
        return new ProgressWebView.OnUrlOverrideListener() {
            @Override
            public void overrideUrl(String url) {
                // startActivity throws when no app can handle the alipay scheme, and the catch
                // turns that into a dialog that offers the download page.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(SignDocActivity.this)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                }
                // Any http or https URL is loaded inside this WebView, and schemes matching
                // neither check are ignored.
                if (url.startsWith("http") || url.startsWith("https")) {
                    loadLink(url);
                }
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the login request code is handled. On success the stored call is replayed and now
        // passes the isLogin check; any other result shows a failure message.
        LogUtil.test("activity requestCode: " + requestCode + "; resultCode: " + resultCode);
        switch (requestCode) {
            case AppConstant.ActReqCode.login:
                if (resultCode == AppConstant.ActResCode.login_suc) {
                    doJsFunc(jsonData);
                } else {
                    showMsg("登录失败");
                }
                break;
            default:
                break;
        }
    }
}

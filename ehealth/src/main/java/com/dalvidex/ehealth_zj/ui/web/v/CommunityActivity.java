/*
 * Health-circle web screen that answers bridge requests from its page. doJsFunc receives a parsed
 * JsonData<String> on the bridge thread and maps its type to an action. It then posts a
 * javascript: callback carrying config JSON or login JSON to the WebView, and the close type
 * finishes the screen. If the user is not logged in, the request is stored, the login screen
 * opens, and onActivityResult replays the stored request after a successful login. URL overrides
 * hand alipay links to an external app, with an install prompt if launching fails, and pass http
 * links to loadLink.
 */
package com.dalvidex.ehealth_zj.ui.web.v;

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
import com.dalvidex.ehealth_zj.ui.web.WebContract;
import com.dalvidex.ehealth_zj.ui.web.di.DaggerWebComponent;
import com.dalvidex.ehealth_zj.ui.web.di.WebModule;
import com.dalvidex.ehealth_zj.ui.web.js.JSInterface;
import com.dalvidex.ehealth_zj.ui.web.p.CommunityPresenter;

import javax.inject.Inject;

/**
 * <p>健康圈界面
 */
public class CommunityActivity extends BaseWebActivity<String> implements WebContract.CommunityView {

    /**
     * Set by CommunityActivity_MembersInjector during initInjector, so it must not be read before
     * that point.
     */
    @Inject
    CommunityPresenter communityPresenter;

    /**
     * 支付宝支付
     */
    private PayTask payTask;

    /**
     * Most recent request from the page, kept so onActivityResult can replay it once login
     * succeeds. It is null until the first bridge call.
     */
    private JSInterface.JsonData jsonData;

    @Override
    protected void initInjector() {
        super.initInjector();

        // Combines the application-wide component, this activity's module and a WebModule holding
        // this activity, then injects communityPresenter.
        DaggerWebComponent.builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .webModule(new WebModule(this))
                .build()
                .inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community;
    }

    @Override
    protected void initData() {
        super.initData();
        payTask = new PayTask(this);
    }

    @Override
    public void doJsFunc(final JSInterface.JsonData<String> data) {
        super.doJsFunc(data);
        // Stored before dispatch so that the login redirect below can later replay this exact
        // request.
        jsonData = data;

        String jsonStr = "";

        // valueOf needs an exact constant name, so an unknown or empty type throws
        // IllegalArgumentException before any reply is sent.
        JSInterface.Type type = JSInterface.Type.valueOf(data.getType());
        switch (type) {
            case getAppConfig://app配置信息

                jsonStr = communityPresenter.getAppConfig();
                break;
            case getLoginInfo://获取登录信息
                // Opening the login screen is posted to the UI thread because this method runs on
                // the bridge thread. Returning early sends no reply until onActivityResult calls
                // doJsFunc again.
                if (!communityPresenter.isLogin()) {
                    // token过期或者是没有登录，去登录
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            communityPresenter.turnToLoginUI(CommunityActivity.this, AppConstant.ActReqCode.login);
                        }
                    });
                    return;
                } else {
                    jsonStr = communityPresenter.getLogInfo();
                }

                break;
            case close://关闭

                // No callback is sent for close.
                finish();
                return;
        }

        // 回调方法名
        final String callback = data.getCallback().getCallBackMethed(jsonStr);

        // loadUrl must run on the WebView's thread, so the built javascript: URL is posted. For
        // getAppConfig, for example, the presenter's config JSON becomes the callback argument.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // 异步调用 回调js方法
                webView.loadUrl(callback);
            }
        });
    }

    @Override
    protected ProgressWebView.OnUrlOverrideListener getUrlOverrideListener() {
        return new ProgressWebView.OnUrlOverrideListener() {
            @Override
            public void overrideUrl(String url) {
                // 拦截交易链接
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    // Links starting with alipays: or alipay go to whichever app handles them. If
                    // starting that app throws, a dialog offers to open the install page in a
                    // browser instead.
                    try {
                        startActivity(
                                new Intent("android.intent.action.VIEW", Uri
                                        .parse(url)));
                    } catch (Exception e) {
                        new AlertDialog
                                .Builder(CommunityActivity.this)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {
                                                Uri alipayUrl = Uri
                                                        .parse("https://d.alipay.com");
                                                startActivity(new Intent(
                                                        "android.intent.action.VIEW",
                                                        alipayUrl));
                                            }
                                        }).setNegativeButton("取消", null)
                                .show();
                    }
                }

                // http(s) 链接: 本站的在WebView内加载, 其他站点的交给浏览器 (不带JS桥)
                if (url.startsWith("http") || url.startsWith("https")) {
                    // Every URL beginning with http, including https, goes to the base loadLink.
                    // Other schemes that are not alipay links get no handling here.
                    loadLink(url);
                }
            }
        };
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.test("activity requestCode: " + requestCode + "; resultCode: " + resultCode);
        // Only the login request code is handled. On success, the stored jsonData is replayed
        // through doJsFunc so the page receives its login info without asking again.
        switch (requestCode) {
            case AppConstant.ActReqCode.login://登录成功回调

                if (resultCode == AppConstant.ActResCode.login_suc) {

                    doJsFunc(jsonData);

                } else {
                    showMsg("登录失败");
                }

                break;
        }
    }
}

/*
 * Shows a ProgressWebView inside a toolbar activity. start puts the page URL and title into the
 * Intent. getTitleTx reads the title back. bindView finds the web view and registers this activity
 * as the JSInterface callback, and initData then applies settings and loads the URL. Both the
 * toolbar arrow and the back key step back through web history before leaving the screen.
 * Subclasses must supply the URL override listener and may replace the error page URI and
 * doJsFunc.
 */
package com.dalvidex.ehealth_zj.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.dalvidex.ehealth_lib.view.widget.ProgressWebView;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.web.js.JSInterface;

public abstract class BaseWebActivity<T> extends BaseToolBarActivity implements JSInterface.CallBack<T> {

    /**
     * The extra keys "url" and "title" must match the ones read by getTitleTx, initData and
     * loadLink.
     */
    public static void start(Activity act, Class targetClz, final String url, String title){
        Intent intent = new Intent(act, targetClz);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        act.startActivity(intent);
    }

    protected ProgressWebView webView;

    @Override
    protected String getTitleTx() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no toolbar, no arrow listener is set, but the back key is still handled by
        // onKeyDown.
        if (null == mToolbar) return;
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // webView is read when the arrow is clicked, not when the listener is made. Unlike
                // the back key, this path goes back without calling refresh.
                if (webView.canGoBack()){
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onSingleClick(View v) {
    }

    @Override
    protected void bindView(Bundle bundle) {
        webView = findView(R.id.progress_web_view);
        // Passes this activity as the callback, so JavaScript data from the page reaches doJsFunc.
        new JSInterface().getResult(webView, this);
    }

    @Override
    protected void initData() {
        super.initData();
        // If the layout has no progress_web_view, no settings are applied and nothing loads.
        if (null != webView){
            // Settings go on before loadUrl, so the error page and override listener apply to the
            // first load too.
            webView.setDefaultSetting(getErrorPageUri(), getUrlOverrideListener());
            webView.loadUrl(getIntent().getStringExtra("url"));
        }
    }

    protected String getErrorPageUri(){
        return "";
    }

    protected abstract ProgressWebView.OnUrlOverrideListener getUrlOverrideListener();

    /** Loads a link of the opened page's own site here, with the JS bridge; another site's link goes to the browser. */
    protected void loadLink(String url) {
        // Only the hosts are compared, so differences in scheme or path do not matter.
        // TextUtils.equals treats two null hosts as equal, so two host-less URIs also load here.
        if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getIntent().getStringExtra("url")).getHost())) {
            webView.loadUrl(url);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    @Override
    public void doJsFunc(JSInterface.JsonData<T> data) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When there is history, the event is consumed: the page goes back and reloads. Otherwise
        // the default key handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            webView.refresh();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}

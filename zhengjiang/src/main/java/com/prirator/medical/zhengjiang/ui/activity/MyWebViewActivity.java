/*
 * Shows a hospital web page in a MyWebView, titled with the hospital name from the launch bundle.
 * The page address is the passed link plus a query carrying the stored ID card number. Both the
 * hardware back key and the toolbar arrow step back through the page history before closing the
 * screen.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.ui.view.MyWebView;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

/**
 * webView
 */
public class MyWebViewActivity extends BaseActivity {

    private MyWebView webView;
    private String hosName;
    private String link;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_webview;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void readArguments(Bundle bundle) {
        hosName = bundle.getString("hosName");
        link = bundle.getString("link");
    }

    @Override
    public void initView(View rootView) {
        webView = findView(R.id.my_webview);

    }

    @Override
    public void setListeners() {
        // Only the back key's release steps back; other keys, and the press, go on to the page.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                if (webView.canGoBack()){
                    webView.goBack();
                }else{
                    // Once the page history is exhausted, the screen closes.
                    closeActivity(MyWebViewActivity.class);
                }
                // Returning true marks the release as handled, so it is not also delivered
                // elsewhere.
                return true;
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle(hosName);
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the back key: page history first, closing the screen only when none
                // remains.
                if (webView.canGoBack()){
                    webView.goBack();
                }else{
                    closeActivity(MyWebViewActivity.class);
                }
            }
        });
    }

    @Override
    public void initData(Context context) {
        // Reads the IdCardNumber preference, empty if unset, and sends it as the idnum parameter.
        String phone = (String) PreferenceUtil.get("IdCardNumber", "");
        String service = "?idnum="+phone+"&service=index";
        // A '?' is appended to link, so link is expected to carry no query of its own; the address
        // ends with the idnum parameter and service=index.
        webView.loadUrl(link + service);
    }
}

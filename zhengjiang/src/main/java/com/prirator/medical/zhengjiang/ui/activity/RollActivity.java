/*
 * Shows a web page with a title. In initView it reads "url" and "title" from the Intent that
 * started it, and in initData it puts the title in its own title row and loads the URL into
 * MyWebView. The right slot is removed, and the back control finishes the activity.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.ui.view.MyWebView;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

public class RollActivity extends BaseActivity {
    private LinearLayout backLayout;
    private TextView titleText;
    private LinearLayout rightLayout;
    private String url;
    private String title;
    private MyWebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rool;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View view) {
        // The extras are read straight from the starting Intent, since readArguments is left
        // empty. They are stored here for initData to use.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        backLayout = findView(R.id.iv_left);
        titleText = findView(R.id.tv_title_name);
        rightLayout = findView(R.id.tv_right);
        webView = findView(R.id.my_webview);

    }

    @Override
    public void setListeners() {
        backLayout.setOnClickListener(this);
    }

    @Override
    public void initData(Context savedInstanceState) {
        // GONE removes the right slot from the row entirely, unlike INVISIBLE.
        rightLayout.setVisibility(View.GONE);
        titleText.setText(title);
        // The URL from the Intent is loaded unchanged.
        webView.loadUrl(url);
    }

    @Override
    public void readArguments(Bundle bundle) {
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.iv_left:
                // Back finishes this screen and does not step back through the web view's page
                // history.
                finish();
                break;
        }
    }


}

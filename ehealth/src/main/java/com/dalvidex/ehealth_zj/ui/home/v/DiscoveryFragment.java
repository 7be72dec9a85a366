/*
 * Shows the discovery web page in a WebView, loading it the first time the fragment becomes
 * visible rather than when it is created.
 */
package com.dalvidex.ehealth_zj.ui.home.v;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvidex.ehealth_lib.base.BaseFragment;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.config.WebUrlsCfg;
import com.dalvidex.ehealth_zj.ui.home.MainContract;

import javax.inject.Inject;

/**
 * 发现: the discovery H5 page of the service manifest, loaded when the tab is first shown.
 */
public class DiscoveryFragment extends BaseFragment implements MainContract.DiscoveryView {
    @Inject
    WebUrlsCfg webUrlsCfg;

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        webView = findView(R.id.discovery_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // getUrl() stays null until a load starts, so the page loads only on the first show; later
        // shows keep the page already loaded.
        if (!hidden && webView.getUrl() == null) {
            webView.loadUrl(webUrlsCfg.getDiscoveryUrl());
        }
    }

    @Override
    protected void onSingleClick(View v) {
    }

    @Override
    public void destroy() {
        webView.destroy();
    }
}

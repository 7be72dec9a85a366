package com.dalvidex.ehealth_lib.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * A WebView with a thin loading bar along its top edge. setDefaultSetting turns on the settings the
 * app's H5 pages need, hands links to the listener (when there is one) and shows the error page
 * when a page fails to load.
 */
public class ProgressWebView extends WebView {

    /** Receives the links the page opens; the listener decides where each one goes. */
    public interface OnUrlOverrideListener {
        void overrideUrl(String url);
    }

    private final ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (3 * context.getResources().getDisplayMetrics().density), 0, 0));
        progressBar.setVisibility(GONE);
        addView(progressBar);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setDefaultSetting(final String errorPageUri, final OnUrlOverrideListener listener) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (listener == null) {
                    return false;
                }
                listener.overrideUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame() && !TextUtils.isEmpty(errorPageUri)) {
                    view.loadUrl(errorPageUri);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** Loads the page shown again. */
    public void refresh() {
        reload();
    }
}

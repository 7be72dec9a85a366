package com.prirator.medical.zhengjiang.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * A web page that shows the "infoContent" HTML argument when there is one, else the url.
 */
public class WebViewFragment extends CommonWebFragment {

    public static WebViewFragment newInstance(Bundle bundle) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void load() {
        String content = getArguments().getString("infoContent");
        if (TextUtils.isEmpty(content)) {
            super.load();
        } else {
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }
}

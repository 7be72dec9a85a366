/*
 * Shows a web page with a title bar. onCreateView inflates the layout, sets the title from the
 * "title" argument, makes the back icon finish the host activity, configures the WebView and then
 * calls load(), which subclasses override to choose what to show. The host forwards key presses to
 * onFragmentKeyDown, which uses back to step through the page's history before the host gets it.
 */
package com.prirator.medical.zhengjiang.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.interfaces.FragmentKeyDown;

/**
 * A titled web page: loads the "url_key" argument; back goes back in the page's history first.
 */
public class CommonWebFragment extends Fragment implements FragmentKeyDown {
    /**
     * Set in onCreateView before load() runs; it is null until then, which onFragmentKeyDown
     * checks for.
     */
    protected WebView webView;

    /** Keeps the bundle itself: its caller fills it after this returns. */
    public static CommonWebFragment newInstance(Bundle bundle) {
        CommonWebFragment fragment = new CommonWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_web, container, false);
        ((TextView) view.findViewById(R.id.tv_web_title)).setText(getArguments().getString("title"));
        view.findViewById(R.id.iv_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        webView = view.findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        load();
        return view;
    }

    protected void load() {
        webView.loadUrl(getArguments().getString("url_key"));
    }

    @Override
    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the page has history; returning false leaves the key to the
        // host.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}

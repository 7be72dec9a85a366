/*
 * Web screen for news details. Because JSToolsData is its type argument, JSInterface parses the
 * data field of each bridge message as a JSToolsData. The screen supplies no URL override
 * listener.
 */
package com.dalvidex.ehealth_zj.ui.web.v;

import com.dalvidex.ehealth_lib.view.widget.ProgressWebView;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseWebActivity;
import com.dalvidex.ehealth_zj.ui.web.js.JSInterface;
import com.dalvidex.ehealth_zj.ui.web.js.JSToolsData;

public class NewsDetailActivity extends BaseWebActivity<JSToolsData> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected ProgressWebView.OnUrlOverrideListener getUrlOverrideListener() {
        return null;
    }

    /**
     * The base doJsFunc runs first; t.getData() then holds the parsed JSToolsData, or null if the
     * message had no data.
     */
    @Override
    public void doJsFunc(JSInterface.JsonData<JSToolsData> t) {
        super.doJsFunc(t);

        JSToolsData JSToolsData = t.getData();
    }

    @Override
    public void destroy() {

    }
}

/*
 * Appeal page with a fixed layout and a centered title, and no views, clicks or cleanup of its
 * own.
 */
package com.dalvidex.ehealth_zj.ui.account.v;

import android.os.Bundle;
import android.view.View;

import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseToolBarActivity;

/**
 * @description 用户申诉页面
 */

public class AppealActivity extends BaseToolBarActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal;
    }

    @Override
    protected String getTitleTx() {
        // Centering the title happens here, as a side effect of the title lookup.
        setTitleInCenter();
        return "用户申诉";
    }

    @Override
    protected void bindView(Bundle bundle) {

    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    public void destroy() {

    }
}

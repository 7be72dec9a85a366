/*
 * Empty placeholder screen built on the shared toolbar base class. It only supplies the
 * activity_test layout, and its data, view binding, click and teardown hooks all do nothing.
 */
package com.dalvidex.ehealth_zj.ui.test;

import android.os.Bundle;
import android.view.View;

import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseToolBarActivity;

public class TestActivity extends BaseToolBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    public void destroy() {

    }
}

/*
 * Toolbar screen that hosts a Weex fragment. bindView creates the fragment for a fixed example
 * bundle URL and adds it to the frag_content_fl container in activity_test_weex.
 */
package com.dalvidex.ehealth_zj.ui.test;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseToolBarActivity;

public class TestWeexFragActivity extends BaseToolBarActivity {

    private static final String EXAMPLE_URL = "http://dotwe.org/raw/dist/b22f2a3b087c7fd02471c76e066f0f23.bundle.js";

    @Override
    protected String getTitleTx() {
        // The title is centred as a side effect each time its text is requested.
        setTitleInCenter();
        return "测试Weex Fragment界面";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_weex;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        TestWeexFragment weexFragment = TestWeexFragment.newInstance(EXAMPLE_URL);
        FragmentManager mFragmentManager;
        mFragmentManager = getSupportFragmentManager();
        // commit() schedules the add instead of running it at once, so the fragment is not yet
        // attached when bindView returns.
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        // 动态添加Weex Fragment
        fragmentTransaction.add(R.id.frag_content_fl, weexFragment);
        // 事务提交
        fragmentTransaction.commit();
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    public void destroy() {

    }
}

/*
 * Weex fragment with debug mode turned off. newInstance passes a fresh instance and the page URL
 * to the base factory, and the page is rendered into the fragment_container view of the frag_weex
 * layout.
 */
package com.dalvidex.ehealth_zj.ui.test;

import android.view.View;
import android.view.ViewGroup;

import com.dalvidex.ehealth_zj.R;

import thirdparty.weex.WeexBaseFragment;

public class TestWeexFragment extends WeexBaseFragment {

    @Override
    protected boolean isDebugMode() {
        return false;
    }

    public static TestWeexFragment newInstance(String weexPageUrl){
        return newInstance(new TestWeexFragment(),weexPageUrl);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected String getWeexPageName() {
        return "Test Weex Fragment";
    }

    @Override
    protected ViewGroup getContainer() {
        // The cast assumes that fragment_container is a ViewGroup in frag_weex.
        return (ViewGroup) findView(R.id.fragment_container);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_weex;
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    public void destroy() {

    }

}

/*
 * Weex screen in debug mode that loads the local JS file weex/reg-confirm.js and reaches the
 * backend through an injected HspsDataSource. initInjector fills source from the test component,
 * and register then passes it to the base class, so injection must have run before registration.
 */
package com.dalvidex.ehealth_zj.ui.test;

import android.view.View;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.base.BaseDialog;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.test.di.DaggerTestComponent;

import javax.inject.Inject;

import thirdparty.weex.WeexBaseActivity;

public class TestWeexActivity extends WeexBaseActivity {

    @Override
    protected boolean isDebugMode() {
        return true;
    }

    @Inject
    HspsDataSource source;

    /**
     * The URL names listed here are registered against source before the base registration step
     * runs.
     */
    @Override
    protected void register(){
        //需要通过数据源通信的业务场景需在此显式注册URL
        super.initNeedsUrls(source,"getRegisterCardList");

        super.register();
    }

    //设置本地JS文件路径
    @Override
    protected  String getLocalJsFilePath(){
        return "weex/reg-confirm.js";
    }

    @Override
    protected String getWeexPageName() {
        return "Test Weex";
    }

    @Override
    protected String getWeexPageUrl() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weex;
    }

    @Override
    protected void onSingleClick(View v) {

    }

    /**
     * The base injector setup runs first. The test component is then built from the application's
     * AppComponent and this activity's module, and it injects source along with the base fields.
     */
    @Override
    protected void initInjector() {
        super.initInjector();
        DaggerTestComponent.builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected BaseDialog getLoadingDialog() {
        return null;
    }

    @Override
    public void destroy() {

    }

}

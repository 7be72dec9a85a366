/*
 * Base activity that hosts one Weex page full-screen. onCreate creates a WXSDKInstance, registers
 * the activity as its render listener and starts rendering. The root view that Weex delivers then
 * becomes the activity's content view. Subclasses supply the page name and remote URL, or turn on
 * debug mode to render a script bundled in assets. Activity lifecycle events are forwarded to the
 * instance after it exists.
 */
package thirdparty.weex;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalvidex.ehealth_lib.base.BaseActivity;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.util.LogUtil;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.utils.WXFileUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 介绍：
 * <p>
 * Weex 基类页面
 */

public abstract class WeexBaseActivity extends BaseActivity implements IWXRenderListener {
    /**
     * Package-private and null until register runs, which is why each lifecycle override checks it
     * first.
     */
    WXSDKInstance mWXSDKInstance;
    /**
     * Render options passed to Weex. It is created lazily by initNeedsUrls, and it is still null
     * at render time if that method was never called.
     */
    protected Map<String, Object> options;

    @Override
    protected void bindView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rendering starts right after the base setup, so the page name, URL and options must
        // already be ready by this point.
        register();
    }

    protected void register() {
        mWXSDKInstance = new WXSDKInstance(this);
        mWXSDKInstance.registerRenderListener(this);
        if (isDebugMode()) {
            LogUtil.test("isDebugMode():" + isDebugMode());
            // Debug branch: it reads the script text from assets at getLocalJsFilePath and renders
            // that text, so a subclass that enables debug mode must also override the path.
            mWXSDKInstance.render(getWeexPageName(), WXFileUtils.loadAsset(getLocalJsFilePath(), this),options, null, WXRenderStrategy.APPEND_ASYNC);
        }else {
            // Normal branch: Weex fetches and renders the bundle found at getWeexPageUrl.
            mWXSDKInstance.renderByUrl(getWeexPageName(), getWeexPageUrl(), options, null, WXRenderStrategy.APPEND_ASYNC);
        }
    }

    /**
     * Creates options if needed, then stores dataSource.baseUrl(pageName) under each page name.
     * Repeated names overwrite earlier entries, and later calls add to the same map. For example,
     * names "a" and "b" give {a: baseUrl("a"), b: baseUrl("b")}.
     */
    protected void initNeedsUrls(HspsDataSource dataSource,String... pageNames){
        if (options == null){
            options = new HashMap<>();
        }
        String tempUrl;
        for (String pageName : pageNames){
            tempUrl = dataSource.baseUrl(pageName);
            options.put(pageName,tempUrl);
        }
    }

    protected abstract String getWeexPageName();

    protected abstract String getWeexPageUrl();

    /**
     * Returns false by default, so the remote URL path is taken unless a subclass overrides this.
     */
    protected boolean isDebugMode() {
        return false;
    }

    protected String getLocalJsFilePath() {
        return "";
    }

    @Override
    public void onViewCreated(WXSDKInstance wxSDKInstance, View view) {
        // The rendered Weex root replaces the whole content view of the activity.
        setContentView(view);
    }

    @Override
    public void onRenderSuccess(WXSDKInstance wxSDKInstance, int width, int height) {
        LogUtil.test("onRenderSuccess");
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance wxSDKInstance, int width, int height) {
        LogUtil.test("onRefreshSuccess");
    }

    @Override
    public void onException(WXSDKInstance wxSDKInstance, String errCode, String msg) {
        LogUtil.test("errCode: "+errCode+"; msg: "+msg);
    }

    /**
     * Each lifecycle override calls super first and then forwards the event. Unlike in the
     * fragment, onDestroy keeps the instance reference after destroying it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(mWXSDKInstance!=null){
            mWXSDKInstance.onActivityResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mWXSDKInstance!=null){
            mWXSDKInstance.onActivityPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(mWXSDKInstance!=null){
            mWXSDKInstance.onActivityStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mWXSDKInstance!=null){
            mWXSDKInstance.onActivityDestroy();
        }
    }
}

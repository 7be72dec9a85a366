/*
 * Base fragment that renders a Weex page into a container supplied by a subclass. newInstance
 * stores the bundle URL in the fragment arguments. onCreateView builds the base view, then creates
 * a WXSDKInstance, registers itself as render listener and renders either an asset script (debug
 * mode) or the URL from the arguments. When Weex delivers its root view, that view is appended to
 * getContainer. Resume, pause and view destruction are forwarded to the instance, and the instance
 * is dropped when the view is destroyed.
 */
package thirdparty.weex;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvidex.ehealth_lib.base.BaseFragment;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.util.LogUtil;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.utils.WXFileUtils;

import java.util.HashMap;

/**
 * 介绍：
 * <p>
 * Weex 基类
 */

public abstract class WeexBaseFragment extends BaseFragment implements IWXRenderListener {
    /**
     * Package-private. A new instance is created on each onCreateView and set back to null in
     * onDestroyView, so a recreated view always gets a fresh instance.
     */
    WXSDKInstance mWXSDKInstance;
    /**
     * Set only on the non-debug path; it is null when the fragment has no arguments.
     */
    protected String mBundleUrl;
    protected HashMap<String, Object> options;

    /**
     * Stores url under the "bundleUrl" argument key and returns the same fragment. setArguments
     * replaces any argument Bundle set earlier.
     */
    public static <T extends  WeexBaseFragment> T newInstance(T fragment,String url){
        Bundle args = new Bundle();
        args.putString("bundleUrl",url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A new Weex instance is created and a new render starts every time the view is created.
        register();
        return view;
    }

    private void register() {
        mWXSDKInstance = new WXSDKInstance(getActivity());
        mWXSDKInstance.registerRenderListener(this);
        // The debug branch never reads the arguments, so options gets no bundleUrl entry and may
        // still be null here.
        if (isDebugMode()) {
            LogUtil.test("isDebugMode():" + isDebugMode());
            mWXSDKInstance.render(getWeexPageName(), WXFileUtils.loadAsset(getLocalJsFilePath(), getActivity()),options, null, WXRenderStrategy.APPEND_ASYNC);
        }else {
            mBundleUrl = getArguments() != null ? getArguments().getString("bundleUrl") : null;
            if (options == null) {
                options = new HashMap<>();
            }
            // The URL is also placed in options under "bundleUrl", which overwrites any entry of
            // that name that initNeedsUrls added.
            options.put("bundleUrl", mBundleUrl);
            mWXSDKInstance.renderByUrl(getWeexPageName(), mBundleUrl, options, null, WXRenderStrategy.APPEND_ASYNC);
        }
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {

    }

    /**
     * 获取weex容器
     */
    protected abstract ViewGroup getContainer();

    /**
     * Returns false by default, so the URL from the arguments is rendered unless a subclass
     * overrides this.
     */
    protected boolean isDebugMode() {
        return false;
    }

    protected String getLocalJsFilePath() {
        return "";
    }

    /**
     * Creates options if needed and maps each page name to dataSource.baseUrl(pageName). Call it
     * before onCreateView so the entries exist when rendering starts.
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

    @Override
    public void onViewCreated(WXSDKInstance wxSDKInstance, View view) {
        // getContainer is called twice here. If it returns null, the rendered view is not added
        // anywhere.
        if (getContainer() != null)
            getContainer().addView(view);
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

    @Override
    public void onResume() {
        super.onResume();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityPause();
        }
    }

    @Override
    public void onDestroyView() {
        // Destroys the instance before the base teardown. Clearing the field makes onResume and
        // onPause skip it until the next onCreateView.
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityDestroy();
            mWXSDKInstance = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}

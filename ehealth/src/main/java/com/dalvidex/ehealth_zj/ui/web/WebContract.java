/*
 * Declares the contract between the web-based community screen and its presenter. The base web
 * presenter is generic over its view type and joins the base presenter with the account presenter
 * operations. It adds two string getters, one for login information and one for the app's build
 * configuration.
 */
package com.dalvidex.ehealth_zj.ui.web;

import com.dalvidex.ehealth_lib.base.BasePresenter;
import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_zj.ui.account.AccountContract;

/**
 * The community pair narrows the generic web presenter to CommunityView.
 */
public interface WebContract {

    // 基础webview
    interface WebView extends BaseView {

    }

    // 基础webpresenter
    interface IWebPresenter<T extends WebView> extends BasePresenter<T>,AccountContract.IAccountPresenter {

        // 获取登录信息
        String getLogInfo();

        // App打包参数
        String getAppConfig();

    }

    // 社区视图接口
    interface CommunityView extends WebView {

    }

    // 社区presenter
    interface ICommunityPresenter extends IWebPresenter<CommunityView>,AccountContract.IAccountPresenter {

    }

}

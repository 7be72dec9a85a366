/*
 * Declares the signing screen contract: its presenter combines web-page and account presenter
 * roles over a SignView that is a web view.
 */
package com.dalvidex.ehealth_zj.ui.sign;

import com.dalvidex.ehealth_zj.ui.account.AccountContract;
import com.dalvidex.ehealth_zj.ui.web.WebContract;

/**
 * | 签约接口定义
 */
public interface SignContract {

    interface ISignPresenter extends WebContract.IWebPresenter<SignView>, AccountContract.IAccountPresenter {

    }

    interface SignView extends WebContract.WebView {

    }

}

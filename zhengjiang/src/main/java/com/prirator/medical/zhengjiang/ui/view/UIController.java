/*
 * Extends AgentWeb's base UI controller and keeps the activity it was built with. Item prompts go
 * to the base unchanged, and each message is logged after the base shows it.
 */
package com.prirator.medical.zhengjiang.ui.view;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import com.just.agentweb.AgentWebUIControllerImplBase;

public class UIController extends AgentWebUIControllerImplBase {

    private Activity mActivity;

    public UIController(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onSelectItemsPrompt(WebView view, String url, String[] items,
            Handler.Callback callback) {
        super.onSelectItemsPrompt(view, url, items, callback);
    }

    @Override
    public void onShowMessage(String message, String from) {
        super.onShowMessage(message, from);
        Log.i(TAG, "message:" + message);
    }

}

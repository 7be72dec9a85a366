/*
 * Stand-in for AgentWeb's default UI controller (the library is not served here), with the members
 * the project calls: a page's list prompt is shown as a plain list dialog whose choice goes back
 * through the callback, and a page's message is logged.
 */
package com.just.agentweb;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.WebView;

public class AgentWebUIControllerImplBase {
    protected String TAG = getClass().getSimpleName();

    public void onSelectItemsPrompt(WebView view, String url, String[] items, final Handler.Callback callback) {
        new AlertDialog.Builder(view.getContext()).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Message message = Message.obtain();
                message.what = which;
                callback.handleMessage(message);
            }
        }).show();
    }

    public void onShowMessage(String message, String from) {
        Log.d(TAG, from + ": " + message);
    }
}

/*
 * Builds, without showing it, a dialog that holds only the given message with 48 pixels of
 * padding; the caller shows and dismisses it.
 */
package com.prirator.medical.zhengjiang.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * The modal "please wait" dialog shown while a request runs.
 */
public class AppUtils {
    public static Dialog getDialog(Context context, String message) {
        Dialog dialog = new Dialog(context);
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(48, 48, 48, 48);
        dialog.setContentView(text);
        // Neither the back key nor a tap outside can close it, so only the caller's dismiss ends
        // it.
        dialog.setCancelable(false);
        return dialog;
    }
}

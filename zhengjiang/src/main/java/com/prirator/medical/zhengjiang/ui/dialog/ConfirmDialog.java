/*
 * A Dialog that shows a message with confirm and cancel buttons, both reporting to an optional
 * ConfirmListener.
 */
package com.prirator.medical.zhengjiang.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;

/** A question with confirm and cancel. */
public class ConfirmDialog extends Dialog {
    private ConfirmListener listener;

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    public ConfirmDialog(Context context, String message) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                // Confirm always dismisses, whether or not a listener is set.
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel does not dismiss. The dialog stays open unless the listener closes it,
                // and with no listener set the button does nothing.
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    /**
     * The listener can be set at any time before a click, because each click handler reads the
     * field when it is pressed.
     */
    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}

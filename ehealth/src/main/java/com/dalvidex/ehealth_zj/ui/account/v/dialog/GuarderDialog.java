/*
 * Asks for an ID number in one text field. On confirm it passes the trimmed text to
 * GuarderIdNoListener and closes, while cancel closes without any call. newInstance stores the
 * listener that bindView later wires to the confirm button.
 */
package com.dalvidex.ehealth_zj.ui.account.v.dialog;

import android.os.Bundle;
import android.widget.EditText;

import com.dalvidex.ehealth_lib.base.BaseDialog;
import com.dalvidex.ehealth_zj.R;

public class GuarderDialog extends BaseDialog {
    public static final String TAG = "GuarderDialog";

    private GuarderIdNoListener listener;
    private EditText idEt;

    public static GuarderDialog newInstance(GuarderIdNoListener listener) {
        GuarderDialog dialog = new GuarderDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    protected String getDialogTag() {
        return TAG;
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_guarder;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BaseDialogStyle;
    }

    @Override
    protected void bindView(Bundle bundle) {
        super.bindView(bundle);

        idEt = findViewById(R.id.dialog_guarder_id_et);

        // Without a listener the confirm button gets no handler, so only cancel does anything.
        if (listener != null) {
            findViewById(R.id.dialog_confirm_btn).setOnClickListener(v -> {
                // The text is not checked, so a blank entry arrives as an empty string.
                listener.getGuarderIdNo(idEt.getText().toString().trim());
                dismiss();
            });
        }

        findViewById(R.id.dialog_cancel_btn).setOnClickListener(v -> dismiss());
    }

    public interface GuarderIdNoListener {
        void getGuarderIdNo(String idNo);
    }

}

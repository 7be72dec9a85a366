/*
 * Shows the dialog_bmi_info layout in BaseDialogStyle and closes when its confirm text is tapped.
 */
package com.dalvidex.ehealth_zj.ui.discovertool.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.base.BaseDialog;
import com.dalvidex.ehealth_zj.R;

public class BMIDialog extends BaseDialog {

    public static BMIDialog newInstance() {
        // No arguments are stored; the empty Bundle only gives setArguments something non-null.
        Bundle args = new Bundle();

        BMIDialog fragment = new BMIDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getDialogTag() {
        // The tag is the class's simple name, so every BMIDialog shares one tag.
        return this.getClass().getSimpleName();
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_bmi_info;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BaseDialogStyle;
    }

    @Override
    protected void bindView(Bundle bundle) {
        super.bindView(bundle);

        // tv_confirm must exist in dialog_bmi_info, or setting its listener fails.
        TextView btnConfirm = findViewById(R.id.tv_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

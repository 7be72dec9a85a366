package com.dalvidex.ehealth_zj.ui.register.v.dialog;

import android.os.Bundle;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.base.BaseDialog;
import com.dalvidex.ehealth_zj.R;

public class TipsDialog extends BaseDialog {
    private static final String TAG = "TipsDialog";
    private String tips ;

    /**
     * The text lives only in a field and is applied when the view is bound.
     */
    public static TipsDialog newInstance(String tips) {
        TipsDialog fragment = new TipsDialog();
        fragment.tips = tips ;
        return fragment;
    }

    @Override
    protected String getDialogTag() {
        return TAG;
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_tips;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BaseDialogStyle;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        super.bindView(savedInstanceState);
        // The confirm button only dismisses and reports nothing back to the caller.
        findViewById(R.id.dialog_confirm_btn).setOnClickListener(view -> dismiss());
        ((TextView)findViewById(R.id.dialog_tips_tv)).setText(tips);
    }
}

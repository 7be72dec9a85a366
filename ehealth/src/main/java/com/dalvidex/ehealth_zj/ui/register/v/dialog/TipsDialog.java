/*
 * Shows one tip message in a dialog whose button closes it; newInstance stores the text both in a
 * field and in the fragment arguments, and bindView reads the field first and falls back to the
 * arguments.
 */
package com.dalvidex.ehealth_zj.ui.register.v.dialog;

import android.os.Bundle;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.base.BaseDialog;
import com.dalvidex.ehealth_zj.R;

public class TipsDialog extends BaseDialog {
    private static final String TAG = "TipsDialog";
    private static final String ARG_TIPS = "tips";
    private String tips ;

    /**
     * The text is kept in the arguments and is applied when the view is bound.
     */
    public static TipsDialog newInstance(String tips) {
        TipsDialog fragment = new TipsDialog();
        fragment.tips = tips ;
        Bundle args = new Bundle();
        args.putString(ARG_TIPS, tips);
        fragment.setArguments(args);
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
        // A fragment recreated by the system starts with a null field, so the saved argument
        // restores the text; a null passed to newInstance stays null either way.
        if (tips == null && getArguments() != null) {
            tips = getArguments().getString(ARG_TIPS);
        }
        ((TextView)findViewById(R.id.dialog_tips_tv)).setText(tips);
    }
}

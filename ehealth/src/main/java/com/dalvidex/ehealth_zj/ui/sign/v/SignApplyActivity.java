/*
 * Screen that only supplies the activity_sign_apply layout to its toolbar base, with empty
 * binding, click and teardown hooks, and is marked deprecated.
 */
package com.dalvidex.ehealth_zj.ui.sign.v;

import android.os.Bundle;
import android.view.View;

import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseToolBarActivity;

@Deprecated
public class SignApplyActivity extends BaseToolBarActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_apply;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    public void destroy() {

    }
}

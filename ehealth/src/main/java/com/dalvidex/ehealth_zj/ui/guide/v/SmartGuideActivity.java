/*
 * Shows the body-map screen as a toolbar activity with a fixed title that places a new
 * SmartGuideFragment into its content container.
 */
package com.dalvidex.ehealth_zj.ui.guide.v;

import android.os.Bundle;
import android.view.View;

import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseToolBarActivity;

public class SmartGuideActivity extends BaseToolBarActivity {

    private SmartGuideFragment smartGuideFragment;

    @Override
    protected String getTitleTx() {
        return "智能导诊";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_guide;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // A new fragment instance is made on each bindView call; savedInstanceState is not
        // consulted.
        smartGuideFragment = SmartGuideFragment.newInstance();
        rplFrag(R.id.frag_content_fl, smartGuideFragment);
    }

    @Override
    protected void onSingleClick(View view) {

    }

    @Override
    public void destroy() {

    }
}

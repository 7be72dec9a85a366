/*
 * Reuses the hospital selection list to pick a community for signing. It loads community services
 * for area "3211" through the inherited presenter, and doRefresh repeats the same load. Tapping a
 * row reads that row's hospital code. Only "sq3211017" opens the sign-doctor web page; any other
 * code shows 敬请期待.
 */
package com.dalvidex.ehealth_zj.ui.register.v;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_zj.ui.base.BaseWebActivity;
import com.dalvidex.ehealth_zj.ui.sign.v.SignDocActivity;

/**
 * 签约选择社区的Activity
 */

public class SignSelectActivity extends HosSelectActivity {

    @Override
    protected int getTitleMenu() {
        return 0;
    }

    @Override
    protected void initData() {
        // Set on the inherited field before fetching, so it matches the area that was queried.
        areaCodeZJ = "3211";
        mPresenter.fetchCommunityService(areaCodeZJ);
    }

    @Override
    protected void doRefresh() {
        initData();
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {

        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so each item is expected to be
                // a Hos from fetchCommunityService.
                String hosCode = ((Hos) ((HosSelectActivity.HosSelectAdapter) listAdapter).getData().get(position)).getHospitalCode();
                if ("sq3211017".equals(hosCode)) {
                    BaseWebActivity.start(SignSelectActivity.this, SignDocActivity.class,
                            webUrlsCfg.getSignDocUrl(), "签约医生");
                } else {
                    showMsg("敬请期待");
                }
            }
        };
    }

}

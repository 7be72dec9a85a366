/*
 * Shows community hospitals by reusing the hospital selection screen. It loads community services
 * for a fixed area code and reloads them the same way on refresh. Tapping the one supported
 * hospital code opens its web page; other entries show a notice instead.
 */
package com.dalvidex.ehealth_zj.ui.register.v;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_zj.ui.base.BaseWebActivity;
import com.dalvidex.ehealth_zj.ui.web.v.CommunityActivity;

/**
 * <p>
 * 社区医院选择页面实现
 */

public class CommunitySelectActivity extends HosSelectActivity {

    /**
     * 屏蔽标题栏右边按钮
     */
    @Override
    protected int getTitleMenu(){
        return 0;
    }

    @Override
    protected void initData(){
        // The assignment stores the code in the inherited areaCodeZJ field and passes that same
        // value on, so the parent's field and the request agree.
        mPresenter.fetchCommunityService(areaCodeZJ = "3211");
    }

    /**
     * 重写列表刷新方法，重新加载数据
     */
    @Override
    protected void doRefresh(){
        // Refresh repeats the full initial load rather than fetching only new rows.
        initData();
    }

    /**
     * 医院列表项点击监听事件
     */
    @Override
    protected RecyclerView.OnItemTouchListener setItemListener(){
        return new OnItemClickListener(){
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position){
                // 取出列表项中信息
                final Hos hosData = (Hos) ((HosSelectAdapter)listAdapter).getData().get(position);
                // The constant is compared first, so a hospital with a null code falls through to
                // the notice instead of throwing.
                if ("sq3211017".equals(hosData.getHospitalCode())){
                    // 启动社区医院webview页面
                    BaseWebActivity.start(
                        CommunitySelectActivity.this,
                        CommunityActivity.class,
                        webUrlsCfg.getLmsqUrl(),
                        hosData.getHospitalName());
                }
                else{
                    showMsg("敬请期待");
                }
            }
        };
    }

}

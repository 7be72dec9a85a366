/*
 * Lists the GXYFollow records passed in by the caller and opens GXYFollowDetailActivity for the
 * tapped one. start puts the list into the Intent under "data". initData reads the list back and
 * hands it to the adapter through setAdapterData. FollowAdapter binds three texts of each record
 * into a view_item_follow row. The item listener finds the tapped record in the adapter's data by
 * its position.
 */
package com.dalvidex.ehealth_zj.ui.health.v.follow;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.model.health.follow.GXYFollow;
import com.dalvidex.ehealth_lib.view.recyclerview.DividerItemDecoration;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseListActivity;

import java.io.Serializable;
import java.util.List;

public class GXYFollowListActivity extends BaseListActivity<GXYFollowListActivity.FollowAdapter, GXYFollow> {

    public static void start(Activity act, List<GXYFollow> followList) {
        Intent starter = new Intent(act, GXYFollowListActivity.class);
        // The cast compiles for any List, but it succeeds at run time only when the list's class
        // is serializable, as ArrayList is. A non-serializable list type fails here with
        // ClassCastException.
        starter.putExtra("data", (Serializable) followList);
        act.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_disease;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "高血压随访";
    }

    @Override
    protected void bindSwipeView() {
        // Runs the base setup first, then uses the normal_blank dimension in pixels both for the
        // DividerItemDecoration and as the list's top padding.
        super.bindSwipeView();
        int space = getResources().getDimensionPixelSize(R.dimen.normal_blank);
        recyclerView.addItemDecoration(new DividerItemDecoration(1, space));
        recyclerView.setPadding(0,space,0,0);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        // The cast is unchecked. It holds when the activity was opened through start, which stores
        // a List of GXYFollow under this key.
        List<GXYFollow> data = (List<GXYFollow>) getIntent().getSerializableExtra("data");
        setAdapterData(data);
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data list. The adapter argument of the
                // callback is not used.
                GXYFollow follow = listAdapter.getData().get(position);
                GXYFollowDetailActivity.start(GXYFollowListActivity.this, follow);
            }
        };
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public FollowAdapter getListAdapter() {
        // Each row inflates view_item_follow, whose three text views convert fills.
        return new FollowAdapter(R.layout.view_item_follow);
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    public void destroy() {

    }


    /******************************************** 慢病列表适配器 *********************************************************/
    class FollowAdapter extends BaseQuickAdapter<GXYFollow, BaseViewHolder> {

        FollowAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GXYFollow item) {
            // getTx1, getTx2 and getTx3 fill the id, date and type text views in that order.
            helper.setText(R.id.item_follow_id_tx, item.getTx1());
            helper.setText(R.id.item_follow_date_tx, item.getTx2());
            helper.setText(R.id.item_follow_type_tx, item.getTx3());
        }
    }
}

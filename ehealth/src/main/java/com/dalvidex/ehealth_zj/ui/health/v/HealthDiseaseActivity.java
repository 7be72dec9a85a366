/*
 * Shows one disease-history category (past history, allergy history or family history) as a list,
 * using only data passed in the launching intent. start stores the category enum and the list.
 * getTitleTx reads the category and uses its page name as the title. initData reads the list and
 * hands it to DiseaseAdapter. For each row, the adapter fills a title and three label/value pairs,
 * with the labels taken from the category's column titles. Nothing is loaded from the network, so
 * refresh and load-more do nothing.
 */
package com.dalvidex.ehealth_zj.ui.health.v;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.model.health.disease.helper.Helper;
import com.dalvidex.ehealth_lib.util.AppUtil;
import com.dalvidex.ehealth_lib.view.recyclerview.DividerItemDecoration;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseListActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 既往史
 * 过敏史
 * 家族史
 * */
public class HealthDiseaseActivity extends BaseListActivity<HealthDiseaseActivity.DiseaseAdapter,Helper> {

    /**
     * The keys "type" and "data" must match the reads in getTitleTx and initData. The list is cast
     * to Serializable before being stored, so at runtime it must be a Serializable list.
     */
    public static void start(Activity act,Type type,List<? extends Helper> data) {

        Intent intent = new Intent(act, HealthDiseaseActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("data", (Serializable) data);
        act.startActivity(intent);
    }

    private Type type;

    private List<Helper> diseaseList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_disease;
    }

    @Override
    protected String getTitleTx() {
        // This is where type is assigned. DiseaseAdapter.convert reads it and returns without
        // binding while it is still null.
        type = (Type) getIntent().getSerializableExtra("type");
        setTitleInCenter();
        return type.getPageName();
    }

    @Override
    protected void onSingleClick(View v) {
    }

    @Override
    protected void bindSwipeView() {
        super.bindSwipeView();
        // The same normal_blank size serves as the divider height and as the list's top padding,
        // so the first item gets the same gap as the ones between items.
        int dimen= getResources().getDimensionPixelSize(R.dimen.normal_blank);
        recyclerView.addItemDecoration(new DividerItemDecoration(1,dimen));
        recyclerView.setPadding(0,dimen,0,0);
    }

    @Override
    protected void initData() {

        diseaseList = (List<Helper>) getIntent().getSerializableExtra("data");
        setAdapterData(diseaseList);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {

        return new OnItemClickListener(){

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int pos) {

            }
        };
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(this);
    }

    @Override
    public DiseaseAdapter getListAdapter() {
        return new DiseaseAdapter(R.layout.view_item_disease);
    }

    /**
     * A non-static inner class, so convert can read the activity's type field.
     */
    public class DiseaseAdapter extends BaseQuickAdapter<Helper, BaseViewHolder>{

        DiseaseAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Helper item) {
            if(type == null) return;

            TextView nameTv = helper.getView(R.id.item_disease_name_tx);

            TextView dcp_1 = helper.getView(R.id.item_disease_dcp_1);
            TextView dcp_1_tx = helper.getView(R.id.item_disease_dcp_1_tx);

            TextView dcp_2 = helper.getView(R.id.item_disease_dcp_2);
            TextView dcp_2_tx = helper.getView(R.id.item_disease_dcp_2_tx);

            TextView dcp_3 = helper.getView(R.id.item_disease_dcp_3);
            TextView dcp_3_tx = helper.getView(R.id.item_disease_dcp_3_tx);

            nameTv.setText(item.getTitle());

            // titleArr indexes 0, 1 and 2 label the three value rows. Every Type constant supplies
            // exactly three titles, so these indexes stay in range.
            dcp_1.setText(type.getTitleArr()[0]);
            dcp_1_tx.setText(item.getTx1());

            // Only the first row is hidden, and only when AppUtil.isEmpty flags its title. For
            // 家族史, the first title is the empty string, so its date label and value are hidden.
            dcp_1.setVisibility(AppUtil.isEmpty(type.getTitleArr()[0])?View.GONE:View.VISIBLE);
            dcp_1_tx.setVisibility(AppUtil.isEmpty(type.getTitleArr()[0])?View.GONE:View.VISIBLE);

            dcp_2.setText(type.getTitleArr()[1]);
            dcp_2_tx.setText(item.getTx2());

            dcp_3.setText(type.getTitleArr()[2]);
            dcp_3_tx.setText(item.getTx3());
        }
    }

    /**
     * Each constant carries the page title and the three column labels used by DiseaseAdapter. It
     * travels through the intent as a Serializable extra.
     */
    enum Type implements Serializable{

        过敏史("过敏史",new String[]{"记录日期","过敏物名称","过敏ID"}),
        既往史("既往史",new String[]{"既往史日期","名称","编码"}),
        家族史("家族史",new String[]{"","家族病史","家族史ID"});


        String pageName;

        String[] titleArr;

        Type(String pageName,String[] titleArr){

            this.titleArr = titleArr;
            this.pageName = pageName;
        }

        public String[] getTitleArr() {
            return titleArr;
        }

        public String getPageName() {
            return pageName;
        }
    }
}

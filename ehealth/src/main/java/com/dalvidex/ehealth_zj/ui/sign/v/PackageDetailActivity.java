/*
 * Shows one package handed over by PackageDetailActivity.start, which passes it as the "data"
 * extra. initData reads it back, fills the header text views with label, title, description and
 * price, and hands the package's detail list to the list adapter. The header views are looked up
 * in bindView, so they must exist before initData runs.
 */
package com.dalvidex.ehealth_zj.ui.sign.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.model.sign.PackageList;
import com.dalvidex.ehealth_lib.view.recyclerview.DividerItemDecoration;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseListActivity;

import java.io.Serializable;

/**
 * 套餐包详情界面
 */
@Deprecated
public class PackageDetailActivity extends BaseListActivity<PackageDetailActivity.PackageDetailAdapter,
        PackageList.DetailList>
{
    private TextView labelTv,titleTv,descTv,priceTv;

    /**
     * Stores the package under the key "data", the same key initData reads with
     * getSerializableExtra, so the two must stay in sync.
     */
    public static void start(Activity act, PackageList packageInfo){
        Intent intent=new Intent(act,PackageDetailActivity.class);
        intent.putExtra("data",packageInfo);
        act.startActivity(intent);
    }
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_package_detail;
    }

    /**
     * Besides returning the title, this centers it as a side effect each time the base class asks
     * for the title text.
     */
    @Override
    protected String getTitleTx()
    {
        setTitleInCenter();
        return "套餐详情";
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.package_hos_info_rl:
                showMsg("点击了地址");
                break;
            case R.id.package_apply_btn:
                showMsg("点击了申请");
                break;
        }
    }

    @Override
    protected void bindView(Bundle savedInstanceState)
    {
        super.bindView(savedInstanceState);
        labelTv = findView(R.id.item_package_label_tv);
        titleTv = findView(R.id.item_package_title_tv);
        descTv = findView(R.id.item_package_desc_tv);
        priceTv = findView(R.id.item_package_price_tv);

        // Only these two views are routed to onSingleClick; any other id reaching it falls through
        // the switch with no action.
        bindClickEvent(findView(R.id.package_hos_info_rl));
        bindClickEvent(findView(R.id.package_apply_btn));
    }

    @Override
    protected void bindSwipeView()
    {
        super.bindSwipeView();

        // The divider_blank size drives both the item decoration and the list's top and bottom
        // padding; left and right padding stay zero.
        int padding=getResources().getDimensionPixelSize(R.dimen.divider_blank);
        recyclerView.addItemDecoration(new DividerItemDecoration(
                1
                , padding
        ));

        recyclerView.setPadding(0,padding,0,padding);
    }

    @Override
    protected void initData()
    {
        // A missing extra gives null, which initPackageView treats as nothing to show; an extra of
        // another type would fail the cast here.
        Serializable data=getIntent().getSerializableExtra("data");
        initPackageView((PackageList) data);
    }

    @Override
    public void onLoadMore(){

    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener()
    {
        return new OnItemClickListener(){

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position)
            {

            }
        };
    }

    /**
     * 套餐简要信息
     */
    private void initPackageView(PackageList packageInfo){
        if(packageInfo!=null){
            setAdapterData(packageInfo.getDetailList());
            // Maps the package code to a type. A code with no match yields null, which leaves the
            // label and description text empty.
            PackageList.PackageType packageType = PackageList.PackageType.checkType(packageInfo.getTcbm());
            // Zero remains when the type is null or matches no case below, and
            // setBackgroundResource with zero clears the label's background.
            int labelDrawable = 0;
            if (packageType != null)
            {
                switch (packageType)
                {
                    case 健康管理:
                        labelDrawable = R.drawable.shape_left_round_pink;
                        break;
                    case 儿童保健:
                        labelDrawable = R.drawable.shape_left_round_green;
                        break;
                    case 医护需求:
                        labelDrawable = R.drawable.shape_left_round_blue;
                        break;
                    case 医护介入:
                        labelDrawable = R.drawable.shape_left_round_yellow;
                        break;
                }
            }

            labelTv.setBackgroundResource(labelDrawable);
            labelTv.setText(packageType == null ? "" : packageType.toString());
            titleTv.setText(packageInfo.getMc());
            descTv.setText(packageType == null ? "" : packageType.getDescStr());

            int price = -1;
            // The price string is parsed as a double and truncated to an int, so "199.9" shows as
            // 199 followed by 元/ and the unit. Text that fails to parse leaves the value at -1.
            try {
                price=(int)Double.parseDouble(packageInfo.getDj());
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
            // Any negative value, whether from a failed parse or a negative amount, hides the
            // price instead of showing it.
            priceTv.setText(price < 0 ? "" : (price + "元/" + packageInfo.getDw()));
        }
    }


    @Override
    public PackageDetailAdapter getListAdapter()
    {
        return new PackageDetailAdapter(R.layout.view_item_sign_package_detail);
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt()
    {
        return new LinearLayoutManager(this);
    }

    @Override
    public void destroy(){

    }



    /**
     * Adapter for the package's detail rows; each row shows an item's getXm value as its title and
     * getSm as its description.
     */
    public class PackageDetailAdapter extends BaseQuickAdapter<PackageList.DetailList,BaseViewHolder>
    {

        PackageDetailAdapter(int layoutResId)
        {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PackageList.DetailList item)
        {
            helper.setText(R.id.sign_package_detail_title,item.getXm());
            helper.setText(R.id.sign_package_detail_desc,item.getSm());
        }
    }
}

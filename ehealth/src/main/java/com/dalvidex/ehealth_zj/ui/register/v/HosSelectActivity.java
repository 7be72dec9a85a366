/*
 * Lists hospitals for the current area and opens department selection for the one tapped. The
 * presenter loads the list and calls back refreshHosView, which passes it to the base list
 * adapter, while each change to the search box text is streamed to the presenter's filter. The
 * toolbar menu shows the current area name; tapping it asks the presenter for cities, and picking
 * one in the dialog stores the area through spHelper and reloads the list. Pull-to-refresh clears
 * the filter and then asks the presenter to update the hospital data.
 */
package com.dalvidex.ehealth_zj.ui.register.v;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.model.hosdata.City;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.config.WebUrlsCfg;
import com.dalvidex.ehealth_zj.ui.base.BaseListActivity;
import com.dalvidex.ehealth_zj.ui.register.RegisterContract;
import com.dalvidex.ehealth_zj.ui.register.di.DaggerRegisterComponent;
import com.dalvidex.ehealth_zj.ui.register.di.RegisterModule;
import com.dalvidex.ehealth_zj.ui.register.p.HosSelectPresenter;
import com.dalvidex.ehealth_zj.ui.register.v.dialog.ListDialog;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 描述：选择就诊医院
 */
public class HosSelectActivity extends BaseListActivity<HosSelectActivity.HosSelectAdapter,Hos> implements RegisterContract.HosSelectView{

    @Inject
    protected HosSelectPresenter mPresenter;

    /**
     * When this is non-empty, the adapter sets only the hospital name and leaves the function
     * label visibility untouched for each row.
     */
    protected String areaCodeZJ;

    EditText searchEt;

    @Inject
    SpHelper spHelper;

    @Inject
    protected WebUrlsCfg webUrlsCfg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hos_select;
    }

    @Override
    protected int getTitleMenu() {
        return R.menu.switch_loc;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.switch_tv:
            case R.id.switch_btn:
                // The city list comes back through showCityListDialog rather than being returned
                // here.
                mPresenter.fetchCityData();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected String getTitleTx() {
        // The title is centred here as a side effect of supplying its text.
        setTitleInCenter();
        return "选择医院";
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        // Injection must finish before the subscription below, because its lambda calls
        // mPresenter; searchEt must also already be bound, because textChanges needs a non-null
        // view.
        DaggerRegisterComponent.builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .registerModule(new RegisterModule(this))
                .build().inject(this);

        // RxBinding emits the current text on subscribe and then every change, so the filter runs
        // once with the initial text; the subscription is handed to the presenter to hold.
        Subscription searchEtSub = RxTextView.textChanges(searchEt)
                .map(charSequence -> charSequence.toString())
                .subscribe(s -> mPresenter.doFilter(s));
        mPresenter.bindSubscription(searchEtSub);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        super.bindView(savedInstanceState);
        searchEt = findView(R.id.view_search_et);
    }

    @Override
    protected void bindMenuView(Menu menu) {
        super.bindMenuView(menu);
        // Guards against the menu being bound while the toolbar or the injected helper is still
        // null.
        if (mToolbar != null && spHelper != null){
            mToolbar.getMenu().findItem(R.id.switch_tv).setTitle(spHelper.getCurAreaName());
        }
    }

    @Override
    protected void initData() {
        // Also called from updateCity after an area change, so it has to tolerate being run more
        // than once.
        mPresenter.loadHosList();
    }

    @Override
    protected void onSingleClick(View view) {

    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HosSelectActivity.this,DepSelectActivity.class);
                // The code and name of the row at the tapped position of the adapter's current
                // data travel as extras to DepSelectActivity.
                intent.putExtra("hospitalCode",listAdapter.getData().get(position).getHospitalCode());
                intent.putExtra("hospitalName",listAdapter.getData().get(position).getHospitalName());
                startActivity(intent);
            }
        };
    }

    @Override
    public void showCityListDialog(List<City> cityList) {
        ListDialog cityDialog = ListDialog.newInstance(cityList);
        // The footer row works as a cancel button that only closes the dialog.
        View footerView = getDialogFooterView("取消",v->cityDialog.dismiss());
        cityDialog.addFooterView(footerView)
                .setListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The click position indexes cityList directly, so the dialog rows must
                        // keep the same order as that list.
                        City selectCity = cityList.get(position);
                        updateCity(selectCity);
                        cityDialog.dismiss();
                    }
                }).show(this);
    }

    private void updateCity(City city){
        // The title updates at once, and the area is saved before initData so the reload runs
        // after the new area is stored.
        mToolbar.getMenu().findItem(R.id.switch_tv).setTitle(city.toString());
        spHelper.setCurArea(city.getAreaCode(),city.getAreaName());
        initData();
    }

    private View getDialogFooterView(String tx, View.OnClickListener clickListener){
        // Inflates the list-row layout without a parent so the row can be attached to the dialog
        // as a footer.
        View view = getLayoutInflater().inflate(R.layout.view_item_list,null,false);
        ((TextView) view.findViewById(R.id.view_item_tx)).setText(tx);
        view.setOnClickListener(clickListener);
        return view;
    }

    @Override
    public void destroy() {
        mPresenter.detachView();
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void refreshHosView(List<Hos> hosList) {
        super.setAdapterData(hosList);
    }

    @Override
    public void onRefresh() {
        // 刷新时清空过滤
        searchEt.setText("");
        // Because clearing the text fires the text-change stream, the presenter's filter is reset
        // to an empty string before this refresh starts.
        doRefresh();
    }

    /**
     * Protected, so a subclass can replace only the refresh step while onRefresh still clears the
     * search box.
     */
    protected void doRefresh(){
        mPresenter.updateHosInfo();
    }

    @Override
    public HosSelectAdapter getListAdapter() {
        return new HosSelectAdapter(R.layout.view_item_hos);
    }

    public class HosSelectAdapter extends BaseQuickAdapter<Hos,BaseViewHolder>{

        HosSelectAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Hos item) {
            // The name is always set; the labels below are set only when areaCodeZJ is empty.
            helper.setText(R.id.item_hos_name_tv,item.getHospitalName());

            if (!TextUtils.isEmpty(areaCodeZJ))
                return;

            // 按功能代码显示医院标签
            Map<String,Boolean> funcShowMap = mPresenter.funcShowMap(item);
            // The presenter builds a map for each row, and each of the five label views reads its
            // own fixed key from it.
            helper.setVisible(R.id.item_hos_label_tv1,funcShowMap.get("0001"));
            helper.setVisible(R.id.item_hos_label_tv2,funcShowMap.get("0003"));
            helper.setVisible(R.id.item_hos_label_tv3,funcShowMap.get("2021"));
            helper.setVisible(R.id.item_hos_label_tv4,funcShowMap.get("2008"));
            helper.setVisible(R.id.item_hos_label_tv5,funcShowMap.get("0004"));
        }
    }
}

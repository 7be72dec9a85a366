/*
 * Lists one hospital's departments with a side index bar, section headers and a search box, and
 * opens doctor selection for the tapped department. initData reads the hospital name and code from
 * the launching intent, asks the injected presenter for the department list, and sends every
 * search box change to the presenter's filter. The presenter answers through refreshDepView, which
 * gives one list to the index bar, the adapter and the header decoration. The layout manager made
 * in getListLayoutMgt is kept in a field and handed to the index bar in bindSwipeView.
 */
package com.dalvidex.ehealth_zj.ui.register.v;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.model.hosdata.Dep;
import com.dalvidex.ehealth_lib.view.IndexBar.widget.IndexBar;
import com.dalvidex.ehealth_lib.view.suspension.SuspensionDecoration;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseListActivity;
import com.dalvidex.ehealth_zj.ui.register.RegisterContract;
import com.dalvidex.ehealth_zj.ui.register.di.DaggerRegisterComponent;
import com.dalvidex.ehealth_zj.ui.register.di.RegisterModule;
import com.dalvidex.ehealth_zj.ui.register.p.DepSelectPresenter;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * <p>
 * 科室选择页面
 */

public class DepSelectActivity extends BaseListActivity<DepSelectActivity.DepSelectAdapter, Dep>
    implements RegisterContract.DepSelectView{
    /**
     * Set by the members injector through inject(this) in initInjector, so it stays null until
     * that has run.
     */
    @Inject
    DepSelectPresenter mPresenter;

    /**
     * Assigned in getListLayoutMgt; it must already be set when bindSwipeView passes it to the
     * index bar.
     */
    LinearLayoutManager layoutManager;
    private SuspensionDecoration mDecoration;
    private IndexBar mIndexBar;
    EditText searchEt;

    /**
     * Both are read from the intent in initData and reused by the click handler to pass the
     * hospital on to doctor selection.
     */
    private String hosName;
    private String hosCode;

    @Override
    protected int getLayoutId(){
        return R.layout.activity_dep_select;
    }

    @Override
    protected String getTitleTx(){
        setTitleInCenter();
        return "选择科室";
    }

    @Override
    protected void initInjector(){
        super.initInjector();
        // The cast needs the application object to be an EhApplication, and RegisterModule
        // receives this activity as the view the presenter will talk to.
        DaggerRegisterComponent
            .builder()
            .appComponent(((EhApplication)getApplication()).getAppComponent())
            .activityModule(super.getActivityModule())
            .registerModule(new RegisterModule(this))
            .build()
            .inject(this);
    }

    @Override
    protected void bindView(Bundle savedInstanceState){
        super.bindView(savedInstanceState);
        searchEt = findView(R.id.view_search_et);
        // 设置搜索框默认提示语
        searchEt.setHint("搜索科室、常见病");
    }

    /**
     * 绑定侧边索引条及滑动效果
     */
    @Override
    protected void bindSwipeView(){
        super.bindSwipeView();
        // The decoration is created without data and kept in a field so that refreshDepView can
        // give it the list later.
        recyclerView.addItemDecoration(mDecoration =
            new SuspensionDecoration(this, null));
        mIndexBar = findViewById(R.id.indexBar);
        mIndexBar
            .setNeedRealIndex(true)
            .setmLayoutManager(layoutManager);
    }

    /**
     * 初始化数据，
     * 获取科室列表，
     * 绑定搜索框监听
     */
    @Override
    protected void initData() {
        // 取传入的参数，医院名称和code
        hosName = getIntent().getStringExtra("hospitalName");
        // A missing extra leaves both name and code null, and the null code is what the presenter
        // is asked for.
        mPresenter.fetchDepList(hosCode = getIntent().getStringExtra("hospitalCode"));
        // 添加搜索框监听器
        Subscription searchEtSub = RxTextView.textChanges(searchEt)
            .map(charSequence -> charSequence.toString())
            .subscribe(s -> mPresenter.doFilter(s));
        // The subscription is handed to the presenter instead of being kept in this activity.
        mPresenter.bindSubscription(searchEtSub);
    }

    @Override
    protected void onSingleClick(View view){

    }

    /**
     * 科室列表项点击效果
     */
    @Override
    protected RecyclerView.OnItemTouchListener setItemListener(){
        return new OnItemClickListener(){
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position){
                final AppConstant.IntentHosInfo hosInfo = new AppConstant.IntentHosInfo();
                final DepSelectAdapter depListAdapter = (DepSelectAdapter)listAdapter;
                // 存医院名称和code
                hosInfo.sethCode(hosCode)
                    .sethName(hosName);

                // The position is resolved against whatever list the adapter holds at click time,
                // which is the last list given to refreshDepView.
                final Dep depData = depListAdapter.getItem(position);
                // 存科室名称和code
                hosInfo.setdId(depData.getDepartmentId())
                    .setdName(depData.getDepartmentName());
                // 启动医生选择页面
                DocSelectActivity.start(DepSelectActivity.this, hosInfo);

            }
        };
    }

    /**
     * Detaching here lets the presenter stop calling back into a destroyed screen.
     */
    @Override
    public void destroy(){mPresenter.detachView();}

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt(){
        // The assignment keeps the new manager for bindSwipeView, which passes it to the index
        // bar.
        return layoutManager = new LinearLayoutManager(this);
    }

    @Override
    public DepSelectAdapter getListAdapter(){
        return new DepSelectAdapter(R.layout.view_item_dep);
    }

    /**
     * Binds each Dep to one row: the department name in one text view and its speciality in the
     * other.
     */
    public class DepSelectAdapter extends BaseQuickAdapter<Dep, BaseViewHolder> {

        DepSelectAdapter(int layoutResId){
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Dep item){
            helper.setText(R.id.item_dep_name, item.getDepartmentName());
            helper.setText(R.id.item_dep_dsp, item.getSpeciality());
        }
    }

    /**
     * 不加载更多
     */
    @Override
    public void onLoadMore(){

    }

    /**
     * The same list object goes to the index bar, the adapter and the decoration, so the index,
     * the rows and the section headers all follow one order.
     */
    @Override
    public void refreshDepView(List<Dep> deps){
        // 设置科室索引数据
        mIndexBar.setmSourceDatas(deps).invalidate();
        super.setAdapterData(deps);
        // 添加科室列表分类数据设置
        mDecoration.setmDatas(deps);
    }
}

/*
 * Shows the departments of the hospital and district passed in the start Bundle, under two tabs
 * that switch the category type, with sticky letter headers, a side index bar and a text filter.
 * readArguments stores the hospital codes and initView creates the presenter, so both must run
 * before loadData, which sends those codes with the current categoryType. Results arrive through
 * the DepartmentView callbacks, mainly showDepartments, which refills the shared records list. The
 * adapter, the section decoration and the search filter all work on that one records list, while
 * allRecords keeps the full response for filtering.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.prirator.medical.app.mvp.presenter.DepartmentPresenter;
import com.prirator.medical.core.mvp.view.DepartmentView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseApplication;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.HospitalMessageBean;
import com.prirator.medical.zhengjiang.ui.adapter.DepartmentAdapter3;
import com.prirator.medical.zhengjiang.ui.view.PowerfulEditText;
import com.prirator.medical.zhengjiang.ui.view.RecycleViewDivider;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.prirator.medical.zhengjiang.utils.Trans2PinYinUtil;
import com.ganxin.library.LoadDataLayout;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

import java.util.ArrayList;
import java.util.List;

public class GetDepartmentsActivity extends BaseMvpActivity<DepartmentPresenter, DepartmentView<HospitalMessageBean>> implements
        DepartmentView<HospitalMessageBean> {

    private RecyclerView recyclerView;//科室名
    private String hosCode;//专科传到后台的医院id
    private String hosDistrictCode;//子医院Id
    /**
     * Is "1" for the mZhuankeLayout tab and "2" for the mZhuanJiaLayout tab; it is sent with every
     * request and also handed to each new adapter.
     */
    private String categoryType="1";//科室类型
    private TextView sideBarHint;
    private LinearLayoutManager layoutManager;
    private DepartmentPresenter presenter;
    private IndexBar indexBar;
    private FrameLayout listContainer;
    private LoadDataLayout loadDataLayout;
    private DepartmentAdapter3 adapter;
    private SuspensionDecoration sectionDecoration;
    private PowerfulEditText searchEditText;
    /**
     * The same list object is given to the section decoration and to every adapter, so it is only
     * ever cleared and refilled, never reassigned; a new list would leave them showing stale data.
     */
    private List<HospitalMessageBean.RecordBean> records = new ArrayList<>();
    /**
     * Full, unfiltered copy of the last non-empty response; the search filter rebuilds records
     * from it, so deleting the search text restores every department.
     */
    private List<HospitalMessageBean.RecordBean> allRecords=new ArrayList<>();
    private LinearLayout specialistLayout, departmentLayout;
    private ImageView specialistImage, departmentImage;
    private TextView specialistText, departmentText;


    @Override
    public void loadData() {
        // The tab handlers set categoryType first and then call this, so the request always
        // matches the highlighted tab.
        presenter.getDepartments(hosCode, hosDistrictCode, categoryType);
    }

    @Override
    public void initView(View contentView) {
        Bundle mExtra = new Bundle();
        // loadData dereferences this presenter, so it only works after initView has run.
        presenter = new DepartmentPresenter();
        String patientFlow = (String) PreferenceUtil.get("patientFlow", "");
        recyclerView = (RecyclerView) this.findView(R.id.rv);
        sideBarHint = (TextView) this.findView(R.id.tvSideBarHint);
        listContainer = (FrameLayout) this.findView(R.id.fl_list_view);
        loadDataLayout = (LoadDataLayout) this.findView(R.id.load_status);
        searchEditText = (PowerfulEditText) this.findView(R.id.se_search);
        indexBar = (IndexBar) this.findView(R.id.indexBar);
        specialistLayout=(LinearLayout)this.findView(R.id.mZhuanJiaLayout);
        departmentLayout=(LinearLayout)this.findView(R.id.mZhuankeLayout);
        specialistText=(TextView) this.findView(R.id.mZhuanJia);
        departmentText=(TextView)this.findView(R.id.mZhuanke);
        specialistImage=(ImageView)this.findView(R.id.mZhuanJiaImage);
        departmentImage=(ImageView)this.findView(R.id.mZhuankeImage);
        loadDataLayout.setEmptyText("暂无科室");
        loadDataLayout.setEmptyImage(R.mipmap.no_doctor);
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.gray_e9)));
        // The decoration reads its header titles from records, which is the list the adapter later
        // shows, so headers stay in line with rows after filtering.
        sectionDecoration = new SuspensionDecoration(this, records);
        recyclerView.addItemDecoration(sectionDecoration);
        sectionDecoration.setTitleBackgroundColor(BaseApplication.getInstance().getResources().getColor(R.color.light_blue));
        sectionDecoration.setTitleTextColor(BaseApplication.getInstance().getResources().getColor(R.color.white));
        sectionDecoration.setTitleHeight(66);
        sectionDecoration.setTitleTextSize(32);
        // Pressing the index bar shows the letter in sideBarHint and scrolls through
        // layoutManager; the bar gets its data later, in showDepartments.
        indexBar.setmPressedShowTextView(sideBarHint).setNeedRealIndex(true).setmLayoutManager(layoutManager);

    }

    @Override
    public void setListeners() {
        specialistLayout.setOnClickListener(this);
        departmentLayout.setOnClickListener(this);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int status) {
                //重新加载
                loadDataLayout.setStatus(LoadDataLayout.LOADING, listContainer);
                // Shows the loading state first, then repeats the request with the same hospital
                // codes and current category.
                loadData();
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        // Each tab highlights its own text and marker image, dims the other, sets categoryType,
        // then reloads the list.
        switch (v.getId()) {
            case R.id.mZhuanJiaLayout: //专家
                specialistText.setTextColor(getResources().getColor(R.color.light_blue));
                departmentText.setTextColor(getResources().getColor(R.color.black_3));
                specialistImage.setVisibility(View.VISIBLE);
                departmentImage.setVisibility(View.INVISIBLE);
                categoryType="2";
                loadData();
                break;
            case R.id.mZhuankeLayout: //专科
                departmentText.setTextColor(getResources().getColor(R.color.light_blue));
                specialistText.setTextColor(getResources().getColor(R.color.black_3));
                departmentImage.setVisibility(View.VISIBLE);
                specialistImage.setVisibility(View.INVISIBLE);
                categoryType="1";
                loadData();
                break;
        }
    }

    @Override
    public void showEmpty() {//显示没有数据
        loadDataLayout.setStatus(LoadDataLayout.EMPTY, listContainer);
    }

    @Override
    public void showLoading() {//显示正在加载
        loadDataLayout.setStatus(LoadDataLayout.LOADING, listContainer);
    }


    @Override
    public void initData(Context context) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_departments;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public DepartmentPresenter getPresenter() {
        return presenter;
    }



    @Override
    protected void setupToolbar(ToolbarHelper helper) { //设置自定义toolbar
        helper.setPic(R.mipmap.left);
        helper.setTitle("选科室");
        helper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity(GetDepartmentsActivity.class);
            }
        });
    }

    @Override
    public void readArguments(Bundle b) {
        hosCode = b.getString("hosCode");
        hosDistrictCode = b.getString("hosDistrictCode");
    }


    @Override
    public void showDepartments(HospitalMessageBean bean) {//填充数据
        // Refilled in place so the decoration, which already holds this list, sees the new data.
        records.clear();
        records.addAll(bean.getRecord());
        allRecords.clear();
        // With zero records, no adapter is created and only the empty state is shown.
        if (records.size() > 0) {
            allRecords.addAll(records);
            adapter = new DepartmentAdapter3(this, records,categoryType);
            recyclerView.setAdapter(adapter);
            //设置IndexBar当前的数据源
            indexBar.setmSourceDatas(adapter.getData()).setHeaderViewCount(sectionDecoration.getHeaderViewCount()).invalidate();
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Rebuilds records from allRecords, keeping a department whose name or pinyin
                    // form contains the typed text; typing 内 keeps every name containing 内, and
                    // empty text keeps all of them because every string contains "".
                    records.clear();
                    for(HospitalMessageBean.RecordBean recordBean:allRecords){
                        if(Trans2PinYinUtil.trans2PinYin(recordBean.getDepName()).contains(s.toString())||
                                recordBean.getDepName().contains(s.toString())){
                            records.add(recordBean);
                        }
                    }
                    // A full refresh is needed because records changed in place and may have any
                    // length.
                    adapter.notifyDataSetChanged();
                }
            });
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS, listContainer);
        } else {//没有数据
            loadDataLayout.setStatus(LoadDataLayout.EMPTY, listContainer);
        }
    }

    @Override
    public void showError(String errorMsg) {
        loadDataLayout.setStatus(LoadDataLayout.ERROR, listContainer);
        // The message is set after switching to the error state so the error view shows the text
        // passed in.
        loadDataLayout.setErrorText(errorMsg);
    }

    @Override
    public void restoreStatus() {
        //按当前状态重新显示
        int status = loadDataLayout.getStatus();
        if (status == LoadDataLayout.EMPTY) {
            loadDataLayout.setStatus(LoadDataLayout.EMPTY, listContainer);
        } else if (status == LoadDataLayout.ERROR) {
            loadDataLayout.setStatus(LoadDataLayout.ERROR, listContainer);
        } else if (status == LoadDataLayout.SUCCESS) {
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS, listContainer);
        } else {
            loadDataLayout.setStatus(LoadDataLayout.LOADING, listContainer);
        }
    }

}

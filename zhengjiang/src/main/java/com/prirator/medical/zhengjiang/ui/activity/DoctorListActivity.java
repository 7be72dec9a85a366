/*
 * Lets the user pick a date from a horizontal strip built from TimeUtils, or all dates, for one
 * department. It then either lists that department's doctors or jumps straight to
 * DoctorMessageActivity. readArguments takes the department, hospital, starting index state and
 * registration type mType from the launching bundle. initData builds the strip and the first
 * selection, and loadData and date taps share selectedDate, messageType and patientFlow. Only when
 * mType is "2" does the screen ask DoctorListPresenter for doctors; any other type opens
 * DoctorMessageActivity with department-level extras and blank doctor fields. A row tap copies the
 * tapped doctor into the shared extras and opens the same screen.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirator.medical.common.mvp.presenter.DoctorListPresenter;
import com.prirator.medical.core.mvp.view.DoctorListView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseApplication;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.DateBean;
import com.prirator.medical.zhengjiang.bean.DoctorListBean;
import com.prirator.medical.zhengjiang.ui.adapter.DateListViewAdapter;
import com.prirator.medical.zhengjiang.ui.adapter.DoctorListAdapter;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.TimeUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.ganxin.library.LoadDataLayout;

import java.util.ArrayList;
import java.util.List;

public class DoctorListActivity extends BaseMvpActivity<DoctorListPresenter, DoctorListView> implements DoctorListView<DoctorListBean> {
    private String depId;
    private String hosCode;
    /**
     * Shared by openDoctorMessage and the doctor-row tap. Both write the same eleven keys, so a
     * reused bundle never keeps a previous doctor's values.
     */
    private Bundle extras;
    private ListView doctorList;
    private LoadDataLayout loadLayout;
    private RelativeLayout contentLayout;
    private RelativeLayout allButton, generalButton;
    private TextView allText;
    private RecyclerView dateList;
    private DoctorListPresenter presenter;
    private String depName;
    private String hosName;
    private List<DateBean> dates;
    private DateListViewAdapter dateAdapter;
    /**
     * An empty string stands for all dates. The all button resets it to "", while a date tap or
     * the state==0 start sets a yyyy-MM-dd string taken from dates.
     */
    private String selectedDate = "";//被选中的日期
    /**
     * Registration type from the mType extra. "2" is the only value that loads the doctor list;
     * any other value or null goes straight to DoctorMessageActivity.
     */
    private String messageType;
    /**
     * Read from preferences in loadData and reused unchanged by date taps until loadData runs
     * again.
     */
    private String patientFlow;
    /**
     * Index into dates from the state extra; it is 0 when the caller leaves the extra out.
     */
    private int state;

    /**
     * 获取视图
     */
    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View view) {
        presenter = new DoctorListPresenter();
        extras = new Bundle();
        allButton = findView(R.id.rl_all);
        allText = findView(R.id.tv_all);
        dateList = findView(R.id.horizontalListView);
        doctorList = findView(R.id.lv_doctor_list);
        loadLayout = findView(R.id.load_status);
        generalButton = findView(R.id.rl_pu_tong_hao);
        contentLayout = findView(R.id.mContentLayout);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.rl_all:
                // -1 clears the strip's highlight. With selectedDate "", the request when mType is
                // "2" becomes getDoctorList(hosCode, depId, "", "1", patientFlow).
                dateAdapter.setSelectedPosition(-1);
                selectedDate = "";
                allButton.setBackgroundColor(BaseApplication.getApplication().getResources().getColor(R.color.light_blue));
                allText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.white));
                loadData();
                break;
        }
    }


    /**
     * 跳转到医生详情页面
     */
    private void openDoctorMessage() {

        // Doctor fields are blank because no doctor was picked; the department, hospital, date and
        // type come from this activity's fields.
        extras.putString("docName", "");
        extras.putString("principalship", "");
        extras.putString("depName", depName);
        extras.putString("hosName", hosName);
        extras.putString("docIntro", "");
        extras.putString("specialty", "");
        extras.putString("docId", "");
        extras.putString("hosCode", hosCode);
        extras.putString("depId", depId);
        extras.putString("date", selectedDate);
        extras.putString("mType", messageType);
        startActivity(DoctorMessageActivity.class, extras);
    }

    @Override
    public void showEmpty() {
        loadLayout.setEmptyText("暂无医生");
        loadLayout.setStatus(LoadDataLayout.EMPTY, doctorList);
    }

    @Override
    public void showLoading() {
        loadLayout.setStatus(LoadDataLayout.LOADING, doctorList);
    }

    @Override
    public void initData(Context context) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);//需要定义LayoutManager对象来布局，横向为LinearLayoutManager.HORIZONTAL, 纵向为LinearLayoutManager.VERTICAL
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dateList.setLayoutManager(layoutManager);
        // days and weeks are paired by index, so weeks must have at least days.size() entries. The
        // state==0 branch below also needs dates to be non-empty.
        List<String> days = TimeUtils.get7date("yyyy-MM-dd", 7);
        List<String> weeks = TimeUtils.get7week(7, "yyyy-MM-dd");
        dates = new ArrayList<>();

        for (int i = 0; i < days.size(); i++) {
            DateBean dateBean = new DateBean();
            dateBean.setDate(days.get(i));
            dateBean.setWeek(weeks.get(i));

            dates.add(dateBean);
        }

        dateAdapter = new DateListViewAdapter(R.layout.item_date_list, dates);

        dateList.setAdapter(dateAdapter);
        // state comes from getInt and is 0 when the caller omits it. Both branches highlight the
        // date at index state, and only the 0 branch draws the all button unselected. selectedDate
        // takes the highlighted date in the 0 branch and otherwise stays "" until a date is tapped.
        if (state == 0) {
            allButton.setBackgroundColor(BaseApplication.getApplication().getResources().getColor(R.color.white));
            allText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.light_blue));
            dateAdapter.setSelectedPosition(state);
            selectedDate = dates.get(state).getDate();
        } else {

            allButton.setBackgroundColor(BaseApplication.getApplication().getResources().getColor(R.color.light_blue));
            allText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.white));
            dateAdapter.setSelectedPosition(state);
        }

    }

    @Override
    public void setListeners() {
        allButton.setOnClickListener(this);

        loadLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadLayout.setStatus(LoadDataLayout.LOADING, doctorList);
                loadData();
            }
        });


        // Needs the dateAdapter created in initData; setting this listener before initData would
        // hit a null adapter.
        dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                DateBean dateBean = (DateBean) adapter.getData().get(position);
                //设置view状态的变化
                allButton.setBackgroundColor(BaseApplication.getApplication().getResources().getColor(R.color.white));
                allText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.light_blue));
                dateAdapter.setSelectedPosition(position);
                selectedDate = dateBean.getDate();
                generalButton.setVisibility(View.GONE);

                // Takes the same branch as loadData but does not re-read patientFlow, so the
                // request uses the value the last loadData stored.
                if (!TextUtils.isEmpty(messageType) && messageType.equals("2")) {
                    contentLayout.setVisibility(View.VISIBLE);
                    presenter.getDoctorList(hosCode, depId, selectedDate, "1", patientFlow);
                } else {
                    contentLayout.setVisibility(View.GONE);
                    openDoctorMessage();
                }


            }
        });


        doctorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {

                // The cast assumes the rows are DoctorListBean.RecordBean items, which is what
                // showDoctors builds DoctorListAdapter from.
                DoctorListBean.RecordBean doctor =
                        (DoctorListBean.RecordBean) doctorList.getItemAtPosition(position);
                String docName = doctor.getDocName();//医生名字
                String principalship = doctor.getPrincipalship();//职称
                // These locals shadow the depName, hosName and hosCode fields, so the extras carry
                // the tapped doctor's department and hospital. depId, selectedDate and messageType
                // still come from this activity's fields.
                String depName = doctor.getDepName();//科室名字
                String hosName = doctor.getHosName();//医院名字
                String docIntro = doctor.getDocIntro();//介绍
                String specialty = doctor.getSpecialty();//特长
                String docId = doctor.getDocId();//医生id
                String hosCode = doctor.getHosCode();//医院编码

                // Each value passes through TextUtils.isEmpty, so null becomes "". Example: a
                // doctor with no docIntro is sent with docIntro "".
                extras.putString("docName", !TextUtils.isEmpty(docName) ? docName : "");
                extras.putString("principalship", !TextUtils.isEmpty(principalship) ? principalship : "");
                extras.putString("depName", !TextUtils.isEmpty(depName) ? depName : "");
                extras.putString("hosName", !TextUtils.isEmpty(hosName) ? hosName : "");
                extras.putString("docIntro", !TextUtils.isEmpty(docIntro) ? docIntro : "");
                extras.putString("specialty", !TextUtils.isEmpty(specialty) ? specialty : "");
                extras.putString("docId", !TextUtils.isEmpty(docId) ? docId : "");
                extras.putString("hosCode", !TextUtils.isEmpty(hosCode) ? hosCode : "");
                extras.putString("depId", !TextUtils.isEmpty(depId) ? depId : "");
                extras.putString("date", !TextUtils.isEmpty(selectedDate) ? selectedDate : "");
                extras.putString("mType", !TextUtils.isEmpty(messageType) ? messageType : "");
                startActivity(DoctorMessageActivity.class, extras);
            }
        });
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        // The title is the department name that readArguments took from the depName extra.
        toolbarHelper.setTitle(depName);
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /************************************mvp********************************************/
    @Override
    public void loadData() {


        // Re-read on every load, so a value changed in preferences since the last call reaches the
        // request.
        patientFlow = (String) PreferenceUtil.get("patientFlow", "");
        generalButton.setVisibility(View.GONE);
        // mType "2" shows the list and requests doctors. Any other type hides the list and opens
        // DoctorMessageActivity at once, so a reload on such a screen navigates again.
        if (!TextUtils.isEmpty(messageType) && messageType.equals("2")) {
            contentLayout.setVisibility(View.VISIBLE);
            presenter.getDoctorList(hosCode, depId, selectedDate, "1", patientFlow);
        } else {
            contentLayout.setVisibility(View.GONE);
            openDoctorMessage();
        }
    }

    /**
     * 获取 Presenter
     */
    @Override
    public DoctorListPresenter getPresenter() {
        return presenter;
    }

    /**
     * 解析数据
     */
    @Override
    public void readArguments(Bundle bundle) {

        depName = bundle.getString("depName");//科室名字
        hosCode = bundle.getString("hosCode");//医院code
        depId = bundle.getString("depId");//科室编号
        hosName = bundle.getString("hosName");//医院名字
        // getInt yields 0 when the key is absent, which makes the first date the default selection
        // in initData.
        state = bundle.getInt("state");
        messageType = bundle.getString("mType");
    }

    /**
     * 获取 Activity Layout
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_list;
    }

    @Override
    public void showDoctors(DoctorListBean doctorListBean) {
        // The record list must be non-null; an empty one shows the EMPTY view.
        List<DoctorListBean.RecordBean> record = doctorListBean.getRecord();

        if (record.size() > 0) {

            for (DoctorListBean.RecordBean recordBean : record) {
                // Maps the collection state to the checked flag. null is treated as "0", "1"
                // checks the doctor, and "0" or any other value such as "2" leaves it unchecked.
                String collection = "0";
                if (recordBean.getCollectionState() == null) {
                    collection = "0";
                } else {
                    collection = recordBean.getCollectionState();
                }


                if (collection.equals("0")) {
                    recordBean.setChecked(false);
                } else if (collection.equals("1")) {
                    recordBean.setChecked(true);
                } else {
                    recordBean.setChecked(false);
                }

            }
            // A fresh adapter per response replaces the previous rows rather than merging with
            // them.
            DoctorListAdapter doctorListAdapter = new DoctorListAdapter(this, record);
            doctorList.setAdapter(doctorListAdapter);

            loadLayout.setStatus(LoadDataLayout.SUCCESS, doctorList);

        } else {
            loadLayout.setStatus(LoadDataLayout.EMPTY, doctorList);
        }


    }

    @Override
    public void showError(String message) {

        loadLayout.setStatus(LoadDataLayout.ERROR, doctorList);
        loadLayout.setErrorText(message);
    }

    @Override
    public void restoreStatus() {

        // Re-applies the layout's current status. Any value other than SUCCESS, EMPTY or ERROR falls back to
        // the call showLoading uses.
        int status = loadLayout.getStatus();

        if (status == LoadDataLayout.EMPTY) {
            loadLayout.setStatus(LoadDataLayout.EMPTY, doctorList);
        } else if (status == LoadDataLayout.ERROR) {
            loadLayout.setStatus(LoadDataLayout.ERROR, doctorList);
        } else if (status == LoadDataLayout.SUCCESS) {
            loadLayout.setStatus(LoadDataLayout.SUCCESS, doctorList);
        } else {
            loadLayout.setStatus(LoadDataLayout.LOADING, doctorList);
        }
    }
}

/*
 * Hospital-picking screen. It loads the hospital list for the area code saved in PreferenceUtil
 * through HospitalListPresenter and shows it in a ListView inside a LoadDataLayout. Two tabs
 * switch the request type (empty searchType or "RES") and reload, and typing filters the list by
 * Chinese name or pinyin. showHospitals keeps a full copy of the loaded records, while the adapter
 * shows a list that the search watcher rebuilds on each edit. Tapping a hospital passes its
 * hosCode and hosDistrictCode to GetDepartmentsActivity.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prirator.medical.core.mvp.presenter.HospitalListPresenter;
import com.prirator.medical.core.mvp.view.HospitalListView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseApplication;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.HospitalListBean;
import com.prirator.medical.zhengjiang.ui.adapter.HospitalAdapter2;
import com.prirator.medical.zhengjiang.ui.view.PowerfulEditText;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.prirator.medical.zhengjiang.utils.Trans2PinYinUtil;
import com.ganxin.library.LoadDataLayout;

import java.util.ArrayList;
import java.util.List;

public class RegistrationActivity extends BaseMvpActivity<HospitalListPresenter, HospitalListView> implements HospitalListView<HospitalListBean.RecordBean> {
    // LoadDataLayout 的状态值
    private static final int STATE_LOADING = 10;
    private static final int STATE_COMPLETED = 11;
    private static final int STATE_EMPTY = 12;
    private static final int STATE_ERROR = 13;

    private PowerfulEditText searchEditText; // 搜索
    private TextView ziMuText;
    private ImageView ziMuIcon;
    private LinearLayout ziMuLayout;
    private TextView yuYueText;
    private ImageView yuYueIcon;
    private LinearLayout yuYueLayout;
    private ListView hospitalListView;
    private LoadDataLayout loadDataLayout;

    /**
     * Starts as "0" and is replaced in initData by the saved "areaCode" value, which itself
     * defaults to "0".
     */
    private String areaCode = "0"; // 区域编码
    /**
     * Empty for the letter tab and "RES" for the other tab; sent as the last argument of
     * getHospitalList.
     */
    private String searchType = ""; //普通字符
    private Bundle formData;

    /**
     * Full, unfiltered copy of the last loaded records; the search filter always scans this list.
     */
    private List<HospitalListBean.RecordBean> allRecords; // 搜索

    private HospitalListPresenter presenter;
    private HospitalAdapter2 adapter; //搜索
    /**
     * Kept so the previous watcher can be removed before a new one is added; without that, every
     * reload would stack another watcher on the same EditText.
     */
    private TextWatcher searchWatcher; // 搜索监听

    @Override
    public int getLayoutId() {
        return R.layout.activity_registration;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("选医院");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity(RegistrationActivity.class);
            }
        });
    }

    @Override
    public void readArguments(Bundle bundle) {
    }

    @Override
    public void initView(View v) {
        presenter = new HospitalListPresenter();
        formData = new Bundle();
        hospitalListView = findView(R.id.lv_hospital_list);
        loadDataLayout = findView(R.id.load_status);
        searchEditText = findView(R.id.se_search);
        ziMuText = findView(R.id.tv_zi_mu);
        ziMuIcon = findView(R.id.iv_zi_mu);
        ziMuLayout = findView(R.id.ll_zi_mu);
        yuYueText = findView(R.id.tv_yu_yue);
        yuYueIcon = findView(R.id.iv_yu_yue);
        yuYueLayout = findView(R.id.ll_yu_yue);
    }

    @Override
    public void setListeners() {
        ziMuLayout.setOnClickListener(this);
        yuYueLayout.setOnClickListener(this);
        hospitalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read through the list view, so position refers to the currently
                // filtered list, not the full one.
                HospitalListBean.RecordBean item = (HospitalListBean.RecordBean) hospitalListView.getItemAtPosition(position);
                String hosCode = item.getHosCode();
                String hosDistrictCode = item.getHosDistrictCode();
                // formData is shared and overwritten on each tap, so it only ever carries the last
                // chosen hospital.
                formData.putString("hosCode", hosCode);
                formData.putString("hosDistrictCode", hosDistrictCode);
                startActivity(GetDepartmentsActivity.class, formData);
            }
        });

        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int mode) {
                // Switches to the loading state before requesting the list again.
                loadDataLayout.setStatus(STATE_LOADING, hospitalListView);
                loadData();  // 加载医院
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public HospitalListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showError(String message) {
        loadDataLayout.setErrorText(message);
        loadDataLayout.setStatus(STATE_ERROR, hospitalListView);
    }

    @Override
    public void restoreStatus() {
        // Re-applies the current status; any value other than empty, error or completed is shown
        // as loading.
        int status = loadDataLayout.getStatus();
        if (status == STATE_EMPTY) {
            loadDataLayout.setStatus(STATE_EMPTY, hospitalListView);
        } else if (status == STATE_ERROR) {
            loadDataLayout.setStatus(STATE_ERROR, hospitalListView);
        } else if (status == STATE_COMPLETED) {
            loadDataLayout.setStatus(STATE_COMPLETED, hospitalListView);
        } else {
            loadDataLayout.setStatus(STATE_LOADING, hospitalListView);
        }
    }

    @Override
    public void showEmpty() {
        loadDataLayout.setEmptyText("暂无医院");
        loadDataLayout.setEmptyImage(R.mipmap.no_doctor);
        loadDataLayout.setStatus(STATE_EMPTY, hospitalListView);
    }

    @Override
    public void showLoading() {
        loadDataLayout.setStatus(STATE_LOADING, hospitalListView);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ll_zi_mu:
                // Highlights the letter tab, hides the other tab's marker and clears searchType
                // before reloading.
                ziMuText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.light_blue));
                yuYueText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.black_3));
                ziMuIcon.setVisibility(View.VISIBLE);
                yuYueIcon.setVisibility(View.INVISIBLE);
                searchType = "";
                loadData();  // 字母请求
                break;
            case R.id.ll_yu_yue:
                ziMuText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.black_3));
                yuYueText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.light_blue));
                ziMuIcon.setVisibility(View.INVISIBLE);
                yuYueIcon.setVisibility(View.VISIBLE);
                searchType = "RES";
                loadData();
                break;
        }
    }

    @Override
    public void initData(Context mContext) {
        String msg = (String) PreferenceUtil.get("SeacrchLocation", "");
        // Only areaCode is used from these preferences; loadData sends it with each request.
        areaCode = (String) PreferenceUtil.get("areaCode", "0");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {
        // Only areaCode and searchType vary between requests; the other two arguments are always
        // empty strings.
        presenter.getHospitalList("", areaCode, "", searchType);
    }

    @Override
    public void showHospitals(final List<HospitalListBean.RecordBean> records) {
        // A fresh full copy is built on every load, so the filter never mixes results from
        // different requests.
        allRecords = new ArrayList<>();
        // searchRecords is the same list object as records and as the adapter's data, so the
        // watcher clears and refills it in place and notifyDataSetChanged shows the result; the
        // caller's list changes too.
        final List<HospitalListBean.RecordBean> searchRecords = records;
        if (searchRecords.size() > 0) {
            allRecords.addAll(searchRecords);  // 添加全部的医院数据到集合中
            adapter = new HospitalAdapter2(RegistrationActivity.this, searchRecords);
            hospitalListView.setAdapter(adapter);

            if (searchWatcher != null) {
                searchEditText.removeTextChangedListener(searchWatcher);
            }
            searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A record is kept when its name's pinyin or the name itself contains the
                    // typed text; an empty text matches every record, because contains("") is
                    // true, which restores the full list.
                    searchRecords.clear();
                    for (int i = 0; i < allRecords.size(); i++) {
                        if (Trans2PinYinUtil.trans2PinYin(allRecords.get(i).getHosName()).contains(s.toString()) ||// 汉字变拼音
                                allRecords.get(i).getHosName().contains(s.toString())) {//汉字查找汉字
                            searchRecords.add(allRecords.get(i));  // 选择性装载数据
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            };
            searchEditText.addTextChangedListener(searchWatcher);
            // Shows the list only after the adapter and watcher are in place; an empty result
            // shows the empty state instead.
            loadDataLayout.setStatus(STATE_COMPLETED, hospitalListView);
        } else {
            loadDataLayout.setStatus(STATE_EMPTY, hospitalListView);
        }
    }
}

/*
 * Shows the hospitals for a region so the user can pick one, and returns its name and code to the
 * activity that started it. loadData queries HospitalListPresenter with regionCode, which starts
 * as "0", and with the isCommunity argument. Picking a city in LocationActivity replaces
 * regionCode and reloads the list. showHospitals keeps an unfiltered copy of each result and
 * filters the adapter's list in place as the search text changes. The "hospital" extra chooses
 * which result code a tap returns.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.prirator.medical.core.mvp.presenter.HospitalListPresenter;
import com.prirator.medical.core.mvp.view.HospitalListView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.HospitalListBean;
import com.prirator.medical.zhengjiang.ui.adapter.HospitalListAdapter;
import com.prirator.medical.zhengjiang.ui.view.PowerfulEditText;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.prirator.medical.zhengjiang.utils.Trans2PinYinUtil;
import com.ganxin.library.LoadDataLayout;

import java.util.ArrayList;
import java.util.List;

public class ChoseHospitalActivity extends BaseMvpActivity<HospitalListPresenter, HospitalListView> implements HospitalListView<HospitalListBean.RecordBean> {

    private HospitalListPresenter hospitalPresenter;
    /**
     * Stays "0" until LocationActivity returns a city id.
     */
    private String regionCode = "0";
    private ListView hospitalListView;
    private LoadDataLayout loadDataLayout;
    /**
     * Master copy of the last non-empty result, used as the source each time the search filter
     * runs.
     */
    private ArrayList<HospitalListBean.RecordBean> allHospitals;
    private HospitalListAdapter hospitalAdapter;
    /**
     * One bundle is reused for every launch of LocationActivity.
     */
    private Bundle bundle;
    private PowerfulEditText searchEditText;
    private String communityFlag;
    /**
     * Kept so the watcher tied to an older list can be removed when a new result arrives.
     */
    private TextWatcher searchWatcher;

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("选择医院");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivity(ChoseHospitalActivity.class);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chose_hospital;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View view) {
        bundle = new Bundle();
        hospitalPresenter = new HospitalListPresenter();
        hospitalListView = findView(R.id.lv_hospital_list);
        loadDataLayout = findView(R.id.load_status);
        searchEditText = findView(R.id.se_search);
        loadDataLayout.setEmptyText("暂无医院");
        loadDataLayout.setEmptyImage(R.mipmap.no_doctor);
    }

    @Override
    public void setListeners() {
        findView(R.id.tv_location).setOnClickListener(this);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int status) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING, hospitalListView);
                loadData();
            }
        });
        hospitalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HospitalListBean.RecordBean reBean = (HospitalListBean.RecordBean) hospitalListView.getItemAtPosition(position);
                String hosName = reBean.getHosName();
                // The district code is preferred. Only when it is the empty string does the
                // hospital's own code get returned instead.
                String hosCode = reBean.getHosDistrictCode();
                if (hosCode.equals("")) {
                    hosCode = reBean.getHosCode();
                }
                Intent intent = new Intent();

                // Any extra value other than the two cases sets no result and leaves the list
                // open.
                String hospital = getIntent().getExtras().getString("hospital");
                switch (hospital) {
                    case "QueryReport":
                        intent.putExtra("hosName", hosName);
                        intent.putExtra("hosCode", hosCode);
                        // Result code 200 goes to the QueryReport caller and 100 to the Payment
                        // caller, each with the same two extras.
                        setResult(200, intent);
                        finish();
                        break;
                    case "Payment":
                        intent.putExtra("hosName", hosName);
                        intent.putExtra("hosCode", hosCode);
                        setResult(100, intent);
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_location:
                // The "Location" value identifies this screen to LocationActivity. Request code 2
                // is the one onActivityResult checks for.
                bundle.putString("Location", "ChoseHospital");
                openActivityForResult(LocationActivity.class, bundle, 2);
                break;
        }
    }

    // LocationActivity answers 200 with the picked city and its area code, which narrows the list.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 200) {
            regionCode = data.getStringExtra("cityid");
            ((TextView) findView(R.id.tv_location)).setText(data.getStringExtra("city"));
            loadData();
        }
    }

    @Override
    public void showEmpty() {
        loadDataLayout.setStatus(LoadDataLayout.EMPTY, hospitalListView);
    }

    @Override
    public HospitalListPresenter getPresenter() {
        return hospitalPresenter;
    }

    @Override
    public void initData(Context context) {
    }

    @Override
    public void readArguments(Bundle params) {
        // Passed unchanged as the third argument of getHospitalList. Bundle.getString gives null
        // if the argument is absent.
        communityFlag = params.getString("isCommunity");
    }

    @Override
    public void showLoading() {
        loadDataLayout.setStatus(LoadDataLayout.LOADING, hospitalListView);
    }

    @Override
    public void showError(String msg) {
        loadDataLayout.setErrorText(msg);
        loadDataLayout.setStatus(LoadDataLayout.ERROR, hospitalListView);
    }

    @Override
    public void loadData() {
        // Only the region and community flag vary; the first and last arguments are always empty
        // strings here.
        hospitalPresenter.getHospitalList("", regionCode, communityFlag, "");
    }

    // Re-applies the current status of the load layout to the list.
    @Override
    public void restoreStatus() {
        int status = loadDataLayout.getStatus();
        if (status == LoadDataLayout.EMPTY) {
            loadDataLayout.setStatus(LoadDataLayout.EMPTY, hospitalListView);
        } else if (status == LoadDataLayout.ERROR) {
            loadDataLayout.setStatus(LoadDataLayout.ERROR, hospitalListView);
        } else if (status == LoadDataLayout.SUCCESS) {
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS, hospitalListView);
        } else {
            // Any status other than EMPTY, ERROR or SUCCESS, including LOADING itself, shows the
            // loading view.
            loadDataLayout.setStatus(LoadDataLayout.LOADING, hospitalListView);
        }
    }

    @Override
    public void showHospitals(final List<HospitalListBean.RecordBean> hospitals) {
        // A new master list is made on every result, so the filter never mixes hospitals from an
        // earlier region.
        allHospitals = new ArrayList<>();
        // Removing the old watcher leaves at most one watcher on the search field, the one bound
        // to the current list and adapter.
        if (searchWatcher != null) {
            searchEditText.removeTextChangedListener(searchWatcher);
            searchWatcher = null;
        }
        if (hospitals != null && hospitals.size() > 0) {
            allHospitals.addAll(hospitals);
            // The adapter holds the same list object that the watcher clears and refills, so
            // allHospitals is the only unfiltered copy.
            hospitalAdapter = new HospitalListAdapter(this, hospitals);
            hospitalListView.setAdapter(hospitalAdapter);
            searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The shown list is rebuilt from allHospitals on every edit. A hospital stays
                    // if its Chinese name or its pinyin form contains the typed text. Empty text
                    // keeps all of them, because contains("") is true. String.contains is
                    // case-sensitive, so the typed letters must match the case the pinyin utility
                    // produces.
                    hospitals.clear();
                    for (HospitalListBean.RecordBean Bean : allHospitals) {
                        String name = Trans2PinYinUtil.trans2PinYin(Bean.getHosName());
                        if (name.contains(s.toString()) || Bean.getHosName().contains(s.toString())) {
                            hospitals.add(Bean);
                        }
                    }
                    hospitalAdapter.notifyDataSetChanged();
                }
            };
            searchEditText.addTextChangedListener(searchWatcher);
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS, hospitalListView);
        } else {
            // A null or empty result attaches no watcher, so typing in the search field then has
            // no effect.
            loadDataLayout.setStatus(LoadDataLayout.EMPTY, hospitalListView);
        }
    }

}

/*
 * Shows a searchable list of hospitals and opens the chosen hospital's link in MyWebViewActivity.
 * loadData asks the HospitalListPresenter made in initView for the list, and the HospitalListView
 * callbacks move the LoadDataLayout around hospitalList between loading, empty, error and success.
 * showHospitals keeps a full copy of the records in hospitals. It also wires the search box to
 * refill the adapter's list from that copy, matching on the raw name or its pinyin. A row tap
 * reads the record's link and opens it when non-empty; otherwise it shows a toast.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.prirator.medical.core.mvp.presenter.HospitalListPresenter;
import com.prirator.medical.core.mvp.view.HospitalListView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.HospitalListBean;
import com.prirator.medical.zhengjiang.ui.adapter.HospitalListAdapter2;
import com.prirator.medical.zhengjiang.ui.view.PowerfulEditText;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.prirator.medical.zhengjiang.utils.Trans2PinYinUtil;
import com.ganxin.library.LoadDataLayout;
import com.luck.picture.lib.tools.ToastManage;

import java.util.ArrayList;
import java.util.List;

public class CommunityServersActivity extends BaseMvpActivity<HospitalListPresenter, HospitalListView>
        implements HospitalListView<HospitalListBean.RecordBean> {
    /**
     * A single Bundle is reused for every row tap; each tap overwrites the hosName and link keys
     * before starting MyWebViewActivity.
     */
    private Bundle extras;
    private ListView hospitalList;
    private LoadDataLayout loadLayout;
    /**
     * Holds the full set of records from the last showHospitals call. The search filter reads from
     * it while it rewrites the list the adapter was built with.
     */
    private ArrayList<HospitalListBean.RecordBean> hospitals;
    private PowerfulEditText searchEdit;
    private HospitalListPresenter presenter;

    /**
     * 加载医院列表
     */
    @Override
    public void loadData() {
        // The result arrives through the HospitalListView callbacks below. The reload listener
        // calls this again after switching the layout to LOADING.
        presenter.getHospitalList("", "0", "Y", "");
    }

    /**
     * 获取视图
     */
    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View view) {
        extras = new Bundle();
        // getPresenter returns this instance, so it is null until initView has run.
        presenter = new HospitalListPresenter();
        searchEdit = findView(R.id.se_search);
        hospitalList = findView(R.id.lv_hospital_list);
        loadLayout = findView(R.id.load_status);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void setListeners() {
        loadLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadLayout.setStatus(LoadDataLayout.LOADING, hospitalList);
                loadData();
            }
        });

        hospitalList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes the adapter's items are HospitalListBean.RecordBean instances.
                HospitalListBean.RecordBean item = (HospitalListBean.RecordBean) hospitalList.getItemAtPosition(position);
                String hosName = item.getHosName();
                String link = item.getLink();

                // An empty link leads to the toast instead of navigation, and the shared extras
                // are left untouched.
                if (!link.equals("")) {
                    extras.putString("hosName", hosName);
                    extras.putString("link", link);
                    startActivity(MyWebViewActivity.class, extras);
                } else {
                    ToastManage.s(CommunityServersActivity.this, "暂未开启功能");
                }
            }
        });

    }

    @Override
    public void showEmpty() {
        loadLayout.setStatus(LoadDataLayout.EMPTY, hospitalList);
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void showLoading() {
        loadLayout.setStatus(LoadDataLayout.LOADING, hospitalList);
    }

    /**
     * 获取 Presenter
     */
    @Override
    public HospitalListPresenter getPresenter() {
        return presenter;
    }

    /**
     * 解析数据
     */
    @Override
    public void readArguments(Bundle bundle) {

    }

    /**
     * 获取 Activity Layout
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_community_servers;
    }

    /**
     * 配置 ToolBar
     */
    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("选择医院");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity(CommunityServersActivity.class);
            }
        });
    }

    @Override
    public void showError(String message) {
        // The text is set before switching to ERROR, so the error view appears with this message.
        loadLayout.setErrorText(message);
        loadLayout.setStatus(LoadDataLayout.ERROR, hospitalList);
    }

    @Override
    public void restoreStatus() {

        // Re-applies the layout's current status. Any value other than SUCCESS, EMPTY or ERROR falls back to
        // the call showLoading uses.
        int status = loadLayout.getStatus();

        if (status == LoadDataLayout.EMPTY) {
            loadLayout.setStatus(LoadDataLayout.EMPTY, hospitalList);
        } else if (status == LoadDataLayout.ERROR) {
            loadLayout.setStatus(LoadDataLayout.ERROR, hospitalList);
        } else if (status == LoadDataLayout.SUCCESS) {
            loadLayout.setStatus(LoadDataLayout.SUCCESS, hospitalList);
        } else {
            loadLayout.setStatus(LoadDataLayout.LOADING, hospitalList);
        }
    }

    @Override
    public void showHospitals(List<HospitalListBean.RecordBean> list) {

        // Rebuilt on every call, so the filter always searches the latest result rather than an
        // earlier one.
        hospitals = new ArrayList<>();

        if (list != null && list.size() > 0) {
            hospitals.addAll(list);
            HospitalListAdapter2 adapter = new HospitalListAdapter2(this, list);
            hospitalList.setAdapter(adapter);

            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clears the same list object that was handed to the adapter and refills it
                    // from hospitals. Because hospitals stays whole, a shorter or deleted query
                    // can bring rows back.
                    list.clear();
                    for (HospitalListBean.RecordBean hosName : hospitals) {
                        String name = Trans2PinYinUtil.trans2PinYin(hosName.getHosName());
                        // A record matches when either its pinyin or its name contains the typed
                        // text; String.contains is case-sensitive. Example: an empty query matches
                        // every record, since any string contains "", so clearing the box restores
                        // the full list.
                        if (name.contains(s.toString()) || hosName.getHosName().contains(s.toString())) {
                            list.add(hosName);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });

            loadLayout.setStatus(LoadDataLayout.SUCCESS, hospitalList);
        } else {
            // Null and empty lists both end here, showing the EMPTY view and leaving the search
            // box without a filter listener.
            loadLayout.setStatus(LoadDataLayout.EMPTY, hospitalList);
        }
    }
}

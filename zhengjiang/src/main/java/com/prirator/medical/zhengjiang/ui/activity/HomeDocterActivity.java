/*
 * Lists nearby community hospitals and opens SetMealActivity for the one picked. loadData asks the
 * presenter for the list with fixed arguments, and the presenter replies through the
 * HospitalListView methods: showHospitals attaches a HospitalAdapter and marks success, while
 * empty and error replies set the matching status on loadStatusLayout. A reload from the status
 * layout goes back to loading and calls loadData again. initView must run before setListeners and
 * loadData, since it creates the presenter, the bundle and the views they use.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.prirator.medical.core.mvp.presenter.HospitalListPresenter;
import com.prirator.medical.core.mvp.view.HospitalListView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.HospitalListBean;
import com.prirator.medical.zhengjiang.ui.adapter.HospitalAdapter;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.ganxin.library.LoadDataLayout;

import java.util.List;

public class HomeDocterActivity extends
		BaseMvpActivity<HospitalListPresenter, HospitalListView>
		implements HospitalListView<HospitalListBean.RecordBean> {
	private ListView hospitalList;
	private HospitalListPresenter presenter;
	private LoadDataLayout loadStatusLayout;
	/**
	 * One bundle is reused for every click; each click overwrites its "hosCode" entry before the
	 * next screen starts.
	 */
	private Bundle bundle;

	@Override
	protected void setupToolbar(ToolbarHelper toolbarHelper) {
		// The toolbar back arrow closes this activity through closeActivity.
		toolbarHelper.setPic(R.mipmap.left);
		toolbarHelper.setTitle("附近社区");
		toolbarHelper.setOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeActivity(HomeDocterActivity.class);
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_home_docter;
	}

	@Override
	public View getCustomView() {
		return null;
	}

	@Override
	public void initView(View view) {
		bundle = new Bundle();
		TabLayout tabLayout = findView(R.id.tb_title);
		ViewPager viewPager = findView(R.id.vp);
		hospitalList = findView(R.id.lv_hospital);
		loadStatusLayout = findView(R.id.load_status);
		presenter = new HospitalListPresenter();
	}

	@Override
	public void widgetClick(View v) {

	}

	@Override
	public void setListeners() {
		// On retry, status LOADING is set first, then the list is requested again.
		loadStatusLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
			@Override
			public void onReload(View v, int id) {
				loadStatusLayout.setStatus(LoadDataLayout.LOADING, hospitalList);
				loadData();
			}
		});
		hospitalList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The cast relies on the adapter returning the RecordBean objects handed to it in
				// showHospitals.
				HospitalListBean.RecordBean recordBean = (HospitalListBean.RecordBean) hospitalList.getItemAtPosition(position);
				String hosCode = recordBean.getHosCode();
				bundle.putString("hosCode", hosCode);
				startActivity(SetMealActivity.class, bundle);
			}
		});
	}

	@Override
	public void readArguments(Bundle bd) {

	}

	@Override
	public void initData(Context cx) {

	}

	@Override
	public void loadData() {
		// The arguments are fixed and nothing on this screen changes them, so each reload repeats
		// the same request.
		presenter.getHospitalList("", "0", "Y", "");

	}

	@Override
	public void showEmpty() {
		loadStatusLayout.setStatus(LoadDataLayout.EMPTY, hospitalList);
	}

	@Override
	public void showLoading() {
		loadStatusLayout.setStatus(LoadDataLayout.LOADING, hospitalList);
	}

	@Override
	public HospitalListPresenter getPresenter() {
		return presenter;
	}

	@Override
	public void showError(String e) {
		// Unlike showEmpty, this passes the message e to loadStatusLayout before setting status
		// ERROR.
		loadStatusLayout.setErrorText(e);
		loadStatusLayout.setStatus(LoadDataLayout.ERROR, hospitalList);
	}

	@Override
	public void restoreStatus() {
		// Reapplies the current status. Anything other than SUCCESS, EMPTY or ERROR falls back to LOADING, the
		// value showLoading uses.
		int status = loadStatusLayout.getStatus();
		if (status == LoadDataLayout.EMPTY) {
			loadStatusLayout.setStatus(LoadDataLayout.EMPTY, hospitalList);
		} else if (status == LoadDataLayout.ERROR) {
			loadStatusLayout.setStatus(LoadDataLayout.ERROR, hospitalList);
		} else if (status == LoadDataLayout.SUCCESS) {
			loadStatusLayout.setStatus(LoadDataLayout.SUCCESS, hospitalList);
		} else {
			loadStatusLayout.setStatus(LoadDataLayout.LOADING, hospitalList);
		}
	}

	@Override
	public void showHospitals(List<HospitalListBean.RecordBean> hospitalListBeanList) {
		// A null or empty list gets status EMPTY, as showEmpty does. Status SUCCESS is set only after the
		// adapter is attached.
		if (hospitalListBeanList != null && hospitalListBeanList.size() > 0) {
			HospitalAdapter hospitalAdapter = new HospitalAdapter(this, hospitalListBeanList);
			hospitalList.setAdapter(hospitalAdapter);
			loadStatusLayout.setStatus(LoadDataLayout.SUCCESS, hospitalList);
		} else {
			loadStatusLayout.setStatus(LoadDataLayout.EMPTY, hospitalList);
		}
	}

}

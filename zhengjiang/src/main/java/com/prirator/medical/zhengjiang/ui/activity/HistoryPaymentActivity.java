/*
 * Shows a patient's past payment ledgers at one hospital using the presenter/view pattern.
 * readArguments takes hosCode, hosName, name and idCardNumber from the start bundle, and loadData
 * asks the presenter for records by hospital code and ID number. The presenter answers through the
 * view methods, which switch loadStatusLayout between loading, empty, error and success over
 * listView. initView creates the presenter, so it must run before loadData, and readArguments must
 * run first for the request to carry its keys.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.prirator.medical.common.mvp.presenter.HistoryPaymentPresenter;
import com.prirator.medical.common.mvp.view.HistoryPaymentView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.HosPayRecordListBean;
import com.prirator.medical.zhengjiang.ui.adapter.LedgerAdapter;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.ganxin.library.LoadDataLayout;

import java.util.List;

public class HistoryPaymentActivity extends
		BaseMvpActivity<HistoryPaymentPresenter, HistoryPaymentView>
		implements HistoryPaymentView<HosPayRecordListBean> {
	private ListView listView;
	private String patientName;
	private String idCardNumber;
	private String hosCode;
	private String hosName;
	/**
	 * Created in initView and returned by getPresenter.
	 */
	private HistoryPaymentPresenter presenter;
	private LoadDataLayout loadStatusLayout;

	@Override
	protected void setupToolbar(ToolbarHelper toolbarHelper) {
		// The toolbar shows a back arrow and title; its click closes this activity through
		// closeActivity.
		toolbarHelper.setPic(R.mipmap.left);
		toolbarHelper.setTitle("历史缴费");
		toolbarHelper.setOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeActivity(HistoryPaymentActivity.class);
			}
		});
	}

	@Override
	public void initView(View view) {
		presenter = new HistoryPaymentPresenter();
		listView = findView(R.id.lv_type);
		loadStatusLayout = findView(R.id.load_status);
	}

	@Override
	public void setListeners() {

	}

	@Override
	public void widgetClick(View v) {

	}

	@Override
	public void readArguments(Bundle bd) {
		// A missing key gives null from getString; these values are only passed on, hosCode and
		// idCardNumber to the request and hosName and patientName to LedgerAdapter.
		hosCode = bd.getString("hosCode");
		hosName = bd.getString("hosName");
		patientName = bd.getString("name");
		idCardNumber = bd.getString("idCardNumber");
	}

	@Override
	public void initData(Context cx) {

	}

	@Override
	public void loadData() {
		// The names are not part of the request; they only reach the adapter in showRecords.
		presenter.requestPayRecords(hosCode, idCardNumber);

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_history_payment;
	}

	@Override
	public View getCustomView() {
		return null;
	}

	@Override
	public void showEmpty() {
		// Each status change names listView as the content view that loadStatusLayout shows or
		// covers.
		loadStatusLayout.setStatus(LoadDataLayout.EMPTY, listView);

	}

	@Override
	public void showLoading() {
		loadStatusLayout.setStatus(LoadDataLayout.LOADING, listView);

	}

	@Override
	public HistoryPaymentPresenter getPresenter() {
		return presenter;
	}

	@Override
	public void showError(String e) {
		// The message e is not passed on; only status ERROR is set.
		loadStatusLayout.setStatus(LoadDataLayout.ERROR, listView);
	}

	@Override
	public void restoreStatus() {
		// Reapplies the current status. Any status other than SUCCESS, EMPTY or ERROR falls back to LOADING, the
		// value showLoading uses.
		int status = loadStatusLayout.getStatus();
		if (status == LoadDataLayout.EMPTY) {
			loadStatusLayout.setStatus(LoadDataLayout.EMPTY, listView);
		} else if (status == LoadDataLayout.ERROR) {
			loadStatusLayout.setStatus(LoadDataLayout.ERROR, listView);
		} else if (status == LoadDataLayout.SUCCESS) {
			loadStatusLayout.setStatus(LoadDataLayout.SUCCESS, listView);
		} else {
			loadStatusLayout.setStatus(LoadDataLayout.LOADING, listView);
		}
	}

	@Override
	public void showRecords(HosPayRecordListBean hosPayRecordListBean) {
		List<HosPayRecordListBean.RecordBean> record = hosPayRecordListBean
				.getRecord();
		// Only the first record is used: its ledgers and patientId feed the adapter. A null or
		// empty list gets status EMPTY, the same as showEmpty.
		if (record != null && record.size() > 0) {
			HosPayRecordListBean.RecordBean recordBean = record.get(0);
			String patientId = recordBean.getPatientId();
			List<HosPayRecordListBean.RecordBean.LedgersBean> ledgers = recordBean
					.getLedgers();
			LedgerAdapter adapter = new LedgerAdapter(this, ledgers, hosName, patientName, patientId);
			listView.setAdapter(adapter);
			loadStatusLayout.setStatus(LoadDataLayout.SUCCESS, listView);
		} else {
			loadStatusLayout.setStatus(LoadDataLayout.EMPTY, listView);
		}
	}
}

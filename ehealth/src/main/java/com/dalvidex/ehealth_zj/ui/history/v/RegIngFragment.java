/*
 * Lists the user's pending register history records and lets the user open, pay for or cancel each
 * one. initData asks the injected RegListPresenter to fetch the records. They come back through
 * the RegListView callback refreshHistoryView, which passes them to setAdapterData.
 * RegIngAdapter.convert then draws each row from the presenter's showTips, showTime and
 * showFuncBtn. Tapping a row opens RegHisDetailActivity, and tapping the footer button acts on the
 * button's label. A confirmed cancel goes to RegBizPresenter.cancelReg, and the list is fetched
 * again after cancelSuccess or when the detail screen returns needRefresh.
 */
package com.dalvidex.ehealth_zj.ui.history.v;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.di.activity.ForActivity;
import com.dalvidex.ehealth_lib.model.history.RegisterHistory;
import com.dalvidex.ehealth_lib.util.AppUtil;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_lib.view.recyclerview.DividerItemDecoration;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseListFragment;
import com.dalvidex.ehealth_zj.ui.history.HistoryContract;
import com.dalvidex.ehealth_zj.ui.history.p.RegBizPresenter;
import com.dalvidex.ehealth_zj.ui.history.p.RegListPresenter;
import com.dalvidex.ehealth_zj.ui.history.p.RegPresenter;
import com.dalvidex.ehealth_zj.ui.history.v.dialog.RegCancelDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * 未就诊历史列表
 */

public class RegIngFragment
        extends BaseListFragment<RegIngFragment.RegIngAdapter, RegisterHistory>
        implements HistoryContract.RegListView, HistoryContract.RegBizView {

    /**
     * The ForActivity qualifier selects which BmpUtil binding is injected; the adapter uses it to
     * load each row's doctor image.
     */
    @ForActivity
    @Inject
    BmpUtil bmpUtil;
    @Inject
    RegListPresenter presenter;
    @Inject
    RegBizPresenter regBizPresenter;

    public static RegIngFragment newInstance() {
        return new RegIngFragment();
    }

    @Override
    protected void bindSwipeView() {
        super.bindSwipeView();
        // One normal_blank size feeds both the divider decoration and the list's top padding, so
        // changing that dimen moves both.
        int padding = getResources().getDimensionPixelSize(R.dimen.normal_blank);
        recyclerView.addItemDecoration(new DividerItemDecoration(1,
                padding));
        recyclerView.setPadding(0, padding, 0, 0);
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data directly, so it has to match the
                // list the adapter is showing.
                RegisterHistory history = listAdapter.getData().get(position);
                RegHisDetailActivity.startFor(RegIngFragment.this, history,
                        RegHisActivity.Type.待就诊);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only item_bot_func_tv is registered for child clicks in convert, so the view is
                // that TextView. Its label, set from showFuncBtn's funcBtnTx, picks the action,
                // and any label not listed here does nothing.
                TextView textView = (TextView) view;
                switch (textView.getText().toString()) {
                    case "支付":
                        showMsg("支付功能");
                        break;
                    case "退号":
                    case "退约":
                        // The lambda calls listAdapter.getItem(position) when the dialog fires it,
                        // not when the dialog is built, so the row is looked up at confirm time.
                        RegCancelDialog
                                .newInstance(() -> regBizPresenter.cancelReg(listAdapter.getItem
                                        (position)))
                                .show(getActivity());
                        break;
                }
            }

        };
    }

    /**
     * Required by RegBizView; this screen shows no schedule dialog, so the call has no effect.
     */
    @Override
    public void showScheduleDialog(List<MultiItemEntity> schedules, AppConstant.IntentHosInfo hosInfo) {
    }

    @Override
    public void cancelSuccess() {
        // Fetching the whole list again lets the cancelled record's new state come from the
        // presenter instead of being patched in place.
        presenter.fetchRegData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_reg_ing;
    }

    @Override
    protected void onSingleClick(View v) {
    }

    @Override
    protected void initData() {
        // Only starts the load; the rows reach the list later through refreshHistoryView.
        presenter.fetchRegData();
    }

    @Override
    public void refreshHistoryView(List<RegisterHistory> registerHistoryList) {
        setAdapterData(registerHistoryList);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public RegIngAdapter getListAdapter() {
        // Each call builds a new adapter bound to the view_item_reg_his row layout.
        return new RegIngAdapter(R.layout.view_item_reg_his);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // reload the list when the detail screen reports a successful cancel
        switch (requestCode) {
            // Any other request code, or refreshData with any other result code, leaves the list
            // untouched.
            case AppConstant.ActReqCode.refreshData:
                if (resultCode == AppConstant.ActResCode.needRefresh) {
                    initData();
                }
                break;
        }
    }

    /**
     * This is an inner class because convert reads presenter, bmpUtil and getResources from the
     * enclosing fragment, so it only works once injection has filled those fields.
     */
    class RegIngAdapter extends BaseQuickAdapter<RegisterHistory, BaseViewHolder> {

        RegIngAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, RegisterHistory item) {
            //顶部提示状态栏----------------------------------------------
            helper.setVisible(R.id.item_top_ll, true);
            // Status text, text and background colours, and whether the divider shows all come
            // from the presenter's TopTipsData for this record.
            RegPresenter.TopTipsData tipsData = presenter.showTips(item);
            helper.setText(R.id.item_top_status_tv, tipsData.getTx());
            helper.setTextColor(R.id.item_top_status_tv, getResources().getColor(tipsData
                    .getTxColorId()));
            helper.setBackgroundColor(R.id.item_top_status_tv, getResources().getColor(tipsData
                    .getBgColorId()));
            helper.setVisible(R.id.item_top_divider, tipsData.isShowDivider);

            //医院信息栏---------------------------------------------------
            bmpUtil.displayImg(item.getImgUrl(), ((ImageView) helper.getView(R.id.item_doc_iv)),
                    R.mipmap.ic_doctor_default, R.mipmap.ic_doctor_default);
            // When AppUtil.isEmpty reports no expert name, the fixed label "普通门诊" is shown in its
            // place.
            helper.setText(R.id.item_doc_name, AppUtil.isEmpty(item.getExpertName()) ?
                    "普通门诊" : item.getExpertName());
            helper.setText(R.id.item_doc_dep, item.getDepartmentName());
            helper.setText(R.id.item_doc_hos, item.getHospitalName());
            helper.setText(R.id.item_time_tv, presenter.showTime(item.getClinicDate(), item
                    .getSeeTime()));

            //就诊人信息栏-------------------------------------------------
            helper.setText(R.id.item_reg_name_tv, item.getName());
            // Rows are recycled, so every type-specific field is hidden first and only the ones
            // for this record are shown again. A null type, or any type other than 挂号 and 预约,
            // leaves all of them hidden.
            helper.setVisible(R.id.item_doc_status, false);
            helper.setVisible(R.id.item_reg_no, false);
            helper.setVisible(R.id.item_reg_no_tv, false);
            helper.setVisible(R.id.item_reg_code, false);
            helper.setVisible(R.id.item_reg_code_tv, false);
            RegisterHistory.Type type = RegisterHistory.Type.getShowType(item.getTypeId());
            if (type != null) {
                switch (type) {
                    // 挂号 rows show the register number, while 预约 rows show the verify code
                    // instead.
                    case 挂号:
                        helper.setVisible(R.id.item_reg_no, true);
                        helper.setVisible(R.id.item_reg_no_tv, true);
                        helper.setText(R.id.item_reg_no_tv, item.getRegisterNo());
                        break;
                    case 预约:
                        helper.setVisible(R.id.item_reg_code, true);
                        helper.setVisible(R.id.item_reg_code_tv, true);
                        helper.setText(R.id.item_reg_code_tv, item.getVerifyCode());
                        break;
                }
            }

            //费用栏---------------------------------------------------
            RegPresenter.BotFuncData funcData = presenter.showFuncBtn(item);
            // BotFuncData from showFuncBtn decides whether the footer block, button and reminder
            // show, plus their texts and colours. The "挂号费" title stays fixed and the arrow is
            // always hidden.
            helper.setVisible(R.id.arrow_right_iv, false);
            helper.setText(R.id.item_bot_title_tv, "挂号费");
            helper.setVisible(R.id.item_bot_dcp_tv, true);
            helper.setVisible(R.id.item_bot_fl, funcData.isShowAll);
            helper.setText(R.id.item_bot_dcp_tv, funcData.totalFeeTx);
            helper.setText(R.id.item_bot_func_tv, funcData.funcBtnTx);
            helper.setBackgroundColor(R.id.item_bot_func_tv, getResources().getColor(funcData
                    .funcBtnBgColor));
            helper.setVisible(R.id.item_bot_func_tv, funcData.isShowFuncBtn);
            helper.setText(R.id.item_bot_reminder_tv, funcData.reminderTx);
            helper.setTextColor(R.id.item_bot_reminder_tv, getResources().getColor(funcData
                    .reminderTxColor));
            helper.setVisible(R.id.item_bot_reminder_tv, funcData.isShowReminder);
            // Registering the button as a child view is what sends its taps to onItemChildClick in
            // setItemListener.
            helper.addOnClickListener(R.id.item_bot_func_tv);
        }
    }

}

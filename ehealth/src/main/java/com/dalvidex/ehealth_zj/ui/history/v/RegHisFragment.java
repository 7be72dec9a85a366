/*
 * Lists the user's past registration records and lets each row either open its detail or start a
 * new booking. initData asks RegListPresenter for the records, and the presenter calls back
 * refreshHistoryView, which hands the list to the base list fragment. RegHisAdapter.convert then
 * draws each row. Tapping a row opens RegHisDetailActivity for a past record, while tapping its
 * bottom strip asks RegBizPresenter for that record's schedule. The presenter answers through
 * showScheduleDialog, and choosing a slot there starts RegConfirmActivity. destroy detaches the
 * list presenter.
 */
package com.dalvidex.ehealth_zj.ui.history.v;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.di.activity.ForActivity;
import com.dalvidex.ehealth_lib.model.history.RegisterHistory;
import com.dalvidex.ehealth_lib.model.schedule.Schedule;
import com.dalvidex.ehealth_lib.util.AppUtil;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_lib.view.recyclerview.DividerItemDecoration;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseListFragment;
import com.dalvidex.ehealth_zj.ui.history.HistoryContract;
import com.dalvidex.ehealth_zj.ui.history.p.RegBizPresenter;
import com.dalvidex.ehealth_zj.ui.history.p.RegListPresenter;
import com.dalvidex.ehealth_zj.ui.register.v.RegConfirmActivity;
import com.dalvidex.ehealth_zj.ui.register.v.dialog.ScheduleDialog;

import java.util.List;

import javax.inject.Inject;

public class RegHisFragment extends BaseListFragment<RegHisFragment.RegHisAdapter,RegisterHistory>
        implements HistoryContract.RegListView, HistoryContract.RegBizView{

    @Inject
    RegListPresenter presenter;
    @Inject
    RegBizPresenter regBizPresenter;

    @Inject
    @ForActivity
    BmpUtil bmpUtil;

    public RegHisFragment() {

    }

    public static RegHisFragment newInstance() {

        RegHisFragment fragment = new RegHisFragment();

        return fragment;
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        // The listener tells whole-row taps from taps on child views, and in both cases position
        // indexes the adapter's current data.
        return new OnItemClickListener() {
            //点击item跳转到详情页面
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows in this list are always opened as 历史挂号, so the detail screen shows the
                // status and the fee instead of the action bar.
                RegHisDetailActivity.startFor(RegHisFragment.this
                        ,listAdapter.getData().get(position)
                        ,RegHisActivity.Type.历史挂号
                );
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch(view.getId()){
                    case R.id.item_bot_fl:
                        // This child click fires only because convert registers item_bot_fl with
                        // addOnClickListener for every row.
                        regBizPresenter.fetchScheduleData(listAdapter.getItem(position));
                        break;
                }
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_reg_his;
    }

    @Override
    protected void bindSwipeView() {
        super.bindSwipeView();


        //设置item之间的间隔
        int padding = getResources().getDimensionPixelSize(R.dimen.normal_blank);
        recyclerView.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL
                ,padding));
        recyclerView.setPadding(0,padding,0,0);
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    protected void initData() {

        presenter.fetchRegData();
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public RegHisAdapter getListAdapter() {

        // Every row is inflated from view_item_reg_his and filled in convert.
        return new RegHisAdapter(R.layout.view_item_reg_his);
    }

    @Override
    public void onLoadMore() {

    }

    //RegBizPresenter 实现类
    @Override
    public void showScheduleDialog(List<MultiItemEntity> scheduleDateList,  final AppConstant.IntentHosInfo hosInfo) {
        // The dialog's pay option follows isSupportPay for the hospital code. The chosen schedule
        // and the same hosInfo go to RegConfirmActivity, and hosInfo is final so that the
        // anonymous listener can capture it.
        ScheduleDialog.newInstance(scheduleDateList, new ScheduleDialog.scheduleListener() {
            @Override
            public void onScheduleSelect(Schedule schedule) {

                RegConfirmActivity.start(getActivity()
                        ,schedule
                        ,hosInfo);
            }
        }).setSupportPay(presenter.isSupportPay(hosInfo.hCode)).show(getActivity());
    }

    @Override
    public void cancelSuccess() {

    }

    //RegListPresenter 实现类
    @Override
    public void refreshHistoryView(List<RegisterHistory> fetchData) {

        // The fetched list goes to the base fragment's setAdapterData, which feeds the adapter.
        setAdapterData(fetchData);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }

    /**
     * Draws each history row. The shared bottom strip becomes a fixed "预约/挂号" link with an arrow,
     * and the fee, action and reminder views and the top block are hidden.
     */
    class RegHisAdapter extends BaseQuickAdapter<RegisterHistory, BaseViewHolder>{

        RegHisAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, RegisterHistory item) {

            //预约挂号只显示底部条目
            helper.setText(R.id.item_bot_title_tv,"预约/挂号");
            helper.setVisible(R.id.arrow_right_iv,true);
            helper.setVisible(R.id.item_bot_dcp_tv,false);
            helper.setVisible(R.id.item_bot_func_tv,false);
            helper.setVisible(R.id.item_bot_reminder_tv,false);
            helper.addOnClickListener(R.id.item_bot_fl);
            helper.setVisible(R.id.item_top_ll,false);

            //doctor
            bmpUtil.displayImg(item.getImgUrl()
                    , ((ImageView) helper.getView(R.id.item_doc_iv))
                    , R.mipmap.ic_doctor_default
                    , R.mipmap.ic_doctor_default);

            // Here the general clinic label is chosen by an empty expert name, while the detail
            // screen tests the expert id.
            helper.setText(R.id.item_doc_name,
                    AppUtil.isEmpty(item.getExpertName()) ? "普通门诊" : item.getExpertName());
            helper.setText(R.id.item_doc_dep,item.getDepartmentName());
            helper.setText(R.id.item_doc_hos,item.getHospitalName());

            //appointment info
            helper.setText(R.id.item_time_tv,presenter.showTime(item.getClinicDate(),item.getSeeTime()));

            //register number
            helper.setVisible(R.id.item_reg_no,false);
            helper.setVisible(R.id.item_reg_no_tv,false);
            helper.setVisible(R.id.item_reg_code,false);
            helper.setVisible(R.id.item_reg_code_tv,false);

            // Only 挂号 and 预约 reveal a code row; a null type leaves both hidden.
            RegisterHistory.Type type = RegisterHistory.Type.getShowType(item.getTypeId());

            if(type != null){

                switch (type){
                    case 挂号:
                        helper.setVisible(R.id.item_reg_no,true);
                        helper.setVisible(R.id.item_reg_no_tv,true);
                        helper.setText(R.id.item_reg_no_tv,item.getRegisterNo());
                        break;
                    case 预约:
                        helper.setVisible(R.id.item_reg_code,true);
                        helper.setVisible(R.id.item_reg_code_tv,true);
                        helper.setText(R.id.item_reg_code_tv,item.getVerifyCode());
                        break;
                }
            }

            //patient name
            helper.setText(R.id.item_reg_name_tv,item.getName());

            //就诊状态
            RegisterHistory.Status status = RegisterHistory.Status.getShowStatus(item.getStatus());
            // The status label is shown or hidden on every bind for the same reuse reason, so a
            // row with an unknown status never shows an earlier record's status.
            if(status != null){
                helper.setText(R.id.item_doc_status,status.toString());
                helper.setVisible(R.id.item_doc_status,true);
            }else{
                helper.setVisible(R.id.item_doc_status,false);
            }
        }
    }
}

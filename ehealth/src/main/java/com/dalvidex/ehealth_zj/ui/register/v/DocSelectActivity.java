/*
 * Shows the doctors of one hospital department as a list, with an optional header row for
 * general-clinic schedules and a calendar that filters schedules by date. The hospital info comes
 * in as a serializable intent extra set by start, and initData reads it and asks the presenter for
 * the doctors. The presenter answers through refreshDocView, refreshGeneralView and
 * updateCalendarView. Tapping a doctor row opens an info dialog, while tapping its inner view or
 * the header asks the presenter to load schedules. Those schedules come back through
 * showScheduleDialog, and the picked one leads to RegConfirmActivity.
 */
package com.dalvidex.ehealth_zj.ui.register.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.model.schedule.Expert;
import com.dalvidex.ehealth_lib.model.schedule.Schedule;
import com.dalvidex.ehealth_lib.view.recyclerview.DividerItemDecoration;
import com.dalvidex.ehealth_lib.view.widget.CalendarPickerView;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseListActivity;
import com.dalvidex.ehealth_zj.ui.register.RegisterContract;
import com.dalvidex.ehealth_zj.ui.register.di.DaggerRegisterComponent;
import com.dalvidex.ehealth_zj.ui.register.di.RegisterModule;
import com.dalvidex.ehealth_zj.ui.register.p.DocSelectPresenter;
import com.dalvidex.ehealth_zj.ui.register.v.dialog.DoctorInfoDialog;
import com.dalvidex.ehealth_zj.ui.register.v.dialog.ScheduleDialog;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class DocSelectActivity extends BaseListActivity<DocSelectActivity.DocSelectAdapter, Expert>
        implements RegisterContract.DocSelectView {

    @Inject
    DocSelectPresenter presenter;

    /**
     * The general-clinic schedules from the last refreshGeneralView call; the header click passes
     * them on as they are, so they may be null or empty.
     */
    private List<Schedule> generalList;
    private CalendarPickerView calendarPickerView;
    private View generalHeadView;
    private TextView generalScheduleTx;
    /**
     * Set in initData. The dialogs and the confirmation flow read it, so they depend on initData
     * having run.
     */
    AppConstant.IntentHosInfo hosInfo;

    public static void start(Activity activity, AppConstant.IntentHosInfo hosInfo){
        Intent intent = new Intent(activity, DocSelectActivity.class);
        // The key "hosInfo" must match the key read back in initData.
        intent.putExtra("hosInfo",hosInfo);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doc_select;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "预约/挂号";
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    protected void initInjector() {
        super.initInjector();
        DaggerRegisterComponent.builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        //获取当前页面所带来的数据
        hosInfo = (AppConstant.IntentHosInfo) getIntent().getSerializableExtra("hosInfo");
        // If the extra is missing, hosInfo is null and this call throws a NullPointerException.
        presenter.fetchDocList(hosInfo.hCode,hosInfo.dId);
    }

    @Override
    public void updateCalendarView(List<Date> clinicDateList) {
        calendarPickerView.setAvailableDates(clinicDateList).init();
    }

    @Override
    public void refreshDocView(List<Expert> expertList) {
        setAdapterData(expertList);
    }


    @Override
    public void refreshGeneralView(List<Schedule> generalScheduleList) {
        generalList = generalScheduleList;
        // The header is shown only for a non-null, non-empty list. The short-circuit means an
        // Expert is never built from a null list, and wrapping the list in an Expert judges
        // availability the same way as a doctor row.
        boolean hasGeneralView = generalScheduleList != null && !generalScheduleList.isEmpty();
        boolean scheduleAva = hasGeneralView && new Expert(generalList).isScheduleAvailable();
        if(hasGeneralView){
            // The count check keeps repeated refreshes from adding the header twice: two refreshes
            // with data add it once. It counts any header, not this one in particular.
            if(listAdapter.getHeaderLayoutCount()==0){
                listAdapter.addHeaderView(generalHeadView);
            }
            generalScheduleTx.setText(scheduleAva?"有号":"无号");
            generalScheduleTx.setTextColor(scheduleAva?getResources().getColor(R.color.light_blue_tx):getResources().getColor(R.color.content_color_primary));
        }else if(listAdapter.getHeaderLayoutCount()>0){
            listAdapter.removeHeaderView(generalHeadView);
        }
    }

    @Override
    public void showScheduleDialog(List<MultiItemEntity> schedules,String expertName) {
        // The picked schedule goes to RegConfirmActivity with hosInfo carrying the expert name.
        // The pay option depends on the hospital code.
        ScheduleDialog.newInstance(schedules,schedule -> {
                    RegConfirmActivity.start(this,schedule,hosInfo.seteName(expertName));
        }).setSupportPay(presenter.isSupportPay(hosInfo.hCode)).show(this);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        super.bindView(savedInstanceState);
        calendarPickerView = findView(R.id.calendar_pick_view);
        // Selecting a date hands it to the presenter to filter the schedules.
        calendarPickerView.setColor(R.color.light_blue_bg).setOnSelectListener(date -> {
            presenter.filterScheduleByDate(date);
        });
    }

    @Override
    protected void bindSwipeView() {
        super.bindSwipeView();
        recyclerView.addItemDecoration(
                new DividerItemDecoration(1,
                        getResources().getDimensionPixelSize(R.dimen.normal_blank)));
        // Built after super.bindSwipeView, because getHeaderView reads recyclerView's parent.
        generalHeadView = getHeaderView();
    }

    private View getHeaderView(){
        // The parent supplies layout params while attachToRoot is false, so the view is attached
        // only when the adapter adds it as a header.
        View headView = getLayoutInflater().inflate(R.layout.view_general_schedule, (ViewGroup) recyclerView.getParent(), false);
        generalScheduleTx = (TextView)headView.findViewById(R.id.item_general_schedule);
        // The header click loads the general schedules under the label "普通门诊" (general clinic),
        // which the dialog receives as the expert name.
        headView.setOnClickListener(v->{
            presenter.loadScheduleByDate(generalList,"普通门诊");
        });
        return headView;
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(this);
    }

    @Override
    public DocSelectAdapter getListAdapter() {
        return new DocSelectAdapter(R.layout.view_item_doc);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A whole-row tap shows the doctor's details together with the department name.
                DoctorInfoDialog.newInstance(listAdapter.getItem(position),hosInfo.dName).show(DocSelectActivity.this);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the child view registered in convert uses the doctor's filtered
                // schedules, so the calendar's date choice applies here.
                Expert expert = listAdapter.getData().get(position);
                presenter.loadScheduleByDate(expert.getFilterSchedule(),expert.getExpertName());
            }
        };
    }

    public class DocSelectAdapter extends BaseQuickAdapter<Expert, BaseViewHolder>{

        DocSelectAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Expert item) {
            bmpUtil.displayImg(item.getImgUrl(),(ImageView)helper.getView(R.id.item_doc_iv),R.mipmap.ic_doctor_default,R.mipmap.ic_doctor_default);
            helper.setText(R.id.item_doc_name,item.getExpertName());
            helper.setText(R.id.item_doc_level,item.getExpertTitle());
            helper.setText(R.id.item_doc_speciality,item.getExpertSpeciality());
            // The fee comes from the first schedule only. With no schedules the field is left
            // blank.
            helper.setText(R.id.item_doc_fee,item.getSchedules().isEmpty()?"":"￥"+item.getSchedules().get(0).displayTotalFee());
            helper.setText(R.id.item_doc_schedule,item.isScheduleAvailable()?"有号":"无号");
            helper.setTextColor(R.id.item_doc_schedule,item.isScheduleAvailable()?getResources().getColor(R.color.light_blue_tx):getResources().getColor(R.color.content_color_primary));
            // Clicks on item_doc_ll go to onItemChildClick instead of onSimpleItemClick.
            helper.addOnClickListener(R.id.item_doc_ll);
        }
    }
}

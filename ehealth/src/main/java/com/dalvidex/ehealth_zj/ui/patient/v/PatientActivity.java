/*
 * Lists the current user's frequently used patients and lets the user edit, delete or add them.
 * initData loads the list from searchCommonlyUsers. In each row's swipe menu, the edit button
 * opens PhoneResetActivity and the delete button sends modifyCommonlyUser, whose successful
 * response reloads the list. The add menu item opens PatientAddActivity unless five or more
 * patients are already listed. When a delete succeeds here, or a child returns needRefresh under
 * request code refreshData, the list is reloaded and needRefresh is passed on to this screen's
 * caller; each request is registered with TasksRepository so that destroy can dispose it.
 */
package com.dalvidex.ehealth_zj.ui.patient.v;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncHandler;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.patient.Patient;
import com.dalvidex.ehealth_lib.model.patient.PatientEdit;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.view.recyclerview.DividerItemDecoration;
import com.dalvidex.ehealth_lib.view.recyclerview.swipe.SwipeHorizontalMenuLayout;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.account.v.PhoneResetActivity;
import com.dalvidex.ehealth_zj.ui.base.BaseListActivity;
import com.dalvidex.ehealth_zj.ui.patient.di.DaggerPatientComponent;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

public class PatientActivity extends BaseListActivity<PatientActivity.PatientAdapter,Patient> {

    @Inject
    Retrofit retrofit;
    @Inject
    HspsDataSource source;
    @Inject
    TasksRepository tasksRepository;
    @Inject
    AccountPresenter accountPresenter;

    /**
     * Started with request code refreshData so that the caller can reload when needRefresh comes
     * back.
     */
    public static void startFor(Activity act) {
        Intent intent = new Intent(act,PatientActivity.class);
        act.startActivityForResult(intent,AppConstant.ActReqCode.refreshData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patient;
    }

    @Override
    protected int getTitleMenu() {
        // Supplies the menu that holds add_btn, which onOptionsItemSelected handles.
        return R.menu.add;
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            // Clicks on the edit and delete buttons registered in PatientAdapter.convert arrive
            // here, together with the row position.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.swipe_menu_edit_btn:
                        PhoneResetActivity.startFor(PatientActivity.this, listAdapter.getItem(position));
                        break;
                    case R.id.swipe_menu_delete_btn:
                        // Delete sends EditType 删除 with an empty phone number. The row disappears
                        // only when the reload after a successful response comes back without it.
                        fetchPatientModify(PatientEdit.QueryParam.EditType.删除,
                                listAdapter.getItem(position),"");
                        break;
                    default:break;
                }
            }
        };
    }

    @Override
    protected String getTitleTx() {
        // Centers the title as a side effect each time the title text is requested.
        setTitleInCenter();
        return "常用就诊人";
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        DaggerPatientComponent.builder().appComponent(((EhApplication)getApplication()
        ).getAppComponent())
                .activityModule(super.getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        fetchPatientData();
    }

    private void fetchPatientData() {
        // Queries with the current user's id number and session id, plus an empty third argument.
        Subscription pSub = Async.start(retrofit.create(BaseApi.AccountApi.class).searchCommonlyUsers(
                source.baseUrl("searchCommonlyUsers"),new Patient.QueryParam(accountPresenter.getCurUser().getIdNo(),
                        this.accountPresenter.getCurUser().getSessionId(),
                        "")), new AsyncHandler<Response<TBody<List<Patient>>>, BaseView>(this) {
            @Override
            public void onNext(Response<TBody<List<Patient>>> listResponse) {
                // Only response code 1 fills the list; any other code, like a failed request, sets
                // the list data to null.
                if (listResponse.getRspCode() == 1) {
                    setAdapterData(listResponse.getRspData().getBody());
                } else {
                    setAdapterData(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handler's error handling runs before the list is cleared.
                super.onError(e);
                setAdapterData(null);
            }
        });

        tasksRepository.addLifeCycleTask(pSub);
    }

    /**
     * Sends the patient's name, id and current phone with the edit type and the new phone number
     * to modifyCommonlyUser; the fifth argument is passed as an empty string here.
     */
    private void fetchPatientModify(PatientEdit.QueryParam.EditType editType,Patient patient,String phoneNo)
    {
        Subscription editSub = Async.start(retrofit.create(BaseApi.AccountApi.class).modifyCommonlyUser(
                source.baseUrl("modifyCommonlyUser"),
                                new PatientEdit.QueryParam(
                                        this.accountPresenter.getCurUser().getIdNo(),
                                            patient.getPatientName(),
                                            patient.getPatientID(),
                                        patient.getPatientPhoneNum(),
                                        "",
                                        editType,
                                        phoneNo,
                                        this.accountPresenter.getCurUser().getSessionId())),
                new AsyncHandler<Response<TBody<List<Patient>>>,BaseView>(this){
            @Override
            public void onNext(Response<TBody<List<Patient>>> tBodyResponse) {
                // After a successful edit or delete the list is reloaded from the server, and
                // result needRefresh tells the caller the patients changed.
                if (tBodyResponse.getRspCode() == 1) {
                    initData();
                    setResult(AppConstant.ActResCode.needRefresh);
                } else {
                    showMsg(tBodyResponse.getRspMsg());
                }
            }
        });

        tasksRepository.addLifeCycleTask(editSub);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void bindSwipeView() {
        super.bindSwipeView();
        // One normal_blank size serves both as the divider spacing and as the list's top padding.
        int blank = getResources().getDimensionPixelSize(R.dimen.normal_blank);
        recyclerView.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL,blank));
        recyclerView.setPadding(0,blank,0,0);
        /*tips*/
        findView(R.id.patient_tips_tx).setOnClickListener((v)-> v.setVisibility(View.GONE));
        /*footView*/
        setAdapterData(null);
        // The reminder footer sits below the patient rows. The list data is set to null just
        // before the footer is attached, and the tips text above the list hides itself once
        // tapped.
        listAdapter.addFooterView(getTipsLayout());
    }

    private View getTipsLayout() {
        // Inflated without a parent, since the returned view is handed to the adapter as its
        // footer.
        View tipsView = getLayoutInflater().inflate(R.layout.view_reminder_tips, null);
        TextView tipsContent = (TextView) tipsView.findViewById(R.id.view_reminder_tips_content);
        tipsContent.setText(getString(R.string.add_patient_tips));
        return tipsView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add_btn:
                // With 5 or more patients listed the add screen does not open: 5 rows show a
                // message, while 4 rows open PatientAddActivity. Null data counts as below the
                // limit.
                if (this.listAdapter.getData() != null && this.listAdapter.getData().size() >= 5) {
                    showMsg("已超过可添加人数");
                }
                else {
                    PatientAddActivity.startFor(this);
                }
            default:
                break;
        }
        // The base class still receives every menu item, including add_btn.
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onSingleClick(View v) {

    }

    @Override
    public void destroy() {
        tasksRepository.disposeByLifecycle();
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(this);
    }

    @Override public PatientAdapter getListAdapter() {
        return new PatientAdapter(R.layout.view_item_patient_swipe);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees the result before the refresh check.
        super.onActivityResult(requestCode,resultCode,data);
        switch (requestCode) {
            case AppConstant.ActReqCode.refreshData:
                // Only a needRefresh result from a child started with refreshData triggers a reload. The needRefresh is
                // passed on so this screen's caller refreshes too.
                if (resultCode == AppConstant.ActResCode.needRefresh) {
                    initData();
                    setResult(AppConstant.ActResCode.needRefresh);
                }
                break;
            default:break;
        }
    }

    /**
     * Rows show the patient's name, id and phone inside a horizontal swipe layout.
     */
    class PatientAdapter extends BaseQuickAdapter<Patient,BaseViewHolder> {

        PatientAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override protected void convert(BaseViewHolder helper, Patient item) {
            helper.setText(R.id.item_patient_name_tv,item.getPatientName());
            helper.setText(R.id.item_patient_id_tv,item.getPatientID());
            helper.setText(R.id.item_patient_phone_tv,item.getPatientPhoneNum());
            // Registering both buttons routes their clicks to onItemChildClick in setItemListener.
            helper.addOnClickListener(R.id.swipe_menu_edit_btn);
            helper.addOnClickListener(R.id.swipe_menu_delete_btn);

            SwipeHorizontalMenuLayout swipeLayout = helper.getView(R.id.item_patient_swipe_layout);
            // Swiping is turned off for the row at layout position 0 and turned on for every other
            // row.
            boolean isFirst =  (helper.getLayoutPosition() != 0);
            swipeLayout.setSwipeEnable(isFirst);
        }
    }
}

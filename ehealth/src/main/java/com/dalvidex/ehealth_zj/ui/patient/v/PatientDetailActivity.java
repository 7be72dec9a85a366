/*
 * Shows one patient's name, ID and phone, then lists that patient's registered cards from the
 * network. startFor launches the screen for a result and passes the patient under the "data" key.
 * initData reads the patient back, fills the header views and requests the card list, and the
 * success reply becomes the adapter's data. CardAdapter picks the number fields and background for
 * each row by card type, and tapping a row opens CardInfoActivity with that card and the patient.
 * The fields marked for injection are filled in initInjector through the patient component, and
 * the request's subscription is handed to tasksRepository as a lifecycle task.
 */
package com.dalvidex.ehealth_zj.ui.patient.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncHandler;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.card.RegisterCard;
import com.dalvidex.ehealth_lib.model.card.helper.Helper;
import com.dalvidex.ehealth_lib.model.patient.Patient;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.base.BaseListActivity;
import com.dalvidex.ehealth_zj.ui.patient.di.DaggerPatientComponent;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

public class PatientDetailActivity extends BaseListActivity<PatientDetailActivity.CardAdapter,RegisterCard>{

    /**
     * Both branches store the patient under the "data" key that initData reads. If v is neither an
     * Activity nor a support Fragment, the intent is built but nothing is started.
     */
    public static <V extends BaseView> void startFor(V v, Patient patient, int ReqCode){
        Intent intent = new Intent();
        intent.putExtra("data",patient);
        if(v instanceof Activity){
            intent.setClass((Activity) v,PatientDetailActivity.class);
            ((Activity) v).startActivityForResult(intent,ReqCode);
        }else if(v instanceof Fragment){
            // The target class is resolved against the host activity, but the fragment starts it,
            // so the result comes back to the fragment's onActivityResult.
            intent.setClass(((Fragment) v).getActivity(),PatientDetailActivity.class);
            ((Fragment) v).startActivityForResult(intent,ReqCode);
        }
    }

    /**
     * The four injected fields are filled by PatientDetailActivity_MembersInjector when
     * initInjector calls inject(this). Until then they are null.
     */
    @Inject AccountPresenter accountPresenter;
    @Inject TasksRepository tasksRepository;
    @Inject Retrofit retrofit;
    @Inject HspsDataSource source;

    private TextView nameTv;
    private TextView idNoTv;
    private TextView phoneTv;




    /**
     * Set from the launching intent in initData. The row click also passes it to CardInfoActivity,
     * so it must be set before any rows exist.
     */
    private Patient patient;

    @Override
    protected String getTitleTx() {
        // Centres the title as a side effect of supplying the title text.
        setTitleInCenter();
        return "就诊人详情";
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        // The component is built from the application's app component and this activity's module,
        // and inject(this) then assigns the @Inject fields.
        DaggerPatientComponent.builder()
                .appComponent(((EhApplication)getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patient_detail;
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the card at the tapped position, passing the current
                // patient with it.
                CardInfoActivity.startFor(PatientDetailActivity.this,listAdapter.getItem(position),patient);
            }
        };
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        super.bindView(savedInstanceState);
        nameTv = findView(R.id.patient_detail_name_tv);
        idNoTv = findView(R.id.patient_detail_id_tv);
        phoneTv = findView(R.id.patient_detail_phone_tv);

        bindClickEvent(findView(R.id.patient_detail_add_card));
    }

    @Override
    protected void initData() {
        patient = (Patient) getIntent().getSerializableExtra("data");
        // With no "data" extra, the header stays blank and no card request is sent.
        if(patient == null)
            return;
        // initPatientView uses the TextViews found in bindView, so bindView must already have run.
        initPatientView();
        fetchCardListData();
    }

    private void initPatientView(){
        nameTv.setText(patient.getPatientName());
        idNoTv.setText(patient.getPatientID());
        phoneTv.setText(patient.getPatientPhoneNum());
    }

    private void fetchCardListData(){
        showProgress();
        // The query carries the patient's ID and the logged-in user's ID number, and its first and
        // last fields are empty. accountPresenter.getCurUser() must return a user here.
        Subscription editSub = Async.start(
                retrofit.create(BaseApi.AccountApi.class).getUserRegisterCardNewList(
                        source.baseUrl("getUserRegisterCardNewList"),
                        new RegisterCard.QueryParam("",patient.getPatientID(),accountPresenter.getCurUser().getIdNo(),"")
                ),
                new AsyncHandler<Response<TBody<List<RegisterCard>>>,BaseView>(this){
                    @Override
                    public void onNext(Response<TBody<List<RegisterCard>>> s) {
                        // Only a response code of 1 fills the list from the body's card list. Any
                        // other code, for example 0, shows the server's message and leaves the
                        // list as it was.
                        if(s.getRspCode() == 1){
                            setAdapterData(s.getRspData().getBody());
                        }else{
                            showMsg(s.getRspMsg());
                        }
                    }
                }
        );
        // Registers the request with tasksRepository as a lifecycle task, so it is tracked
        // alongside the screen's other tasks.
        tasksRepository.addLifeCycleTask(editSub);
    }

    @Override
    public void destroy() {

    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(this);
    }

    @Override
    public CardAdapter getListAdapter() {
        return new CardAdapter(R.layout.view_item_patient_card_swipe);
    }

    public class CardAdapter extends BaseQuickAdapter<RegisterCard,BaseViewHolder>{

        CardAdapter(int layoutResId ){
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, RegisterCard item) {
            // The row layout is reused for every type. Each branch therefore sets both number
            // fields, so no value is left over from a recycled row.
            Helper.Type type = Helper.Type.toType(item.getCardType());
            switch (type){
                // For 病历号 cards the prefix view is hidden, and the patient ID is shown in place of
                // a card number.
                case 病历号:
                    helper.setVisible(R.id.item_card_no_pre,false);
                    helper.setText(R.id.item_card_no_aft,item.getPatientId());
                    break;

                default:
                    // For every other type the prefix shows sbNo only when it is non-empty. For
                    // example, an empty sbNo with cardNo "123" hides the prefix and shows "123".
                    helper.setVisible(R.id.item_card_no_pre,!TextUtils.isEmpty(item.getSbNo()));
                    helper.setText(R.id.item_card_no_pre,item.getSbNo());
                    helper.setText(R.id.item_card_no_aft,item.getCardNo());
                    break;
            }

            // 医保卡 gets the yibao background, 医疗卡 the yiliao one, and any other type falls through
            // to the shared "other" background.
            int backRes = type == Helper.Type.医保卡 ? R.mipmap.ic_card_yibao_bg :
                    type == Helper.Type.医疗卡 ? R.mipmap.ic_card_yiliao_bg : R.mipmap.ic_card_other_bg;


            helper.getView(R.id.smContentView).setBackgroundResource(backRes);

            helper.setText(R.id.item_card_type,item.getCardName());
            helper.setText(R.id.item_hos_num,item.getHosNum());

        }
    }




}

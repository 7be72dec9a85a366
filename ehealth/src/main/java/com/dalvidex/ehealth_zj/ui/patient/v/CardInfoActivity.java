/*
 * Shows one registered card for a patient: the card's name, a number chosen by card type, and the
 * list of hospitals linked to the card. A caller opens it through startFor, which puts the card
 * and patient into the intent; initData reads them back and fills the views and the list. When the
 * card allows linking, an add view is attached as a footer. A hospital returned under request code
 * selectData is saved on the server by saveCardRelatedHosAdd, and on success it is appended to the
 * list and the result needRefresh is set for the caller. Requests are registered with the injected
 * TasksRepository so that destroy can dispose them.
 */
package com.dalvidex.ehealth_zj.ui.patient.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncHandler;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.card.AddCardRelatedHos;
import com.dalvidex.ehealth_lib.model.card.RegisterCard;
import com.dalvidex.ehealth_lib.model.card.helper.Helper;
import com.dalvidex.ehealth_lib.model.patient.Patient;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.base.BaseListActivity;
import com.dalvidex.ehealth_zj.ui.patient.di.DaggerPatientComponent;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

/**
 * List screen whose rows are RegisterCard.Hospital items, bound through CardInfoAdapter;
 * BaseListActivity supplies listAdapter and setAdapterData.
 */
public class CardInfoActivity extends BaseListActivity<CardInfoActivity.CardInfoAdapter,RegisterCard.Hospital> {

    @Inject
    Retrofit retrofit;
    @Inject
    HspsDataSource source;
    @Inject
    TasksRepository tasksRepository;
    @Inject
    AccountPresenter accountPresenter;

    /**
     * Card and patient come from the intent in initData, and both are read again later by
     * saveCardRelatedHosAdd.
     */
    private RegisterCard card;
    private Patient patient;
    private TextView cardTypeTv,cardNoTv;

    /**
     * The extra keys "card" and "data" must match the ones read in initData. Request code
     * refreshData lets the caller react to the needRefresh result that is set after a hospital is
     * linked.
     */
    public static void startFor(Activity act,RegisterCard card,Patient patient) {
        Intent intent = new Intent(act,CardInfoActivity.class);
        intent.putExtra("card",card);
        intent.putExtra("data",patient);
        act.startActivityForResult(intent,AppConstant.ActReqCode.refreshData);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_card_info;
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        };
    }

    @Override protected String getTitleTx() {
        return "就诊卡详情";
    }

    @Override
    public void onLoadMore() {}

    @Override
    protected void initInjector() {
        // The base injector runs first, then the patient component fills the four @Inject fields;
        // these must be set before initData or saveCardRelatedHosAdd use them.
        super.initInjector();
        DaggerPatientComponent.builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .build()
                .inject(this);
    }

    @Override protected void bindView(Bundle savedInstanceState) {
        super.bindView(savedInstanceState);
        // The two text views are looked up here so that initCardView can fill them, which means
        // bindView has to run before initData.
        cardTypeTv = findView(R.id.card_info_type);
        cardNoTv = findView(R.id.card_info_no);
    }

    @Override protected void initData() {
        patient = (Patient) getIntent().getSerializableExtra("data");
        card = (RegisterCard) getIntent().getSerializableExtra("card");
        initCardView();
    }

    private void initCardView() {

        // With no card extra nothing is shown: the number, name and hospital list stay unset and
        // no footer is added.
        if (this.card != null) {
            String cardNoStr;
            Helper.Type cardType = Helper.Type.toType(this.card.getCardType());
            // The number text depends on card type. For 医保卡, a non-empty sbNo goes on a first line
            // above cardNo, so sbNo "A1" and cardNo "B2" give "A1\nB2", while an empty or null
            // sbNo leaves just cardNo. For 病历号 the patient id is shown instead, and every other
            // type shows cardNo.
            switch (cardType) {
                case 医保卡:
                    String sbNo = this.card.getSbNo();
                    if (!TextUtils.isEmpty(sbNo)) {
                        cardNoStr = (sbNo + "\n" + this.card.getCardNo());
                    } else {
                        cardNoStr = this.card.getCardNo();
                    }
                    break;
                case 病历号:
                    cardNoStr = this.card.getPatientId();
                    break;
                default:
                    cardNoStr = this.card.getCardNo();
                    break;
            }
            this.cardNoTv.setText(cardNoStr);
            this.cardTypeTv.setText(this.card.getCardName());
            // Hospitals already linked to the card become the list rows.
            super.setAdapterData(this.card.getHosList());

            // Linking is offered only for cards whose isCanRelated is true, and the add view is
            // placed as a footer below the hospital rows.
            if (this.card.isCanRelated()) {
                //add button
                View addView = View.inflate(this, R.layout.view_item_add,null);
                addView.setOnClickListener((v)-> {
                });
                listAdapter.addFooterView(addView);
            }
        }
    }

    @Override protected void onSingleClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case AppConstant.ActReqCode.selectData:
                // Only a selectData result that carries a "hosInfo" extra triggers a save. Other request
                // codes, a null intent or a missing extra are ignored.
                if (data != null) {
                    if (data.hasExtra("hosInfo"))
                    {
                        AppConstant.IntentHosInfo hosData = (AppConstant.IntentHosInfo) data.getSerializableExtra("hosInfo");
                        // The hCode and hName of the returned hospital build the Hospital that is
                        // sent to the server and, on success, shown in the list.
                        saveCardRelatedHosAdd(new RegisterCard.Hospital(hosData.hCode,hosData.hName));
                    }
                }
                break;
            default:break;
        }
    }

    /**
     * Sends the new hospital code together with the card's sbNo, patient id, number, type and
     * name, the current user's id number and session id, and the patient's id to
     * addUserRegisterCardNew. A progress indicator is shown before the request starts.
     */
    private void saveCardRelatedHosAdd(RegisterCard.Hospital hos) {
        showProgress();

        AddCardRelatedHos.QueryParam addParam = new AddCardRelatedHos.QueryParam(hos.getHosCode(),this.card.getSbNo(),
                this.card.getPatientId(),
                this.card.getCardNo(),this.card.getCardType(),
                this.card.getCardName(),
                this.accountPresenter.getCurUser().getIdNo(),
                this.patient.getPatientID(),
                this.accountPresenter.getCurUser().getSessionId());
        // The endpoint URL is looked up by name from the data source, and the handler is bound to
        // this screen as its BaseView.
        Subscription addSub = Async.start(retrofit.create(BaseApi.AccountApi.class).addUserRegisterCardNew(
                source.baseUrl("addUserRegisterCardNew"),addParam), new AsyncHandler
                <Response,BaseView>(this) {
            @Override
            public void onNext(Response response) {
                // A response code other than 1 shows the server's message and leaves the list
                // unchanged. Code 1 appends the hospital locally without refetching and marks the
                // result needRefresh.
                if (response.getRspCode() != 1) {
                    showMsg(response.getRspMsg());
                } else {
                    ((CardInfoAdapter)listAdapter).addData(hos);
                    setResult(AppConstant.ActResCode.needRefresh);
                }
            }
        });
        // Registering the subscription lets destroy dispose it if the screen ends while the
        // request is still running.
        tasksRepository.addLifeCycleTask(addSub);
    }

    @Override
    public void destroy() {
        // Disposes the subscriptions that were registered through addLifeCycleTask on this screen.
        tasksRepository.disposeByLifecycle();
    }

    @Override public RecyclerView.LayoutManager getListLayoutMgt() {
        return new LinearLayoutManager(this);
    }

    @Override public CardInfoAdapter getListAdapter() {
        return new CardInfoAdapter(R.layout.view_item_list);
    }

    /**
     * Each row shows only the hospital name, in view_item_list.
     */
    public class CardInfoAdapter extends BaseQuickAdapter<RegisterCard.Hospital,BaseViewHolder> {

        CardInfoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override protected void convert(BaseViewHolder helper, RegisterCard.Hospital item) {
            helper.setText(R.id.view_item_tx,item.getHosName());
        }
    }
}

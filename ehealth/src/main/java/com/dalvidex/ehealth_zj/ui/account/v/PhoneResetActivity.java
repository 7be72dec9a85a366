/*
 * Lets the user change the phone number on one patient record passed in by the caller, then
 * reports success back so the caller can reload. startFor() puts the Patient in the intent,
 * initData() reads it back, and bindView() wires the confirm button to fetchPhoneReset(). That
 * method sends the patient's stored name, ID and guardian ID number together with the new number
 * and the signed-in user's ID number and session ID. It uses the injected Retrofit, data source
 * and presenter to do so. The request's Subscription is handed to the task repository so destroy()
 * can dispose of it.
 */
package com.dalvidex.ehealth_zj.ui.account.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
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
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.account.di.AccountModule;
import com.dalvidex.ehealth_zj.ui.account.di.DaggerAccountComponent;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.base.BaseToolBarActivity;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

public class PhoneResetActivity extends BaseToolBarActivity {

    /**
     * Builds the AccountApi proxy used in fetchPhoneReset(); set by the inject(this) call in
     * initInjector().
     */
    @Inject
    Retrofit               retrofit;

    /**
     * Supplies the API call's first argument, obtained by passing the request name to baseUrl().
     */
    @Inject
    HspsDataSource         source;

    /**
     * Holds the request subscription so destroy() can dispose of it.
     */
    @Inject
    TasksRepository        tasksRepository;

    /**
     * Source of the signed-in user whose ID number and session ID go into the request.
     */
    @Inject
    AccountPresenter       accountPresenter;

    /**
     * New-number input; its hint doubles as the prompt shown when it is left blank.
     */
    private EditText et;

    /**
     * Record being edited, read in initData(); fetchPhoneReset() reads several of its fields, so
     * it must be set before confirm is pressed.
     */
    private Patient patient;

    /**启动器*/
    public static void startFor(Activity act, Patient patient){
        Intent       intent = new Intent(act, PhoneResetActivity.class);

        // The Patient travels as a Serializable under the key "data", which must match
        // getSerializableExtra() in initData().
        intent.putExtra("data", patient);

        // The caller's onActivityResult() sees request code refreshData, and result code needRefresh after a
        // successful change.
        act.startActivityForResult(intent, AppConstant.ActReqCode.refreshData);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_reset;
    }

    @Override
    protected String getTitleTx() {
        return "修改手机号码";
    }

    @Override
    protected void initInjector() {
        // Runs the base setup before this component is built; activityModule below is inherited,
        // not declared here.
        super.initInjector();
        // Builds a component on top of the application-wide one, and inject(this) fills the four
        // @Inject fields.
        DaggerAccountComponent.builder()
                              .appComponent(((EhApplication) getApplication()).getAppComponent())
                              .activityModule(activityModule)
                              .accountModule(new AccountModule())
                              .build()
                              .inject(this);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        et = findView(R.id.phone_rest_new_et);
        ((TextView) findView(R.id.view_reminder_tips_content)).setText("若遇医生临时停诊或发布重要通知时,请保证我们可以通过手机号码联系到您。");
        // Only this button is bound, so onSingleClick() has just the one id to handle.
        bindClickEvent(findView(R.id.phone_rest_confirm_btn));
    }

    @Override
    protected void initData() {
        patient = (Patient) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void onSingleClick(View view) {
        switch (view.getId()){
            case R.id.phone_rest_confirm_btn:
                fetchPhoneReset();
                break;
            default:
        }
    }

    /**提交修改*/
    private void fetchPhoneReset(){

        // Trimmed, so input made only of spaces counts as empty; no format or length check is made
        // before sending.
        String newPhoneStr = et.getText().toString().trim();

        if(TextUtils.isEmpty(newPhoneStr)) {
            // The field's hint serves as the prompt, and no request is sent.
            showMsg(et.getHint().toString());
            return;
        }

        showProgress();

        // The query holds, in order, the user's ID number, the patient's name, the patient's ID,
        // the new number, the guardian's ID number, the edit type, an empty string and the user's
        // session ID.
        Subscription phoneResetSub = Async.start(retrofit.create(BaseApi.AccountApi.class)
                                                         .modifyCommonlyUser(source.baseUrl("modifyCommonlyUser"),
                                                                             new PatientEdit.QueryParam(accountPresenter.getCurUser().getIdNo(),
                                                                                                        patient.getPatientName(),
                                                                                                        patient.getPatientID(),
                                                                                                        newPhoneStr,
                                                                                                        patient.getGuarderIdNo(),
                                                                                                        PatientEdit.QueryParam.EditType.编辑,
                                                                                                        "",
                                                                                                        accountPresenter.getCurUser().getSessionId())),
                                                         new AsyncHandler<Response<TBody<List<Patient>>>, BaseView>(this) {
                                                             // This override does not call super.onNext(), unlike
                                                             // the handler in PwdResetActivity, so whatever the
                                                             // base class does in onNext() is skipped here.
                                                             @Override
                                                             public void onNext(Response<TBody<List<Patient>>> response) {

                                                                 // Only rspCode 1 counts as success. Result needRefresh is
                                                                 // set before finish() so the caller receives it. Any
                                                                 // other code shows the server's message and keeps
                                                                 // the screen open.
                                                                 if(response.getRspCode() == 1) {
                                                                     PhoneResetActivity.this.showMsg("修改成功");
                                                                     PhoneResetActivity.this.setResult(AppConstant.ActResCode.needRefresh);
                                                                     PhoneResetActivity.this.finish();
                                                                 } else {
                                                                     PhoneResetActivity.this.showMsg(response.getRspMsg());
                                                                 }

                                                             }
                                                         });

        // Registered so the request can be disposed if the screen is destroyed while it is still
        // pending.
        tasksRepository.addLifeCycleTask(phoneResetSub);

    }

    @Override
    public void destroy() {
        // Disposes the subscriptions this screen registered through addLifeCycleTask().
        tasksRepository.disposeByLifecycle();
    }

}

/*
 * Screen for adding a patient: it reads a name, ID number and phone, plus a check code requested
 * for that phone, and sends them as an add request through Retrofit. Dependencies arrive through
 * initInjector. The code button, once name, ID and phone are non-blank, requests a check code and
 * starts a 60-step countdown on the button. The save menu item, once all four fields are
 * non-blank, calls savePatient, which on success returns needRefresh and closes; otherwise it
 * hands the response to accountPresenter with a callback that resends the form with a guardian ID
 * number. Each subscription is added to tasksRepository and disposed in destroy.
 */
package com.dalvidex.ehealth_zj.ui.patient.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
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
import com.dalvidex.ehealth_lib.model.common.CheckCode;
import com.dalvidex.ehealth_lib.model.patient.Patient;
import com.dalvidex.ehealth_lib.model.patient.PatientEdit;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.TimerTaskUtil;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_zj.ui.patient.di.DaggerPatientComponent;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

/**
 * @desc:增加就诊人信息
 */
public class PatientAddActivity extends BaseToolBarActivity {

    @Inject
    HspsDataSource hspsDataSource;
    @Inject
    Retrofit       retrofit;
    @Inject
    TasksRepository tasksRepository;
    @Inject
    AccountPresenter accountPresenter;

    private EditText nameEt;
    private EditText idNoEt;
    private EditText phoneEt;
    EditText codeEt;
    private TextView getCodeBtn;

    public static void startFor(Activity act) {
        Intent intent = new Intent(act, PatientAddActivity.class);
        // Request code refreshData. On a successful save this screen returns result code needRefresh.
        act.startActivityForResult(intent, AppConstant.ActReqCode.refreshData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patient_add;
    }

    @Override
    protected int getTitleMenu() {
        return R.menu.save;
    }

    /**
     * Centres the title as a side effect before returning the title text.
     */
    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "增加就诊人";
    }

    @Override
    protected void initInjector() {
        // After this call the @Inject fields hold their values; savePatient and fetchCheckCode
        // read them, so neither must run before it.
        super.initInjector();
        DaggerPatientComponent.builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .build().inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.save_btn:
                // Save is attempted only when all four fields are non-blank, and the first attempt
                // sends an empty guardian ID number. The method returns super's result whether or
                // not the save item matched.
                if (checkInput(nameEt, idNoEt, phoneEt, codeEt))
                    savePatient(bindPatientData(""), codeEt.getText().toString());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies the fields' text as typed, untrimmed; checkInput trims only to test for blankness, so
     * a phone typed as " 123 " is sent with its spaces.
     */
    final Patient bindPatientData(String guarderIdNo) {
        Patient patient = new Patient();
        patient.setPatientName(nameEt.getText().toString());
        patient.setPatientID(idNoEt.getText().toString());
        patient.setPatientPhoneNum(phoneEt.getText().toString());
        patient.setGuarderIdNo(guarderIdNo);
        return patient;
    }

    /**
     * Checks the fields in the order given and stops at the first blank one, showing its hint as
     * the message. For example, with the name filled and the ID number "   ", only the ID hint is
     * shown. With no arguments it returns true.
     */
    private boolean checkInput(EditText... ets) {
        for (EditText et : ets) {
            if (TextUtils.isEmpty(et.getText().toString().trim())) {
                showMsg(et.getHint().toString());
                return false;
            }
        }
        return true;
    }

    final void savePatient(Patient patient, String checkCode) {
        showProgress();
        // The request carries the current user's ID number and session id from accountPresenter,
        // along with the patient's data, the add edit type and the code. The subscription is kept
        // so destroy can dispose of it.
        Subscription editSub = Async.start(retrofit.create(BaseApi.AccountApi.class).modifyCommonlyUser(
                hspsDataSource.baseUrl("modifyCommonlyUser"), new PatientEdit.QueryParam(
                        accountPresenter.getCurUser().getIdNo(), patient.getPatientName(),
                        patient.getPatientID(), patient.getPatientPhoneNum(), patient.getGuarderIdNo(),
                        PatientEdit.QueryParam.EditType.新增, checkCode, accountPresenter.getCurUser().getSessionId())),
                new AsyncHandler<Response<TBody<List<Patient>>>, BaseView>(this) {
                    @Override
                    public void onNext(Response<TBody<List<Patient>>> tBodyResponse) {
                        // A response code of 1 means success. The screen reports needRefresh to the
                        // caller and closes.
                        if (tBodyResponse.getRspCode() == 1) {
                            setResult(AppConstant.ActResCode.needRefresh);
                            finish();
                        } else {
                            // Any other code goes to checkIdNoUnderAge. Its callback re-reads the
                            // form and calls savePatient again with the guardian ID number it
                            // supplies, so the retry uses whatever the fields hold at that moment.
                            accountPresenter.checkIdNoUnderAge(PatientAddActivity.this, tBodyResponse, guarderIdNo ->
                                    savePatient(bindPatientData(guarderIdNo), codeEt.getText().toString()));
                        }
                    }
                });
        tasksRepository.addLifeCycleTask(editSub);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        nameEt = findView(R.id.patient_name_et);
        idNoEt = findView(R.id.patient_id_et);
        phoneEt = findView(R.id.patient_phone_et);
        codeEt = findView(R.id.patient_verify_code_et);
        getCodeBtn = findViewById(R.id.patient_verify_code_btn);
        bindClickEvent(getCodeBtn);
    }

    @Override
    protected void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.patient_verify_code_btn:
                // Requesting a code needs name, ID and phone, but not the code field itself.
                if (checkInput(nameEt, idNoEt, phoneEt))
                    fetchCheckCode(phoneEt.getText().toString());
                break;
        }
    }

    private void fetchCheckCode(String phoneInput) {
        showProgress();
        // The check-code request sends an empty first argument, the phone and the 注册 business
        // type; a reply whose code is not 1 shows its message.
        Subscription verifyCodeSub = Async.start(retrofit.create(BaseApi.ServiceApi.class).getCheckCode(
                hspsDataSource.baseUrl("getCheckCode"), new CheckCode.QueryParam("", phoneInput,
                        CheckCode.QueryParam.BisType.注册)), new AsyncHandler<Response<CheckCode>, BaseView>(this) {
            @Override
            public void onNext(Response<CheckCode> checkCodeResponse) {
                super.onNext(checkCodeResponse);
                if (checkCodeResponse.getRspCode() != 1)
                    PatientAddActivity.this.showMsg(checkCodeResponse.getRspMsg());
            }
        });
        // The countdown starts without waiting for the reply. For each value n the button reads
        // 获取验证码 followed by n and 秒 and is disabled, so 45 gives 获取验证码45秒; at 0 it shows 获取验证码
        // alone and is enabled again.
        Subscription countSub = TimerTaskUtil.countdown(60).subscribe(integer -> {
            getCodeBtn.setText(integer == 0 ? "获取验证码" : "获取验证码" + integer + "秒");
            getCodeBtn.setEnabled(integer == 0);
        });
        tasksRepository.addLifeCycleTask(countSub);
        tasksRepository.addLifeCycleTask(verifyCodeSub);
    }

    @Override
    public void destroy() {
        // Hands back to tasksRepository every subscription this screen registered: the save, the
        // code request and the countdown.
        tasksRepository.disposeByLifecycle();
    }
}

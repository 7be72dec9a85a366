/*
 * Shows the chosen schedule's hospital, doctor, department, time, fee and waiting count, lets the
 * user pick a patient and a card, and submits the order through the injected presenter. After one
 * of the start overloads launches it, the screen first checks for login. initData then derives
 * regType from the schedule's register flag and asks the presenter for card support, reminder tips
 * and patient info. The presenter answers through the RegConfirmView callbacks such as
 * initCardView, updateCardList, updatePatientView, showReminderView and onRegFinish. The patient
 * ID rides in the name view's tag and the chosen card in selectedCard until the confirm button
 * sends both.
 */
package com.dalvidex.ehealth_zj.ui.register.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.model.card.RegisterCard;
import com.dalvidex.ehealth_lib.model.common.Tips;
import com.dalvidex.ehealth_lib.model.patient.Patient;
import com.dalvidex.ehealth_lib.model.schedule.Schedule;
import com.dalvidex.ehealth_lib.model.schedule.helper.ScheduleHelper;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_zj.ui.patient.v.PatientActivity;
import com.dalvidex.ehealth_zj.ui.register.RegisterContract;
import com.dalvidex.ehealth_zj.ui.register.di.DaggerRegisterComponent;
import com.dalvidex.ehealth_zj.ui.register.di.RegisterModule;
import com.dalvidex.ehealth_zj.ui.register.p.RegConfirmPresenter;
import com.dalvidex.ehealth_zj.ui.register.v.dialog.ListDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 确认信息
 */
public class RegConfirmActivity extends BaseToolBarActivity implements RegisterContract.RegConfirmView {

    /**
     * Set by initInjector through the register component; every data load and user action on this
     * screen goes through it.
     */
    @Inject
    RegConfirmPresenter presenter;

    /**
     * The last list delivered by updateCardList; the card dialog shows it and maps the tapped
     * position back into it.
     */
    private List<RegisterCard> cardList;
    /**
     * The card sent with the order; null when the delivered list was null or empty.
     */
    private RegisterCard selectedCard;

    /**
     * Only 挂号 or 预约 are ever assigned here, from the schedule's register flag; it chooses the
     * title, the card-support query and the order type.
     */
    Type regType;
    AppConstant.IntentHosInfo hosInfo;//医院id和科室ID
    Schedule schedule;//选择的排班信息

    //    病人信息
    private TextView pNameTx;//病人姓名
    /**
     * Whether its key listener is null is the switch updatePatientView uses to decide if the
     * patient's cards must be fetched.
     */
    private EditText cardEt;//就诊卡，点击查看列表
    private RelativeLayout cardRl;//就诊卡布局
    private EditText pwdEt;//就诊人密码
    private RelativeLayout pwdRl;//就诊人密码布局
    //    预约/挂号信息
    private TextView hosTx;//预约/挂号医院
    private TextView docNameTx;//预约/挂号医生信息
    private TextView depTx;//预约/挂号科室
    private TextView timeTx;//预约/挂号时间
    private TextView feeTx;//预约/挂号费用
    /**
     * Hidden together with waitNoTx when the schedule has no wait number.
     */
    private TextView waitNoTitle;
    private TextView waitNoTx;//候诊人数
    //    其他提示信息
    private TextView tipsTx;//公告提示
    private TextView confirmBtn;//确认

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_confirm;
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        // Combines the application's app component, the base activity module and a RegisterModule
        // holding this view, so the presenter can call back into this activity.
        DaggerRegisterComponent.builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .registerModule(new RegisterModule(this))
                .build().inject(this);
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        // Until initData assigns regType it is null, so the comparison fails and 预约确认 is returned;
        // initData calls changeTitleTx once the type is set.
        return regType == Type.挂号 ? "挂号确认" : "预约确认";
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        pNameTx = findView(R.id.reg_confirm_patient_name);
        cardEt = findView(R.id.reg_confirm_card_et);
        cardRl = findView(R.id.reg_confirm_card_rl);
        pwdEt = findView(R.id.reg_confirm_pwd_et);
        pwdRl = findView(R.id.reg_confirm_pwd_rl);

        hosTx = findView(R.id.reg_confirm_info_hos_tx);
        docNameTx = findView(R.id.reg_confirm_info_doc_name_tx);
        depTx = findView(R.id.reg_confirm_info_dep_tx);
        timeTx = findView(R.id.reg_confirm_info_time_tx);
        feeTx = findView(R.id.reg_confirm_info_fee_tx);
        waitNoTitle = findView(R.id.reg_confirm_info_wait_no_title);
        waitNoTx = findView(R.id.reg_confirm_info_wait_no_tx);

        tipsTx = findView(R.id.view_reminder_tips_content);
        confirmBtn = findView(R.id.reg_confirm_btn);

        // Only the patient name and the confirm button are clickable at first; the card field is
        // registered later in initCardView when cards come from a list.
        bindClickEvent(confirmBtn);
        bindClickEvent(pNameTx);


    }

    @Override
    protected void initData() {
        // Not logged in: login UI with request code login; onActivityResult reads the extras once
        // logged in.
        if (!presenter.isLogin()) {
            presenter.turnToLoginUI(this, AppConstant.ActReqCode.login);
        } else {
            // Reached only when logged in, either at launch or again from onActivityResult after a
            // successful login.
            Intent intent = getIntent();
            hosInfo = (AppConstant.IntentHosInfo) intent.getSerializableExtra("hosInfo");
            schedule = intent.getParcelableExtra("schedule");
            // A flag equal to ScheduleHelper.REG_FLAG gives 挂号; any other flag gives 预约.
            regType = schedule.getRegisterFlag().equals(ScheduleHelper.REG_FLAG) ? Type.挂号 : Type.预约;
            changeTitleTx();
            switch (regType) {
                case 挂号:
                    presenter.checkRegCardSupport(hosInfo.hCode);//挂号卡支持情况
                    break;
                case 预约:
                    presenter.checkResCardSupport(hosInfo.hCode);//预约卡支持情况
                    break;
            }

            // Fills the fixed info rows from hosInfo and schedule, so both must be read above
            // first.
            initInfoView();

            //获取提醒
            presenter.getReminderTips(hosInfo.hCode, regType);

            //设置就诊人基本信息
            presenter.initPatientInfo((Patient) intent.getSerializableExtra("patient"));
        }
    }

    @Override
    public void showReminderView(String remindGzTx) {
        tipsTx.setText(remindGzTx);
    }

    @Override
    public void initCardView(boolean cardSupport, boolean needCheckCard, boolean needPwd) {
        // The card row follows cardSupport and the password row follows needPwd. When
        // needCheckCard is true the field keeps typing and loses its compound drawables; otherwise
        // typing is disabled and a tap opens the card dialog. The null key listener set here is
        // what later makes updatePatientView fetch cards.
        cardRl.setVisibility(cardSupport ? View.VISIBLE : View.GONE);
        if (needCheckCard)
            cardEt.setCompoundDrawables(null, null, null, null);
        else {
            cardEt.setKeyListener(null);
            bindClickEvent(cardEt);
        }
        pwdRl.setVisibility(needPwd ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateCardList(final List<RegisterCard> cardList) {
        this.cardList = cardList;
        // Preselects the first card, so a list of three shows and selects index 0; a null or empty
        // list clears both the field and the selection.
        if (null != cardList && !cardList.isEmpty())
            updateCardView(cardList.get(0));
        else
            updateCardView(null);

    }

    public void updateCardView(RegisterCard card) {
        // Shared by updateCardList and the dialog callback so selectedCard and the shown card
        // number always change together.
        selectedCard = card;
        cardEt.setText(card == null ? "" : card.showCardNo());
    }

    @Override
    public void showCardDialog(final List<RegisterCard> cardList) {
        // --------------使用自定义Dialog
        ListDialog<RegisterCard> cardDialog = ListDialog.newInstance(cardList);
        View cancelView = getDialogFooterView("取消", v -> cardDialog.dismiss());
        // Tapping a row selects that card and closes the dialog; the single footer only cancels.
        cardDialog.addFooterView(cancelView).setListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                updateCardView(cardList.get(position));
                cardDialog.dismiss();
            }
        }).show(this);
    }

    @Override
    public void updatePatientView(Patient curPatient) {
        pNameTx.setText(curPatient.getPatientName());
        // The confirm click reads this tag back as the order's patient ID.
        pNameTx.setTag(curPatient.getPatientID());
        if (cardEt.getKeyListener() == null) {//就诊卡不可手动输入时，查询当前就诊人的就诊卡
            presenter.fetchUserCardInfo(hosInfo.hCode, curPatient);
        }
    }

    @Override
    public void showPatientDialog(final List<Patient> patientList) {
        // --------------使用自定义Dialog
        final ListDialog<Patient> patientDialog = ListDialog.newInstance(patientList);
        View editPatientView = getDialogFooterView("编辑就诊人", v -> {
            PatientActivity.startFor(RegConfirmActivity.this);
            patientDialog.dismiss();
        });
        View cancelView = getDialogFooterView("取消", v -> patientDialog.dismiss());
        // Footer rows appear in the order added: edit patients, which opens PatientActivity and
        // closes the dialog, then cancel.
        patientDialog.addFooterView(editPatientView).addFooterView(cancelView).setListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                updatePatientView(patientList.get(position));
                patientDialog.dismiss();
            }
        }).show(this);
    }

    private View getDialogFooterView(String tx, View.OnClickListener clickListener) {
        // Inflates the shared list-row layout without a parent so it can be attached as a dialog
        // footer with its own click handler.
        View view = getLayoutInflater().inflate(R.layout.view_item_list, null, false);
        TextView itemTx = view.findViewById(R.id.view_item_tx);
        itemTx.setText(tx);
        view.setOnClickListener(clickListener);
        return view;
    }

    private void initInfoView() {
        //		 设置相关预约/挂号信息
        hosTx.setText(hosInfo.hName);
        docNameTx.setText(hosInfo.eName);
        depTx.setText(hosInfo.dName);
        if (null != schedule) {
            timeTx.setText(schedule.displayTimeDateCur());
            // For example, a total fee of "1200" (fen) shows as "12.00元".
            feeTx.setText(String.format("%s元", schedule.displayTotalFee()));
            // Both the title and the count hide when the schedule has no wait number; a wait
            // number of "5" shows as "5人 ".
            waitNoTitle.setVisibility(TextUtils.isEmpty(schedule.getWaitNo()) ? View.GONE : View.VISIBLE);
            waitNoTx.setVisibility(TextUtils.isEmpty(schedule.getWaitNo()) ? View.GONE : View.VISIBLE);
            waitNoTx.setText(String.format("%s人 ", schedule.getWaitNo()));
        }

    }

    @Override
    protected void onSingleClick(View view) {
        switch (view.getId()) {
//    		选择就诊人
            case R.id.reg_confirm_patient_name:
                presenter.fetchPatientData(hosInfo.hCode);
                break;
//			选择就诊卡
            case R.id.reg_confirm_card_et:
                // This case fires only after initCardView has registered the card field for
                // clicks.
                showCardDialog(cardList);
                break;
//    		就诊人确认
            case R.id.reg_confirm_btn:
                // selectedCard may be null when no card was found, and the password text is sent
                // even when its row is hidden.
                presenter.fetchOrderSubmit(regType, selectedCard, pNameTx.getTag().toString(), hosInfo.hCode, schedule, pwdEt.getText().toString());
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // back from the login gate logged in: read the booking as a logged-in start does; not logged in: close
        if (requestCode == AppConstant.ActReqCode.login && presenter.isLogin()) {
            initData();
            changeTitleTx();
        } else if (requestCode == AppConstant.ActReqCode.login) {
            // Any other return from the login request means the user is still not logged in, so
            // the screen closes instead of showing an empty form.
            finish();
        }
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }

    @Override
    public void onRegFinish(boolean result, ArrayList<Tips> tipses) {
        // Finishing after starting the result screen removes this form from the back stack, so
        // Back from the result does not return to it.
        RegResultActivity.start(this, result, tipses);
        finish();
    }

    /**
     * Without a patient extra, initData passes null to initPatientInfo.
     */
    public static void start(Activity act, Schedule schedule, AppConstant.IntentHosInfo intentHosInfo) {
        Intent intent = new Intent(act, RegConfirmActivity.class);
        intent.putExtra("hosInfo", intentHosInfo);
        intent.putExtra("schedule", schedule);
        act.startActivity(intent);
    }

    public static void start(Activity act, Schedule schedule, AppConstant.IntentHosInfo intentHosInfo, Patient patient) {
        Intent intent = new Intent(act, RegConfirmActivity.class);
        intent.putExtra("hosInfo", intentHosInfo);
        intent.putExtra("schedule", schedule);
        intent.putExtra("patient", patient);
        act.startActivity(intent);
    }

    /**
     * 取号 has no case in initData's switch and is never assigned in this class.
     */
    public enum Type {//页面状态
        预约,
        挂号,
        取号
    }
}

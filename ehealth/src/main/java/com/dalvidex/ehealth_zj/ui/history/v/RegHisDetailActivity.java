/*
 * Shows the details of one registration record and lets the user pay for it or cancel it. startFor
 * puts the record and a RegHisActivity.Type into the Intent under "data" and "type" and starts the
 * screen for a result. After bindView has found the views, initData reads both extras back and
 * fills the doctor, visit and patient sections. It then adds more by type: a pending visit gets
 * the tip banner, the bottom fee and action bar, and the reminder, while a past record gets its
 * status label and fee. A confirmed cancel goes to RegBizPresenter, whose cancelSuccess callback
 * returns needRefresh and closes the screen.
 */
package com.dalvidex.ehealth_zj.ui.history.v;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.model.history.RegisterHistory;
import com.dalvidex.ehealth_lib.util.AppUtil;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_zj.ui.history.HistoryContract;
import com.dalvidex.ehealth_zj.ui.history.di.DaggerHistoryComponent;
import com.dalvidex.ehealth_zj.ui.history.di.HistoryModule;
import com.dalvidex.ehealth_zj.ui.history.p.RegBizPresenter;
import com.dalvidex.ehealth_zj.ui.history.p.RegPresenter;
import com.dalvidex.ehealth_zj.ui.history.v.dialog.RegCancelDialog;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

public class RegHisDetailActivity extends BaseToolBarActivity implements HistoryContract.RegBizView {
    @Inject
    RegPresenter regPresenter;
    @Inject
    RegBizPresenter regBizPresenter;

    //data
    private RegisterHistory registerHistory;

    //view
    private ImageView docIv;
    private TextView docNameTv;
    private TextView docDepTv;
    private TextView docHosTv;
    private TextView docLevelTv;
    private TextView docStatusTv;
    private TextView timeTv;
    private TextView typeTv;

    private TextView regNoTv;
    private LinearLayout regNoLl;
    private TextView regCodeTv;
    private LinearLayout regCodeLl;
    private TextView pickTimeTv;
    private LinearLayout pickTimeLl;

    private TextView pNameTv;
    private TextView pCardTv;
    private LinearLayout pCardLl;
    private TextView pIdTv;
    private TextView pPhoneTv;

    private RelativeLayout funcRl;
    private TextView feeTv;
    private TextView funcBtnTv;
    private TextView limitedTv;
    private View botDivider;
    private TextView tipsTv;
    private TextView reminderTitleTv;
    private TextView reminderTv;
    private View topDivider;

    /**
     * The caller picks the layout through type; initData reads both extras back under the same
     * "data" and "type" keys, so the keys must match on both sides.
     */
    public static void startFor(Fragment fragment, RegisterHistory registerHistory, RegHisActivity.Type type) {
        Intent intent = new Intent(fragment.getActivity(), RegHisDetailActivity.class);

        intent.putExtra("data",registerHistory);
        intent.putExtra("type",type);

        // Request code refreshData goes with the result code needRefresh that cancelSuccess sets, so the opening
        // fragment gets the result of a cancel.
        fragment.startActivityForResult(intent, AppConstant.ActReqCode.refreshData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_his_detail;
    }

    @Override
    protected String getTitleTx() {
        // Centring the title happens as a side effect while the base class asks for the title
        // text.
        setTitleInCenter();
        return "预约挂号详情";
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        docIv = findView(R.id.reg_his_doc_iv);
        docNameTv = findView(R.id.reg_his_doc_name);
        docDepTv = findView(R.id.reg_his_doc_dep);
        docHosTv = findView(R.id.reg_his_doc_hos);
        docLevelTv = findView(R.id.reg_his_doc_level);
        docStatusTv = findView(R.id.reg_his_doc_status);
        timeTv = findView(R.id.reg_his_time);
        typeTv = findView(R.id.reg_his_type);

        regNoTv = findView(R.id.reg_his_reg_no);
        regNoLl = findView(R.id.reg_his_reg_no_ll);
        regCodeTv = findView(R.id.reg_his_reg_code);
        regCodeLl = findView(R.id.reg_his_reg_code_ll);
        pickTimeTv = findView(R.id.reg_his_pick_time);
        pickTimeLl = findView(R.id.reg_his_pick_time_ll);

        pNameTv = findView(R.id.reg_his_p_name);
        pCardTv = findView(R.id.reg_his_p_card);
        pCardLl = findView(R.id.reg_his_p_card_ll);
        pIdTv = findView(R.id.reg_his_p_id);
        pPhoneTv = findView(R.id.reg_his_p_phone);

        botDivider = findViewById(R.id.reg_his_bot_divider);
        //隐藏右箭头
        findView(R.id.arrow_right_iv).setVisibility(View.GONE);
        //挂号费
        ((TextView)findView(R.id.item_bot_title_tv)).setText("挂号费");

        //预约详情
        funcRl = findView(R.id.reg_his_func_rl);
        // The fee view is made visible here for every type; initIngView fills it from the
        // presenter's text and initHisView from the record's total fee.
        feeTv = findView(R.id.item_bot_dcp_tv);
        feeTv.setVisibility(View.VISIBLE);
        funcBtnTv = findView(R.id.item_bot_func_tv);
        // This is the reminder line of the bottom bar, whose text, colour and visibility come from
        // showFuncBtn.
        limitedTv = findView(R.id.item_bot_reminder_tv);

        tipsTv = findView(R.id.reg_his_tips);
        topDivider = findView(R.id.reg_his_top_divider);

        reminderTitleTv = findView(R.id.reg_his_reminder_tips_title);
        reminderTv = findView(R.id.reg_his_reminder_tips_tv);
    }

    @Override
    protected void initData() {
        //from his fragment
        registerHistory = getIntent().getParcelableExtra("data");
        // The type chooses the extra sections in the switch below; a type that matches neither
        // case leaves only the three common sections.
        RegHisActivity.Type type = (RegHisActivity.Type)getIntent().getSerializableExtra("type");

        // These three sections are filled the same way for every type, and each reads the
        // registerHistory field set just above.
        initDocView();
        initInfoView();
        initPatientView();

        switch (type){
            case 待就诊:
                initTipsView();
                initIngView();
                initReminderView();
                break;
            case 历史挂号:
                initHisView();
                break;
        }

    }

    /**
     * Text, text colour, background colour and divider visibility all come from the presenter's
     * TopTipsData; the colours are resource ids, so they are resolved through getResources().
     */
    private void initTipsView() {
        RegPresenter.TopTipsData tipsData = regPresenter.showTips(registerHistory);

        tipsTv.setVisibility(View.VISIBLE);
        tipsTv.setText(tipsData.getTx());
        tipsTv.setTextColor(getResources().getColor(tipsData.getTxColorId()));
        tipsTv.setBackgroundColor(getResources().getColor(tipsData.getBgColorId()));

        topDivider.setVisibility(!tipsData.isShowDivider ? View.GONE : View.VISIBLE);

    }

    private void initDocView(){
        bmpUtil.displayImg(registerHistory.getImgUrl()
        , docIv
        , R.mipmap.ic_doctor_default
        , R.mipmap.ic_doctor_default);

        // A record with an empty expert id counts as a general clinic visit, so the fixed label
        // "普通门诊" replaces the expert name; the same test chooses the visit type label below.
        docNameTv.setText(AppUtil.isEmpty(registerHistory.getExpertId())
                ? "普通门诊" : registerHistory.getExpertName());
        docDepTv.setText(registerHistory.getDepartmentName());
        docLevelTv.setText(registerHistory.getExpertTitle());
        docHosTv.setText(registerHistory.getHospitalName());
    }

    private void initInfoView(){
        // The presenter joins the clinic date and the visit time into the one string shown.
        timeTv.setText(regPresenter.showTime(registerHistory.getClinicDate(),registerHistory.getSeeTime()));
        typeTv.setText(AppUtil.isEmpty(registerHistory.getExpertId()) ? "普通门诊" : "专家号");

        // getShowType maps the record's typeId to 挂号 or 预约, or to null when it knows neither. 挂号
        // shows the registration number row. 预约 shows the verify code row, and shows the pick-up
        // time row only when fetchTime is not empty.
        RegisterHistory.Type type = RegisterHistory.Type.getShowType(registerHistory.getTypeId());


        //挂号类型 挂号or预约
        if(type != null){

            switch (type){
                case 挂号:
                    regNoLl.setVisibility(View.VISIBLE);
                    regNoTv.setText(registerHistory.getRegisterNo());
                    break;
                case 预约:
                    regCodeLl.setVisibility(View.VISIBLE);
                    regCodeTv.setText(registerHistory.getVerifyCode());
                    pickTimeLl.setVisibility(AppUtil.isEmpty(registerHistory.getFetchTime())
                            ? View.GONE : View.VISIBLE);
                    pickTimeTv.setText(registerHistory.getFetchTime());
                    break;
            }

        }else{
            // An unknown type hides both code rows, so the screen shows neither a registration
            // number nor a verify code.
            regNoLl.setVisibility(View.GONE);
            regCodeLl.setVisibility(View.GONE);
        }
    }

    private void initPatientView(){
        pNameTv.setText(registerHistory.getName());
        //卡号
        RegisterHistory.Type type = RegisterHistory.Type.getShowType(registerHistory.getTypeId());
        // The card number row is shown only for 挂号 records; its text is still set for every
        // record.
        pCardLl.setVisibility(type != null && type == RegisterHistory.Type.挂号
                ? View.VISIBLE : View.GONE);

        pCardTv.setText(registerHistory.getCardNo());
        pIdTv.setText(registerHistory.getIdNo());
        pPhoneTv.setText(registerHistory.getPhone());
    }

    private void initReminderView(){
        reminderTitleTv.setVisibility(View.VISIBLE);
        reminderTv.setVisibility(View.VISIBLE);
        // The presenter's reminder string is parsed as HTML, so markup inside the tip message is
        // shown as styled text.
        reminderTv.setText(Html.fromHtml(regPresenter.showRemindTips(registerHistory.getTipsMessage())));
    }

    private void initIngView(){
        // showFuncBtn decides whether the whole bottom bar, the action button and the reminder
        // line are shown. The button text it supplies is what onSingleClick later matches ("支付",
        // "退号", "退约"), so the presenter's labels and that switch must stay the same.
        RegPresenter.BotFuncData funcData = regPresenter.showFuncBtn(registerHistory);
        //预约详情
        botDivider.setVisibility(funcData.isShowAll ? View.VISIBLE : View.GONE);
        funcRl.setVisibility(funcData.isShowAll ? View.VISIBLE : View.GONE);
        feeTv.setText(funcData.totalFeeTx);
        funcBtnTv.setText(funcData.funcBtnTx);
        funcBtnTv.setBackgroundColor(getResources().getColor(funcData.funcBtnBgColor));
        funcBtnTv.setVisibility(funcData.isShowFuncBtn ? View.VISIBLE : View.GONE);
        limitedTv.setText(funcData.reminderTx);
        limitedTv.setTextColor(getResources().getColor(funcData.reminderTxColor));
        limitedTv.setVisibility(!funcData.isShowReminder ? View.GONE : View.VISIBLE);

        // Registering the button routes its clicks to onSingleClick.
        bindClickEvent(funcBtnTv);
    }

    private void initHisView(){

        //就诊状态
        RegisterHistory.Status status = RegisterHistory.Status.getShowStatus(registerHistory.getStatus());
        docStatusTv.setVisibility(status != null ? View.VISIBLE : View.GONE);
        docStatusTv.setText(status != null ? status.toString() : "");

        //挂号费
        feeTv.setText(new BigDecimal(registerHistory.getTotalFee()).movePointLeft(2).toPlainString());
    }

    @Override
    protected void initInjector() {
        super.initInjector();

        // The history component is built from the application's component, this activity's module
        // and a HistoryModule that is given this view; inject then fills regPresenter and
        // regBizPresenter.
        DaggerHistoryComponent.builder()
                .appComponent(((EhApplication)getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .historyModule(new HistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onSingleClick(View v) {

        // Clicks are dispatched by the button's current text, as set from showFuncBtn; text that
        // matches no case does nothing.
        TextView label = (TextView)v;

        switch (label.getText().toString()){

            case "支付":
                // The pay label only shows a message.
                showMsg("支付功能");
                break;
            case "退号":
            case "退约":
                // Both cancel labels open the confirm dialog, and the cancel request is sent only
                // from its confirm callback.
                RegCancelDialog.newInstance(new RegCancelDialog.OnSelectListener() {
                    @Override
                    public void OnConfirm() {
                        regBizPresenter.cancelReg(registerHistory);
                    }
                }).show(this);
                break;
        }
    }

    @Override
    public void destroy() {

    }

    //RegBizPresenter 实现类
    @Override
    public void showScheduleDialog(List<MultiItemEntity> scheduleDateList, AppConstant.IntentHosInfo hosInfo) {

    }

    @Override
    public void cancelSuccess() {
        // RegBizPresenter calls this after a cancel succeeds.
        showMsg("退约成功");
        // Result code needRefresh is returned to the caller that started this screen with request code
        // refreshData.
        setResult(AppConstant.ActResCode.needRefresh);
        finish();
    }
}

/*
 * Collects a hospital and a patient, then opens a payment screen chosen by the "state" argument,
 * passing those values in a Bundle. initData sets the patient to the name and ID-card number
 * stored in preferences, and FamilyMemberDialog can replace them. The hospital comes back from
 * ChoseHospitalActivity through onActivityResult. One Bundle, extras, is shared by the query
 * button, the toolbar menu and the hospital picker, so keys put by one path stay in it for the
 * others. initView must run before setListeners, which dereferences the views it finds.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.bean.FamilyListBean;
import com.prirator.medical.zhengjiang.ui.dialog.FamilyMemberDialog;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

public class MinePaymentActivity extends BaseActivity {

    /**
     * Set only by readArguments from the "state" key; the query button compares it with "1" and
     * "0".
     */
    private String payState;
    private RelativeLayout hospitalSelectLayout;
    private LinearLayout clickButton;
    private TextView buttonText;
    private TextView personText;
    /**
     * Reused across clicks and never cleared, so once a hospital has been picked the picker keys
     * "hospital" and "isCommunity" also travel to the payment screens.
     */
    private Bundle extras;
    private String hosName;
    private String patientName;
    private String idCardNumber;
    private TextView hospitalText;
    /**
     * Null until a hospital is returned; both the query button and the toolbar menu refuse to
     * navigate while it is null.
     */
    private String hosCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_payment;
    }

    @Override
    public void initView(View view) {
        extras = new Bundle();
        buttonText = findView(R.id.tv_btn_text);
        clickButton = findView(R.id.btn_click);
        personText = findView(R.id.tv_person);
        hospitalText = findView(R.id.tv_hospital);
        hospitalSelectLayout = findView(R.id.ll_select_hos);
    }

    @Override
    public void setListeners() {
        clickButton.setOnClickListener(this);
        personText.setOnClickListener(this);
        hospitalSelectLayout.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 100 is handled; request 1 is the one used when
        // ChoseHospitalActivity is opened below, and any other pair leaves the hospital unchanged.
        if (requestCode == 1 && resultCode == 100) {
            hosName = data.getStringExtra("hosName");
            hosCode = data.getStringExtra("hosCode");
            hospitalText.setText(hosName);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_click:
                // The four values are written before the null check, so they are already in extras
                // even when the toast stops navigation.
                extras.putString("hosCode", hosCode);
                extras.putString("hosName", hosName);
                extras.putString("name", patientName);
                extras.putString("idCardNumber", idCardNumber);
                if (hosCode == null) {
                    showToast("请选择医院");
                    return;
                }
                // "1" opens MyPaymentActivity and "0" opens PaymentInquiryActivity; any other
                // state opens nothing and shows no message.
                if (payState.equals("1")) {
                    startActivity(MyPaymentActivity.class, extras);
                } else if (payState.equals("0")) {
                    startActivity(PaymentInquiryActivity.class, extras);
                }
                break;
            case R.id.tv_person:
                // The stored patientFlow, or an empty string when none is stored, is passed to the
                // dialog together with "1".
                final String patientFlow = (String) PreferenceUtil.get("patientFlow", "");
                final FamilyMemberDialog dialog = new FamilyMemberDialog(this, patientFlow, "1");
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.show();
                // Picking a member or typing a name and card both replace patientName and
                // idCardNumber, update the label and call the inherited loadData before closing
                // the dialog; adding a member only opens AddMemberOfFamilyActivity.
                dialog.setListener(new FamilyMemberDialog.FamilyMemberListener() {
                    @Override
                    public void onMemberSelected(FamilyListBean.RecordBean record) {
                        patientName = record.getName();
                        idCardNumber = record.getIdcardNumber();
                        personText.setText(patientName);
                        MinePaymentActivity.this.loadData();
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onAddMember() {
                        openActivity(AddMemberOfFamilyActivity.class);
                        dialog.dismiss();
                    }

                    @Override
                    public void onManualInput(String patientName, String patientCard) {
                        MinePaymentActivity.this.patientName = patientName;
                        idCardNumber = patientCard;
                        personText.setText(patientName);
                        loadData();
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.ll_select_hos:
                extras.putString("hospital", "Payment");
                extras.putString("isCommunity","");
                // Request code 1 matches the check in onActivityResult.
                openActivityForResult(ChoseHospitalActivity.class, extras, 1);
                break;
        }
    }

    @Override
    public void initData(Context context) {
        buttonText.setText("查询");
        // Defaults to the account's own name and ID card, or to empty strings when nothing is
        // stored.
        patientName = (String) PreferenceUtil.get("UserName", "");
        idCardNumber = (String) PreferenceUtil.get("IdCardNumber", "");
        personText.setText(patientName);
    }

    @Override
    public void readArguments(Bundle extra) {
        payState = extra.getString("state");
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("待缴费查询");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartActivity(MinePaymentActivity.class);
            }
        });
        toolbarHelper.setMenuTitle("1", "缴费记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same checks and shared Bundle as the query button, but always opens
                // HistoryPaymentActivity whatever payState holds.
                extras.putString("hosCode",hosCode);
                extras.putString("hosName",hosName);
                extras.putString("name",patientName);
                extras.putString("idCardNumber",idCardNumber);
                if (hosCode == null) {
                    showToast("请选择医院");
                    return;
                }
                startActivity(HistoryPaymentActivity.class, extras);
            }
        }, R.color.light_blue, 0);
    }
}

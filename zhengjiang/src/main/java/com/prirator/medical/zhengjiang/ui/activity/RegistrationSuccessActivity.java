/*
 * Shows a completed reservation. readArguments parses the JSON string passed under "reserveCode"
 * into RegistrationSuccessBean. initData fills the hospital, department, doctor, title, time,
 * location and fee from its data. The person's name, id and phone come from saved preferences, and
 * the id and phone are masked. Back opens MainActivity, and the prompt text opens the notice
 * screen.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.bean.RegistrationSuccessBean;
import com.prirator.medical.zhengjiang.ui.MainActivity;
import com.prirator.medical.zhengjiang.utils.GsonUtils;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.StringFormatUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

public class RegistrationSuccessActivity extends BaseActivity {

    private LinearLayout iv_left;
    private TextView tv_title_name;
    private LinearLayout tv_right;

    private RegistrationSuccessBean registrationData;
    private TextView promptText;
    private TextView hosNameText;
    private TextView deptText;
    private TextView doctorText;
    private TextView titleText;
    private TextView adviseDateText;
    private TextView feeText;
    private TextView personText;
    private TextView idCardText;
    private TextView phoneText;
    private TextView validateText;
    private TextView takeTimeText;
    @Override
    public int getLayoutId() {
        return R.layout.activity_register_success;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void readArguments(Bundle intentExtras) {
        String reserveCode = intentExtras.getString("reserveCode");
        // initData calls getData on this result, so a null parse result makes initData throw.
        registrationData = GsonUtils.fromJson(reserveCode, RegistrationSuccessBean.class);
    }

    @Override
    public void initView(View mRootView) {
        iv_left = findView(R.id.iv_left);
        tv_title_name = findView(R.id.tv_title_name);
        tv_right = findView(R.id.tv_right);
        promptText = findView(R.id.tv_prompt);
        hosNameText = findView(R.id.tv_hospital);
        deptText = findView(R.id.tv_ke_shi);
        doctorText = findView(R.id.tv_doctor);
        titleText = findView(R.id.tv_zhi_wei);
        adviseDateText = findView(R.id.tv_date);
        TextView timeText = findView(R.id.tv_time);
        feeText = findView(R.id.tv_money);
        personText = findView(R.id.tv_person);
        idCardText = findView(R.id.tv_idcard);
        phoneText = findView(R.id.tv_phone);
        takeTimeText = findView(R.id.tv_take_time);
        validateText = findView(R.id.tv_validate);
    }

    @Override
    public void setListeners() {
        iv_left.setOnClickListener(this);
        promptText.setOnClickListener(this);
    }

    @Override
    public void initData(Context context) {
        // The person shown comes from preferences, not from the reservation data.
        String idCard = (String) PreferenceUtil.get("IdCardNumber", "");
        String phone = (String) PreferenceUtil.get("Phone", "");
        String userName = (String) PreferenceUtil.get("UserName", "");
        // The phone number is masked through StringFormatUtils before it is displayed.
        String hidePhone = StringFormatUtils.Companion.EncodePhone(phone);
        // Keeps the first 4 characters and everything from index 14 on. An 18-character number
        // shows 4 characters, 11 stars and the last 4. Anything shorter than 14 characters,
        // including the empty default, shows nothing.
        String hideIdCard = idCard.length() >= 14
                ? idCard.substring(0, 4) + "***********" + idCard.substring(14) : "";
        tv_title_name.setText("预约信息");
        // INVISIBLE hides the item but keeps its space in the title bar, unlike the GONE used on
        // the failure screen.
        tv_right.setVisibility(View.INVISIBLE);
        RegistrationSuccessBean.DataBean reservationInfo = registrationData.getData();
        hosNameText.setText(reservationInfo.getHosName());
        titleText.setText(reservationInfo.getPrincipalship());
        doctorText.setText(reservationInfo.getDocName());
        deptText.setText(reservationInfo.getDepName());
        adviseDateText.setText(reservationInfo.getAdviseTime());
        validateText.setText(reservationInfo.getDeptLocation());
        // Appends "前" to the fetch time returned by the server.
        takeTimeText.setText(reservationInfo.getFetchTime() + "前");
        personText.setText(userName);
        idCardText.setText(hideIdCard);
        phoneText.setText(hidePhone);
        // The fee is shown after the full-width yuan sign and a space.
        feeText.setText("￥ " + reservationInfo.getRegisterFee());
    }

    @Override
    protected void setupToolbar(ToolbarHelper mToolbarHelper) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                // Unlike RegistrationFailActivity, this does not call finish().
                startActivity(MainActivity.class);
                break;
            case R.id.tv_prompt:
                startActivity(KindlyReminderActivity.class);
                break;
            default:
                break;
        }
    }

}

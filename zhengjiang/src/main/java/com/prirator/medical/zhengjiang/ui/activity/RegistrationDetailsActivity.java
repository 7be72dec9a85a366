/*
 * Shows the registration-details layout under a toolbar with a back icon, a fixed title and no
 * data: readArguments, initData and setListeners are empty. The widgets are looked up in initView
 * and kept only as locals.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.ui.dialog.LoadingDialog;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Registration details screen. The view lookups below only bind widgets, so every field shows
 * whatever the layout itself contains.
 */
public class RegistrationDetailsActivity extends BaseActivity {

    /**
     * Only onDestroy reads this field, and it cancels the dialog when one has been set.
     */
    private LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_registration_details;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View mRootView) {
        // These are local variables, so no other method can reach these widgets after initView
        // returns.
        CircleImageView ivDoctorHead = findView(R.id.iv_doctor_head);
        TextView tvDoctorname = findView(R.id.tv_doctor_name);
        TextView tvKeShi = findView(R.id.tv_ke_shi);
        TextView tvHosptal = findView(R.id.tv_hospital);
        TextView tvRegistertime = findView(R.id.tv_register_time);
        TextView tvPayTime = findView(R.id.tv_pay_time);
        TextView tvOrderCode = findView(R.id.tv_order_code);
        TextView tvMoney = findView(R.id.tv_money);
        TextView tvName = findView(R.id.tv_name);
        TextView tvIdCard = findView(R.id.tv_id_card);
        TextView tvPhone = findView(R.id.tv_phone_numb);


    }

    @Override
    public void setListeners() {

    }

    @Override
    public void initData(Context context) {

    }

    @Override
    protected void setupToolbar(ToolbarHelper mToolbarHelper) {
        mToolbarHelper.setPic(R.mipmap.left);
        mToolbarHelper.setTitle("预约挂号详情");
        // The left toolbar icon leaves through goBack().
        mToolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    @Override
    public void readArguments(Bundle intentExtras) {

    }

    @Override
    public void widgetClick(View v) {
        // The only branch is default, so every click is ignored. A new click target needs a case
        // here and a listener registered in setListeners, which registers none yet.
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Calls the base class teardown first, then cancels any dialog so it is not left showing
        // over a destroyed activity.
        super.onDestroy();
        // The null check covers a screen where no loading dialog was ever created.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }
}

/*
 * Shows a family member's name, masked ID card and verification status, all taken from the
 * launching bundle, and offers either certification or an add button. When the status is "0", the
 * add button is hidden and the certification row opens CertificationActivity with the name and ID
 * card. Any other status shows the add button, which calls FamilyMemberPresenter.addMember with
 * the stored patientFlow and shows a loading dialog until onSuccess finishes the screen.
 * readArguments must run before initData, which reads the three bundle values.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.core.mvp.presenter.FamilyMemberPresenter;
import com.prirator.medical.core.mvp.view.FamilyMemberView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.utils.AppUtils;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

public class AddMemberOfFamilySuccessActivity extends BaseMvpActivity<FamilyMemberPresenter, FamilyMemberView> implements FamilyMemberView {
    private LinearLayout backButton, rightView, authLayout, confirmButton, showLayout;
    private TextView titleText, nameText, idCardText, authStatusText, buttonText;
    /**
     * authStatus, memberName and idCardNumber come from the launching bundle. patientFlow comes
     * from preferences and is empty when unset.
     */
    private String authStatus, memberName, idCardNumber, patientFlow;
    private Bundle bundle;
    private FamilyMemberPresenter memberPresenter;
    private Dialog loadingDialog;

    @Override
    public void readArguments(Bundle bundle) {
        authStatus = bundle.getString("authentication");
        memberName = bundle.getString("name");
        idCardNumber = bundle.getString("idCard");
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void initView(View view) {
        loadingDialog = AppUtils.getDialog(this, "加载中");
        patientFlow = (String) PreferenceUtil.get("patientFlow", "");
        memberPresenter = new FamilyMemberPresenter();
        // One bundle is reused for each certification launch, and its two keys are overwritten
        // every time.
        bundle = new Bundle();
        backButton = findView(R.id.iv_left);
        titleText = findView(R.id.tv_title_name);
        rightView = findView(R.id.tv_right);
        authStatusText = findView(R.id.tv_is_authentication);
        nameText = findView(R.id.tv_name);
        idCardText = findView(R.id.tv_id_card);
        authLayout = findView(R.id.ll_authentication);
        buttonText = findView(R.id.tv_btn_text);
        confirmButton = findView(R.id.btn_click);
        showLayout = findView(R.id.ll_is_show);
    }

    @Override
    public void setListeners() {
        backButton.setOnClickListener(this);
        authLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog if it is still up when the screen is destroyed. The null check covers
        // destruction before initView assigned it.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void onSuccess() {
        loadingDialog.dismiss();
        finish();
    }

    @Override
    public void widgetClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.btn_click:
                // Sends the bundle's name and ID card with fixed literal values for the other two
                // fields. The dialog opens after the call and is closed by onSuccess or
                // hideLoading.
                memberPresenter.addMember(patientFlow, idCardNumber, memberName, "123456", "123456");
                loadingDialog.show();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_authentication:
                bundle.putString("name", memberName);
                bundle.putString("idCard", idCardNumber);
                startActivity(CertificationActivity.class, bundle);
                break;
        }
    }

    @Override
    public FamilyMemberPresenter getPresenter() {
        return memberPresenter;
    }

    @Override
    public void initData(Context context) {
        titleText.setText("新增家庭成员");
        buttonText.setText("添加");
        rightView.setVisibility(View.GONE);
        // Mask the middle digits of the ID card number
        idCardText.setText(idCardNumber.substring(0, 4) + "***********" + idCardNumber.substring(14));
        nameText.setText(memberName);
        // Any status other than exactly "0", including null, takes the verified branch and marks
        // the certification row not clickable.
        if ("0".equals(authStatus)) {
            confirmButton.setVisibility(View.GONE);
            showLayout.setVisibility(View.VISIBLE);
            authStatusText.setText("未认证");
        }else {
            confirmButton.setVisibility(View.VISIBLE);
            showLayout.setVisibility(View.GONE);
            authStatusText.setText("已认证");
            authLayout.setClickable(false);
        }
    }

    @Override
    public void showError(String s) {
        // The loading dialog stays up here. Only onSuccess and hideLoading dismiss
        // it.
        showToast(s);
    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_member_of_family_success;
    }

    @Override
    public View getCustomView() {
        return null;
    }
}

/*
 * Form for adding a patient. The toolbar save action reads name, ID card and phone, checks them,
 * and sends them with the stored patientFlow to FamilyMemberPresenter.addMember while a loading
 * dialog is shown. onSuccess closes the dialog, shows a success toast and goes back, and showError
 * and hideLoading also close the dialog. initView creates all three presenters and attaches the
 * token and success presenters to this activity. getPresenter returns the member presenter.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.prirator.medical.core.mvp.presenter.FamilyMemberPresenter;
import com.prirator.medical.core.mvp.presenter.SuccessPresenter;
import com.prirator.medical.core.mvp.presenter.TokenPresenter;
import com.prirator.medical.core.mvp.view.FamilyMemberView;
import com.prirator.medical.core.mvp.view.SuccessCallback;
import com.prirator.medical.core.mvp.view.TokenCallback;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.TokenBean;
import com.prirator.medical.zhengjiang.utils.AppUtils;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

public class AddMemberOfFamilyActivity extends BaseMvpActivity<FamilyMemberPresenter, FamilyMemberView> implements FamilyMemberView, TokenCallback<TokenBean>, SuccessCallback {
    private EditText nameEdit, idCardEdit, phoneEdit;
    private String name, idCard, phone;
    /**
     * Created in initView, which must run before the toolbar save action calls addMember on it.
     */
    private FamilyMemberPresenter memberPresenter;
    private TokenPresenter tokenPresenter;
    private SuccessPresenter successPresenter;
    /**
     * Built once in initView and shared by every show and dismiss call in this class.
     */
    private Dialog loadingDialog;
    private String patientFlow;
    @Override
    public void initData(Context context) {
    }

    @Override
    public void initView(View view) {
        memberPresenter = new FamilyMemberPresenter();
        tokenPresenter = new TokenPresenter();
        successPresenter = new SuccessPresenter();
        tokenPresenter.attachView(this);
        successPresenter.attachView(this);
        loadingDialog = AppUtils.getDialog(this, "加载中");
        Bundle bundle = new Bundle();
        nameEdit = findView(R.id.et_name);
        idCardEdit = findView(R.id.et_id_card);
        phoneEdit = findView(R.id.et_phone);
    }

    @Override
    public void setListeners() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess() {
        // Runs when the add request succeeds. It closes the dialog opened on save before leaving
        // the screen.
        loadingDialog.dismiss();
        showToast("添加成功");
        goBack();
    }

    @Override
    public void widgetClick(View v) {
        int vId = v.getId();
        switch (vId) {
        }
    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    public FamilyMemberPresenter getPresenter() {
        return memberPresenter;
    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {
        helper.setPic(R.mipmap.left);
        helper.setTitle("添加就诊人");
        // Adds a toolbar menu item whose click runs the whole check-and-submit flow. The id
        // string, colour and float are passed straight to ToolbarHelper.
        helper.setMenuTitle("1", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = nameEdit.getText().toString().trim();
                idCard = idCardEdit.getText().toString().trim();
                phone = phoneEdit.getText().toString().trim();
                // Read again on each save, so a value stored after this screen opened is still
                // used. It is an empty string when unset.
                patientFlow = (String) PreferenceUtil.get("patientFlow", "");
                if (TextUtils.isEmpty(name)) {
                    showToast("请填写姓名");
                    return;
                }
                // Needs at least two Chinese characters, with middle dots allowed only between
                // them. For example, 张·三 passes, while 张, ·张三 and Latin letters fail.
                String regex = "^[\\u4e00-\\u9fa5]+([\\u4e00-\\u9fa5]|·)*[\\u4e00-\\u9fa5]+$";
                //匹配所有汉字和·（可能有）
                if (!name.matches(regex)) {
                    showToast("请填写正确姓名");
                    return;
                }
                // ID card and phone are checked only for emptiness, not format. Checks run in
                // order and stop at the first failing field, which shows its own toast.
                if (TextUtils.isEmpty(idCard)) {
                    showToast("请填写身份证号");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请填写手机号");
                    return;
                }
                // The dialog opens after the request starts. onSuccess, showError and hideLoading
                // each dismiss it.
                memberPresenter.addMember(patientFlow, idCard, name, phone, "1324");
                loadingDialog.show();
            }
        }, R.color.light_blue, 0.0F);
        // The toolbar back icon leaves the same way a successful save does.
        helper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    @Override
    public void showError(String s) {
        showToast(s);
        loadingDialog.dismiss();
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
    public int getLayoutId() {
        return R.layout.activity_add_member_of_family;
    }

    @Override
    public View getCustomView() {
        return null;
    }
}

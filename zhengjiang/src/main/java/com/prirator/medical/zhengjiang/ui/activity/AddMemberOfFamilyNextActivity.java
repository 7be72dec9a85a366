/*
 * Holds the verification step for a new family member. readArguments stores the ID card number
 * that initData later masks, so the bundle has to be read before initData runs. widgetClick
 * handles three views. The back arrow closes the screen, the confirm button shows a toast when no
 * code was typed, and the get-code text starts a VerificationCodeTextView countdown drawn on that
 * same text. onDestroy stops the latest countdown so it does not outlive the screen.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.ui.view.VerificationCodeTextView;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.lang.ref.WeakReference;

/**
 * Verification step for a new family member: shows the masked ID card and runs a 60-count timer on
 * the get-code button.
 */
public class AddMemberOfFamilyNextActivity extends BaseActivity {
    private LinearLayout backButton, rightView, confirmButton;
    private TextView titleText, buttonText, getCodeText, idCardText;
    private EditText codeEdit;
    private String idCardValue;
    private VerificationCodeTextView codeTimer;
    @Override
    public void readArguments(Bundle bundle) {
        String nameValue = bundle.getString("name");
        // A missing key yields null here, and initData then throws when it masks the value.
        idCardValue = bundle.getString("idCard");
    }

    /**
     * idCardValue must have at least 15 characters. The first four are kept, eleven stars follow,
     * and substring(14) adds the rest, so an 18-character number shows 4 characters, 11 stars,
     * then its last 4. A null or shorter value throws.
     */
    @Override
    public void initData(Context context) {
        titleText.setText("新增家庭成员");
        buttonText.setText("添加");
        rightView.setVisibility(View.GONE);
        // Mask the middle digits of the ID card number
        idCardText.setText(idCardValue.substring(0, 4) + "***********" + idCardValue.substring(14));
    }

    @Override
    public void initView(View view) {
        WeakReference<AddMemberOfFamilyNextActivity> wf = new WeakReference<>(this);
        Bundle bundle = new Bundle();
        backButton = findView(R.id.iv_left);
        titleText = findView(R.id.tv_title_name);
        rightView = findView(R.id.tv_right);
        buttonText = findView(R.id.tv_btn_text);
        confirmButton = findView(R.id.btn_click);
        TextView isAuthText = findView(R.id.tv_is_authentication);
        idCardText = findView(R.id.tv_id_card);
        TextView phoneText = findView(R.id.tv_phone);
        codeEdit = findView(R.id.et_validate_code);
        getCodeText = findView(R.id.tv_get_validate);
    }

    @Override
    public void setListeners() {
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        getCodeText.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // codeTimer stays null until the first code request. Stopping it keeps the countdown from
        // running after the screen is gone.
        if (codeTimer != null) {
            codeTimer.stopAnim();
        }
    }

    @Override
    public void widgetClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_click:
                // Trimming means a code of only spaces counts as empty and gets the toast.
                String codeValue = codeEdit.getText().toString().trim();
                if (codeValue.length() > 0) {

                }else {
                    showToast("请输入验证码");
                }
                break;
            case R.id.tv_get_validate:
                // Each press makes a new timer and replaces the field. onDestroy stops only the
                // most recent one.
                codeTimer = new VerificationCodeTextView(this);
                // 60 is the starting count passed to the timer before startAnim attaches it to
                // getCodeText.
                codeTimer.setCount(60);
                codeTimer.startAnim(getCodeText);
                break;
        }
    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_member_of_family_next;
    }

    @Override
    public View getCustomView() {
        return null;
    }
}

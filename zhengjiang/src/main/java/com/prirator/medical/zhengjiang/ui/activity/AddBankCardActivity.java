/*
 * Collects a bank card number for the user whose name is stored under the UserName preference, and
 * forwards both to AddBankCardNextActivity. initView finds the views, and initData fills in the
 * title and name and starts the button gray. The text watcher recolors the button as characters
 * are typed, and widgetClick checks the length before moving on. initData uses the views that
 * initView assigned, so initView has to run first.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.base.BaseApplication;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.lang.ref.WeakReference;

/***
 * 添加银行卡
 */
public class AddBankCardActivity extends BaseActivity
{

    private TextView nextButtonText;
    private TextView titleText, nameText;
    private LinearLayout leftBack, nextButton, rightLayout;
    private EditText bankNumberInput;
    /**
     * One Bundle is reused for every Next click; each click overwrites the bankNumb and userName
     * keys before starting the next screen.
     */
    private Bundle extras;
    /**
     * Kept in a field so the click handler can pass it along without reading preferences again.
     */
    private String userName;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public View getCustomView()
    {
        return null;
    }

    @Override
    public void initData(Context context)
    {

        titleText.setText("添加银行卡");
        nextButtonText.setText("下一步");
        rightLayout.setVisibility(View.GONE);
        // The button starts gray because the input is still empty; only the text watcher turns it
        // blue.
        nextButton.setBackground(BaseApplication.getApplication().getResources().getDrawable(R.drawable.button_background_gray));//设置背景
        nextButtonText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.black_9));//字体颜色
        userName = (String) PreferenceUtil.get("UserName", "");
        nameText.setText(userName);
    }

    @Override
    public void initView(View view)
    {
        extras = new Bundle();
        WeakReference<AddBankCardActivity> weak = new WeakReference<AddBankCardActivity>(AddBankCardActivity.this);
        leftBack = findView(R.id.iv_left);//返回
        titleText = findView(R.id.tv_title_name);//title
        rightLayout = findView(R.id.tv_right);
        nameText = findView(R.id.tv_name);
        bankNumberInput = findView(R.id.et_bank_numb );
        nextButtonText = findView(R.id.tv_btn_text);
        nextButton = findView(R.id.btn_click);
    }

    @Override
    public void setListeners()
    {
        leftBack.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        bankNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only changes colors: 4 or more trimmed characters turn the button blue, so
                // "1234" is blue and "123" is gray. The click works at either color, and the 16 to
                // 19 check in widgetClick is what decides.
                if (bankNumberInput.getText().toString().trim().length() >= 4){
                    nextButton.setBackground(BaseApplication.getApplication().getResources().getDrawable(R.drawable.button_background_blue));//设置背景
                    nextButtonText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.white));//字体颜色
                }else {
                    nextButton.setBackground(BaseApplication.getApplication().getResources().getDrawable(R.drawable.button_background_gray));//设置背景
                    nextButtonText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.black_9));//字体颜色
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void widgetClick(View v)
    {
        switch (v.getId()){
            case R.id.iv_left:
                // Back only finishes this screen; nothing typed is kept.
                finish();
                break;
            case R.id.btn_click:
                String bankNumb = bankNumberInput.getText().toString().trim();
                // Only 16 to 19 trimmed characters go on; anything else gets the toast.
                // trim() leaves inner spaces counted.
                if (bankNumb.length() >= 16 && bankNumb.length() <= 19){
                    // For example, a 16-character entry passes and is sent on, while a 15- or
                    // 20-character entry gets the toast.
                    extras.putString("bankNumb",bankNumb);
                    extras.putString("userName",userName);
                    startActivity(AddBankCardNextActivity.class,extras);
                }else {
                    showToast("请输入正确的银行卡号");
                }
                break;

        }
    }

    /**
     * No arguments are read here; the name comes from preferences instead.
     */
    @Override
    public void readArguments(Bundle bundle)
    {

    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper)
    {

    }
}

/*
 * Recharge screen where the amount is typed on the in-app KeyboardView instead of the system
 * keyboard. initView finds the views and calls setupInputMode to keep the soft keyboard from
 * showing. setListeners wires the keyboard keys to edit moneyInput, and a TextWatcher checks the
 * amount after every change to colour the next button and attach its click handler. With a
 * positive amount, the next button dismisses the keyboard and launches CodeViewActivity with that
 * amount as a float. Back closes an open keyboard first, and tapping the input field opens it.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.ui.adapter.KeyboardAdapter;
import com.prirator.medical.zhengjiang.ui.view.KeyboardView;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 充值界面.
 */

public class RechargeActivity extends BaseActivity {
    private LinearLayout backView;
    private TextView titleView;
    private LinearLayout rightView;
    private EditText moneyInput;
    private TextView bankView;
    private TextView nextButtonText;
    private LinearLayout nextButton;
    private List<String> keyboardDatas;
    private KeyboardView keyboardView;
    private LinearLayout clearButton;


    /**
     * On API 10 and below, TYPE_NULL on the field keeps the soft keyboard from opening. Newer
     * versions hide it for the window and call setShowSoftInputOnFocus(false) through reflection,
     * so focusing the field does not raise it. Any reflection failure is only printed, and the
     * screen carries on.
     */
    private void setupInputMode() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            moneyInput.setInputType(InputType.TYPE_NULL);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", new Class[]{boolean.class});
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(moneyInput, new Object[]{false});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }


    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void readArguments(Bundle arguments) {

    }

    @Override
    public void initData(Context context) {
        titleView.setText("充值");
        rightView.setVisibility(View.GONE);
        nextButtonText.setText("下一步");
        // The button starts gray, the same state the TextWatcher gives an empty field; this class
        // attaches no click listener to it until the amount is positive.
        nextButtonText.setTextColor(getResources().getColor(R.color.black_9));
        nextButton.setBackground(getResources().getDrawable(R.drawable.button_background_gray));
    }

    @Override
    public void initView(View view) {
        WeakReference<RechargeActivity> weakReference = new WeakReference<RechargeActivity>(this);
        backView = findView(R.id.iv_left);
        titleView = findView(R.id.tv_title_name);
        rightView = findView(R.id.tv_right);
        nextButtonText = findView(R.id.tv_btn_text);
        nextButton = findView(R.id.btn_click);
        bankView = findView(R.id.tv_bank);
        moneyInput = findView(R.id.et_money);
        // 输入框取到后再关闭系统软键盘
        setupInputMode();
        clearButton = findView(R.id.ll_clear);

        keyboardView = findView(R.id.keyboard_view);
        // keyboardDatas holds the key texts that the KeyboardView exposes; onKeyClick appends the
        // entry at the clicked position.
        keyboardDatas = keyboardView.getDatas();
    }

    @Override
    public void setListeners() {
        backView.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        moneyInput.setOnClickListener(this);
        bankView.setOnClickListener(this);
        moneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher reads the field again and trims it instead of using the s argument,
                // and an empty result goes to the gray branch. For example, "12" parses to 12.0,
                // which is above 0, and turns the button blue; "0" parses to 0.0 and turns it
                // gray.
                String string = moneyInput.getText().toString().trim();
                if(string.length() >0){
                    float money = Float.parseFloat(string);
                    if (money > 0) {
                        nextButtonText.setTextColor(getResources().getColor(R.color.white));
                        nextButton.setBackground(getResources().getDrawable(R.drawable.button_background_blue));
                        // Every positive change replaces the previous listener with a new one.
                        // setOnClickListener also makes the view clickable again after an earlier
                        // setClickable(false).
                        nextButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (keyboardView.isVisible()) {
                                    keyboardView.dismiss();
                                }
                                // The amount is read again at click time, so the value launched is
                                // the one shown at the moment of the click.
                                String text = moneyInput.getText().toString().trim();
                                float views = Float.parseFloat(text);
                                CodeViewActivity.launch(RechargeActivity.this, views);
                            }
                        });
                    } else {
                        // setClickable(false) stops clicks, but the last listener stays attached
                        // until a later positive amount replaces it.
                        nextButton.setClickable(false);
                        nextButtonText.setTextColor(getResources().getColor(R.color.black_9));
                        nextButton.setBackground(getResources().getDrawable(R.drawable.button_background_gray));
                    }
                }else{
                    nextButton.setClickable(false);
                    nextButtonText.setTextColor(getResources().getColor(R.color.black_9));
                    nextButton.setBackground(getResources().getDrawable(R.drawable.button_background_gray));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        keyboardView.setOnKeyBoardClickListener(new KeyboardAdapter.OnKeyboardClickListener() {
            @Override
            public void onDeleteClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Delete works on the trimmed text, removes its last character and puts the cursor
                // at the end; an empty field is left as it is.
                String s = moneyInput.getText().toString().trim();
                if (s.length() > 0) {
                    moneyInput.setText(s.substring(0, s.length() - 1));
                    moneyInput.setSelection(moneyInput.getText().length());
                }
            }

            @Override
            public void onKeyClick(View view, RecyclerView.ViewHolder holder, int position) {
                String s = null;
                // The key at position 9 is added at most once: it is skipped when its text already
                // appears in the field, and on an empty field it is preceded by "0".
                if (position == 9) {
                    s = moneyInput.getText().toString().trim();
                    if (!s.contains(keyboardDatas.get(position))) {
                        moneyInput.setText((s.length() == 0 ? "0" : "") + s + keyboardDatas.get(position));
                        moneyInput.setSelection(moneyInput.getText().length());
                    }
                } else {
                    s = moneyInput.getText().toString().trim();
                    // Every other key is ignored while the field is exactly "0". A field holding
                    // "0" stays "0" whatever other key is pressed, while "10" gets the key's text
                    // appended.
                    if (!"0".equals(s)) {
                        moneyInput.setText(moneyInput.getText().toString().trim() + keyboardDatas.get(position));
                        moneyInput.setSelection(moneyInput.getText().length());
                    }
                }
            }
        });


    }

    @Override
    public void onBackPressed() {
        // With the keyboard open, back only closes it; a second back then reaches super and leaves
        // the screen.
        if (keyboardView.isVisible()) {
            keyboardView.dismiss();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void widgetClick(View v) {
        int ids = v.getId();
        switch (ids) {
            case R.id.iv_left://返回
                finish();
                break;
            case R.id.et_money:
                // A tap on the field opens the in-app keyboard only when it is hidden, because
                // setupInputMode keeps the soft keyboard from showing.
                if (!keyboardView.isVisible()) {
                    keyboardView.show();
                }
                break;
            case R.id.ll_clear://清空输入框
                // Clearing the field fires the TextWatcher, which turns the next button gray
                // again.
                moneyInput.setText("");
                break;
        }
    }
}

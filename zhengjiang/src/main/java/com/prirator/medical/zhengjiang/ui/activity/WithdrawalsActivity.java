/*
 * Withdrawal screen: shows the balance stored under the preference "purseMoney" and takes an
 * amount from an in-app KeyboardView instead of the system keyboard. Each text change re-checks
 * the amount, and the confirm button turns blue and clickable only while the amount parses to a
 * number above zero. A confirm click hides the custom keyboard and passes the parsed float to
 * CodeViewActivity. initView must run before setListeners and initData, because both use the views
 * it looks up. The back key first dismisses the custom keyboard and only then leaves the screen.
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
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 类描述： 提现界面
 */
public class WithdrawalsActivity extends BaseActivity {


    private LinearLayout backLayout;
    private TextView titleText;
    private LinearLayout rightLayout;
    private TextView confirmText;
    private LinearLayout confirmLayout;
    private TextView bankText;

    private TextView moneyText;
    private TextView allText;
    private EditText moneyInput;
    private LinearLayout clearLayout;
    private List<String> keyList;
    private KeyboardView keyboardView;

    // Keeps the system keyboard hidden so that only the custom KeyboardView is used
    private void disableSoftInput(){
        // On API 10 and below, TYPE_NULL stops the system keyboard. Above that, the window hides
        // it, and setShowSoftInputOnFocus is called by reflection so that focusing the field does
        // not open it. A reflection failure is only printed, so the system keyboard could then
        // still appear on focus.
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            moneyInput.setInputType(InputType.TYPE_NULL);
        } else {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                // getMethod finds public methods only; if the method is absent,
                // NoSuchMethodException is caught below.
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(moneyInput, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawals;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View view) {
        backLayout = findView(R.id.iv_left);
        titleText = findView(R.id.tv_title_name);
        rightLayout = findView(R.id.tv_right);
        confirmText = findView(R.id.tv_btn_text);
        confirmLayout = findView(R.id.btn_click);
        bankText = findView(R.id.tv_bank);
        moneyText = findView(R.id.tv_money);
        allText = findView(R.id.tv_all);
        moneyInput = findView(R.id.et_money);
        backLayout = findView(R.id.iv_left);
        clearLayout = findView(R.id.ll_clear);

        keyboardView = findView(R.id.keyboard_view);
        // Key labels, indexed by the same position that onKeyClick receives.
        keyList = keyboardView.getDatas();
        // Needs moneyInput, so it must follow the findView calls above.
        disableSoftInput();

    }

    @Override
    public void setListeners() {
        // The activity itself is the listener for these views; widgetClick switches on the same
        // ids.
        backLayout.setOnClickListener(this);
        clearLayout.setOnClickListener(this);
        moneyInput.setOnClickListener(this);
        bankText.setOnClickListener(this);
        allText.setOnClickListener(this);

        moneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Setting the text in code also lands here, so keyboard presses, clear and "all"
                // all update the button. An empty text or a lone "." is skipped, because
                // Float.parseFloat throws on both. Examples: "0.5" enables the button, and "0" or
                // "0." leaves it gray.
                String currentInput = moneyInput.getText().toString().trim();
                if (currentInput.length() > 0 && !".".equals(currentInput)) {
                    if (Float.parseFloat(currentInput) > 0) {
                        confirmText.setTextColor(getResources().getColor(R.color.white));
                        confirmLayout.setBackground(getResources().getDrawable(R.drawable.button_background_blue));
                        // A new listener is attached on each qualifying change. setOnClickListener
                        // also makes the view clickable again after the setClickable(false) calls
                        // below.
                        confirmLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (keyboardView.isVisible()) {
                                    keyboardView.dismiss();
                                }
                                // The amount is parsed again from the current text at click time,
                                // not from the value that enabled the button.
                                float  moneyInputStr = Float.parseFloat(moneyInput.getText().toString().trim());

                                CodeViewActivity.launch(WithdrawalsActivity.this, moneyInputStr);

                            }
                        });

                    } else {
                        // The view stops taking clicks, but the last listener stays attached until
                        // a positive amount sets a new one.
                        confirmLayout.setClickable(false);
                        confirmText.setTextColor(getResources().getColor(R.color.black_9));
                        confirmLayout.setBackground(getResources().getDrawable(R.drawable.button_background_gray));
                    }

                } else {
                    confirmLayout.setClickable(false);
                    confirmText.setTextColor(getResources().getColor(R.color.black_9));
                    confirmLayout.setBackground(getResources().getDrawable(R.drawable.button_background_gray));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        keyboardView.setOnKeyBoardClickListener(new KeyboardAdapter.OnKeyboardClickListener() {
            @Override
            public void onDeleteClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Removes the last character and moves the cursor to the end; an empty field is
                // ignored.
                String currentInput = moneyInput.getText().toString().trim();
                if (currentInput.length() > 0) {
                    moneyInput.setText(currentInput.substring(0,currentInput.length()-1));
                    moneyInput.setSelection(moneyInput.getText().length());
                }
            }

            @Override
            public void onKeyClick(View view, RecyclerView.ViewHolder holder, int position) {
                // the key at position 9 may appear only once in the input
                if(position==9) {
                    String currentInput = moneyInput.getText().toString().trim();

                    // The check is against the key's label, so a second press is ignored once the
                    // text already contains it.
                    if (!currentInput.contains(keyList.get(position))) {
                        currentInput += keyList.get(position);
                        moneyInput.setText(currentInput);
                        moneyInput.setSelection(moneyInput.getText().length());
                    }
                }
                else
                {
                    // Other keys append their label unless the text is exactly "0". For example,
                    // "0" then a digit stays "0", so a leading zero can be followed only by the
                    // position 9 key or cleared.
                    if(!"0".equals(moneyInput.getText().toString().trim()))
                    {
                        moneyInput.setText(moneyInput.getText().toString().trim() + keyList.get(position));
                        moneyInput.setSelection(moneyInput.getText().length());
                    }
                }
            }
        });

    }
    @Override
    public void onBackPressed() {
        // An open custom keyboard is closed first; the next back press leaves the screen.
        if (keyboardView.isVisible()) {
            keyboardView.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {


            case R.id.iv_left:

                finish();
                break;
            case R.id.ll_clear:
                moneyInput.setText("");
                break;

            case R.id.tv_all:
                // Copies the displayed balance without its "￥" prefix, for example "￥12.5" to
                // "12.5", which then goes through the TextWatcher check.
                String re = moneyText.getText().toString().trim().replace("￥", "");

                moneyInput.setText(re);
                break;

            case R.id.et_money:
                // Tapping the field opens the custom keyboard, since the system one is suppressed.
                if (!keyboardView.isVisible()) {
                    keyboardView.show();
                }
                break;

        }
    }

    @Override
    public void initData(Context context) {

        titleText.setText("提现");
        rightLayout.setVisibility(View.GONE);
        confirmText.setText("提现");
        // Balance from preferences, defaulting to 0.0f, and shown as "￥" plus the float, for
        // example "￥12.5".
        float money = (float) PreferenceUtil.get("purseMoney",0.0f);
        moneyText.setText("￥" + money);
        // Starts gray with no click listener, so confirm does nothing until a positive amount is
        // entered.
        confirmText.setTextColor(getResources().getColor(R.color.black_9));
        confirmLayout.setBackground(getResources().getDrawable(R.drawable.button_background_gray));
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {

    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {

    }
}

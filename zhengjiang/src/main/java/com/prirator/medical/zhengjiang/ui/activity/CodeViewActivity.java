/*
 * Shows an amount and a password entry field driven by an in-app KeyboardView instead of the
 * system keyboard. start and launch pass the amount as a float "money" extra, which initData
 * displays. initView suppresses the system keyboard, the text selection menu and long-press on the
 * field. Keyboard taps append characters or remove the last one. When PayPsdInputView reports that
 * input is finished, the screen opens RechargeSuccessActivity and finishes. Back hides the custom
 * keyboard first if it is showing.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.ui.adapter.KeyboardAdapter;
import com.prirator.medical.zhengjiang.ui.view.KeyboardView;
import com.prirator.medical.zhengjiang.ui.view.PayPsdInputView;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.lang.reflect.Method;
import java.util.List;

public class CodeViewActivity extends BaseActivity {

    private TextView tvMoney;
    private PayPsdInputView psdInput;
    private KeyboardView keyboardView;
    private List<String> datas;

    public static void start(Activity fromActivity, float money) {
        Intent intent = new Intent(fromActivity, CodeViewActivity.class);
        intent.putExtra("money", money);
        fromActivity.startActivity(intent);
    }

    /**
     * Same as start; both entry points produce the same intent.
     */
    public static void launch(Activity fromActivity, float money) {
        start(fromActivity,money);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_code_view;
    }

    @Override
    public void initView(View view) {
        tvMoney = findView(R.id.tv_money);
        psdInput = findView(R.id.psd_input);
        keyboardView = findView(R.id.password_input);

        disableSoftKeyboard();
        setupPasswordInput();

        // Keyboard data is read once here and indexed by tap position in onKeyClick.
        datas = keyboardView.getDatas();
        // This callback replaces the equivalent one installed in setupPasswordInput; returning
        // false from onCreateActionMode stops the cut, copy and paste action mode from starting,
        // and setLongClickable(false) below also blocks long-press selection.
        psdInput.setCustomSelectionActionModeCallback(new AbsListView.MultiChoiceModeListener() {

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;

            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }

            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {

            }
        });
        psdInput.setLongClickable(false);
    }

    private void setupPasswordInput() {
        psdInput.setCustomSelectionActionModeCallback(new AbsListView.MultiChoiceModeListener() {

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }

            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {

            }
        });
        // Hidden because the field's text is only changed through setText from the custom
        // keyboard.
        psdInput.setCursorVisible(false); // 将光标隐藏
    }

    @Override
    public void setListeners() {
        psdInput.setOnClickListener(this);
        keyboardView.setOnKeyBoardClickListener(new KeyboardAdapter.OnKeyboardClickListener() {
            @Override
            public void onDeleteClick(View view, RecyclerView.ViewHolder holder, int position) {

                // 删除前先获取输入框的内容，判断长度后再进行删除字符操作
                String str = psdInput.getText().toString().trim();
                // On empty text nothing happens; otherwise the last character of the trimmed text
                // is dropped and the cursor is moved back to the end.
                if (str.length() > 0) {
                    psdInput.setText(str.substring(0, str.length() - 1));
                    // 光标重新定位
                    psdInput.setSelection(psdInput.getText().length());
                }
            }

            @Override
            public void onKeyClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Position 9 of the keyboard data is never appended and shows the toast instead;
                // any other position appends datas.get(position) to the trimmed text.
                if (position != 9) {
                    psdInput.setText(psdInput.getText().toString().trim() + datas.get(position));
                    psdInput.setSelection(psdInput.getText().length());
                } else {
                    showToast("密码只能为6位纯数字");
                }
            }
        });
        psdInput.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void inputFinished(String inputPsd) {
                // 输入完成后跳转充值成功页
                openRechargeSuccess("");
            }

            @Override
            public void onDifference(String oldPsd, String newPsd) {

            }

            @Override
            public void onEqual(String psd) {

            }
        });
    }

    private void disableSoftKeyboard() {
        // On API 10 or lower the field gets TYPE_NULL. Above that, the window hides the soft
        // keyboard and setShowSoftInputOnFocus(false) is called by reflection; if that call fails,
        // the stack trace is printed and only the window flag remains in effect.
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            psdInput.setInputType(InputType.TYPE_NULL);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(psdInput, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void openRechargeSuccess(String passWord) {
        openActivity(RechargeSuccessActivity.class);
        finish();
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public void onBackPressed() {
        // Back dismisses a visible keyboard instead of leaving the screen.
        if (keyboardView.isVisible()) {
            keyboardView.dismiss();
        } else
            super.onBackPressed();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.psd_input:
                // Tapping the field shows the keyboard only when it is hidden, so repeated taps do
                // not call show again.
                if (!keyboardView.isVisible()) {
                    keyboardView.show();
                }
                break;
        }
    }

    @Override
    public void initData(Context mContext) {
        // Without a "money" extra this shows "￥0.0"; a value of 12.5f shows "￥12.5".
        tvMoney.setText("￥" + getIntent().getFloatExtra("money",0f));
    }

    @Override
    public void readArguments(Bundle arguments) {

    }

    @Override
    public View getCustomView() {
        return null;
    }
}

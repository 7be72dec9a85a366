/*
 * Shows a wallet screen with a balance, recharge and withdraw actions and a help link, all drawn
 * by its own layout rather than the shared toolbar. initView binds nine views, setListeners points
 * five of them at this activity, and widgetClick maps each tapped id to finishing or to opening
 * another screen. initData fills the texts and writes a preference. setListeners and initData both
 * read fields that only initView sets, so initView must run before them.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

/**
 * Wallet screen. Its layout supplies its own title bar views (iv_left, tv_title_name, tv_right),
 * so setupToolbar stays empty.
 */
public class MinePurseActivity extends BaseActivity {

    private TextView titleText;
    private TextView detailLabel;
    private LinearLayout detailButton;
    private TextView actionText;
    private TextView moneyText;
    private LinearLayout rechargeButton;
    private LinearLayout backButton;
    private LinearLayout withdrawButton;
    private TextView questionText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_purse;
    }

    @Override
    public void initView(View view) {
        // The back, title and detail views come from this layout's own header, not from
        // ToolbarHelper.
        backButton = findView(R.id.iv_left);
        titleText = findView(R.id.tv_title_name);
        detailLabel = findView(R.id.tv_test);
        detailButton = findView(R.id.tv_right);
        moneyText = findView(R.id.tv_money);
        actionText = findView(R.id.tv_btn_text);
        rechargeButton = findView(R.id.btn_click);
        questionText = findView(R.id.tv_question);
        withdrawButton = findView(R.id.ll_check_out);
    }

    @Override
    public void setListeners() {
        // This activity is the listener for all five views, so every tap reaches widgetClick,
        // which tells them apart by view id.
        backButton.setOnClickListener(this);
        detailButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        questionText.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        // Any id other than these five falls through the switch and does nothing.
        switch (view.getId()){
            case R.id.iv_left:
                // The back view finishes this screen directly.
                finish();
                break;
            case R.id.tv_right:
                // The detail view opens the purse detail screen without extras.
                openActivity(PurseDetailActivity.class);
                break;
            case R.id.btn_click:  //充值
                openActivity(RechargeActivity.class);
                break;
            case R.id.tv_question:
                openActivity(QuestionActivity.class);
                break;
            case R.id.ll_check_out:  //提现
                openActivity(WithdrawalsActivity.class);
                break;
        }
    }

    @Override
    public void initData(Context context) {
        // These calls replace any text the layout sets, each time initData runs.
        titleText.setText("健康钱包");
        detailLabel.setText("明细");
        actionText.setText("充值");
        // The balance text is fixed at "0.00" and is not read from the purseMoney preference.
        moneyText.setText("0.00");
        // Writes the float 30 under purseMoney every time this screen initialises, replacing any
        // earlier value.
        PreferenceUtil.put("purseMoney",30f);
    }

    /**
     * No launch arguments are read, so any extras passed in are ignored.
     */
    @Override
    public void readArguments(Bundle extra) {

    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {

    }
}

/*
 * Shows the booking notice screen. initView creates the QueryPromptPresenter and binds the text
 * and list views. initData fills the text with styled HTML and the list with fixed headings
 * through TextListAdapter. loadData asks the presenter for prompts with the argument "2"; the
 * reply is delivered to showRules, and the loading, error and empty callbacks leave the screen
 * unchanged, so only the fixed content from initData is shown.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prirator.medical.core.mvp.presenter.QueryPromptPresenter;
import com.prirator.medical.core.mvp.view.QueryPromptView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.QueryPromptBean;
import com.prirator.medical.zhengjiang.ui.adapter.TextListAdapter;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 *Describe: 预约须知界面
 */

public class KindlyReminderActivity extends BaseMvpActivity<QueryPromptPresenter, QueryPromptView> implements QueryPromptView<QueryPromptBean> {
    /**
     * Booking notice screen: a fixed intro sentence above a fixed list of topic headings.
     */
    private QueryPromptPresenter presenter;

    private TextView contentText;
    private ListView listView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_kindly_reminder;
    }

    /**
     * presenter is assigned only in initView, so this call needs initView to have run first or it
     * throws NullPointerException.
     */
    @Override
    public void loadData() {
        presenter.getQueryPrompt("2");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String errMsg) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void restoreStatus() {

    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void showRules(QueryPromptBean promptBean) {

    }

    @Override
    public void initView(View view) {
        // getPresenter returns this same instance, so the base class and loadData share one
        // presenter.
        presenter = new QueryPromptPresenter();
        contentText = findView(R.id.tv);
        listView = findView(R.id.lv);
    }

    @Override
    public void initData(Context mContext) {
        //设置文字内容
        contentText.setText(Html.fromHtml("<font color='#077fec'>健康镇江预约挂号服务平台</font>为注册会员提供预约挂号服务，注册会员可以预约本平台提供的<font color='#077fec'>医生号源。</font>"));
        // The nine headings are fixed and shown in this order; they do not come from queryPrompt.
        List<String> promptList = new ArrayList<>();
        promptList.add("注册方法");
        promptList.add("预约时限");
        promptList.add("放号时间");
        promptList.add("缴费方法");
        promptList.add("取号方法");
        promptList.add("预约次数限制");
        promptList.add("取消预约");
        promptList.add("违约");
        promptList.add("12320防诈骗、防黄牛提示");

        // The adapter receives the context passed to initData and the headings in insertion order,
        // one row per string.
        TextListAdapter textListAdapter = new TextListAdapter(mContext, promptList);
        listView.setAdapter(textListAdapter);
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    public void widgetClick(View v) {
        // The switch has no cases, so a click routed here changes nothing.
        switch (v.getId()) {

        }
    }

    @Override
    public QueryPromptPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        // The toolbar gets the left mipmap icon and the title 预约须知; the click listener below makes
        // that icon act as back.
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("预约须知");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back leaves through goBack from the base class.
                goBack();
            }
        });
    }
}

/*
 * Shows the answer to one question as formatted text. readArguments keeps infoFlow and infoTitle:
 * the title becomes the title text in initData, and infoFlow goes to QuestionDetailPresenter in
 * loadData together with a fixed "0". Results return through showLoading, showError, showEmpty and
 * showDetail, which set a LoadDataLayout status with contentView as the content, while
 * restoreStatus reapplies the current status. readArguments must therefore run before initData and
 * loadData, and initView must run before loadData because it creates the presenter. The back
 * view's click reaches widgetClick, which finishes the screen.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.core.mvp.presenter.QuestionDetailPresenter;
import com.prirator.medical.core.mvp.view.QuestionDetailView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.QuestionDetailBean;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.ganxin.library.LoadDataLayout;

public class QuestionDetailActivity extends BaseMvpActivity<QuestionDetailPresenter, QuestionDetailView> implements QuestionDetailView<QuestionDetailBean> {
    private QuestionDetailPresenter presenter;

    private LinearLayout backView;
    private TextView titleView;
    private LinearLayout rightView;
    private TextView contentView;
    private String infoFlow;
    private String infoTitle;
    private LoadDataLayout loadLayout;

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_datail;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void readArguments(Bundle arguments) {
        // Both values come from the launching Bundle; a missing key leaves its field null, and
        // that null is later passed to setText or to the presenter.
        infoFlow = arguments.getString("infoFlow");
        infoTitle = arguments.getString("infoTitle");
    }

    @Override
    public void initData(Context context) {
        titleView.setText(infoTitle);
        // INVISIBLE keeps the right view's space in the title bar while hiding it.
        rightView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initView(View view) {
        // The presenter is created here, so loadData depends on initView having run first.
        presenter = new QuestionDetailPresenter();
        backView = findView(R.id.iv_left);
        titleView = findView(R.id.tv_title_name);
        rightView = findView(R.id.tv_right);
        contentView = findView(R.id.tv_detail);
        loadLayout = findView(R.id.load_status);

    }

    @Override
    public void setListeners() {
        backView.setOnClickListener(this);
        // Whenever this callback fires, status LOADING is applied to the content view before loadData()
        // asks again. loadStatus is not read.
        loadLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int loadStatus) {
                loadLayout.setStatus(LoadDataLayout.LOADING, contentView);
                loadData();
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_left:
                // Only the back view's id is handled; it finishes the activity.
                finish();
                break;
        }
    }

    @Override
    public void loadData() {
        // The second argument is always the literal "0", on the first load and on every reload.
        presenter.getQuestionDetail(infoFlow, "0");
    }

    @Override
    public void showError(String message) {
        // The message goes to loadLayout before status ERROR is applied.
        loadLayout.setErrorText(message);
        loadLayout.setStatus(LoadDataLayout.ERROR, contentView);
    }

    @Override
    public void showEmpty() {
        loadLayout.setStatus(LoadDataLayout.EMPTY, contentView);
    }

    @Override
    public QuestionDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading() {
        loadLayout.setStatus(LoadDataLayout.LOADING, contentView);
    }

    @Override
    public void restoreStatus() {
        // 状态: 10 加载中, 11 成功, 12 无数据, 13 出错
        int loadStatus = loadLayout.getStatus();
        // Statuses SUCCESS, EMPTY and ERROR are reapplied as they stand; any other value becomes LOADING.
        if(loadStatus == LoadDataLayout.EMPTY){
            loadLayout.setStatus(LoadDataLayout.EMPTY,contentView);
        }else if(loadStatus == LoadDataLayout.ERROR){
            loadLayout.setStatus(LoadDataLayout.ERROR,contentView);
        }else if(loadStatus == LoadDataLayout.SUCCESS){
            loadLayout.setStatus(LoadDataLayout.SUCCESS,contentView);
        }else{
            loadLayout.setStatus(LoadDataLayout.LOADING,contentView);
        }
    }

    @Override
    public void showDetail(QuestionDetailBean data) {
        QuestionDetailBean.DataBean dataBean = data.getData();
        // A missing data object means no data, EMPTY. A present one counts as SUCCESS whatever
        // its content, even an empty string.
        if(dataBean!=null){
            String infoContent = dataBean.getInfoContent();
            //将返回的html字符串转为可显示的文本
            Spanned span=Html.fromHtml(infoContent);
            contentView.setText(span);
            loadLayout.setStatus(LoadDataLayout.SUCCESS,contentView);
        }else{
            loadLayout.setStatus(LoadDataLayout.EMPTY,contentView);
        }

    }
}

/*
 * Shows the booking rules. The rules are requested through QueryPromptPresenter with argument "1",
 * and the first returned record's title and HTML content are shown. A LoadDataLayout switches
 * contentLayout between LOADING, SUCCESS, EMPTY and ERROR as the request progresses. loadData is
 * the one place that issues the request, and the retry listener calls it again. The screen uses
 * its own title row (back button, title, hidden right slot) instead of the toolbar helper, whose
 * setup is left empty.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.core.mvp.presenter.QueryPromptPresenter;
import com.prirator.medical.core.mvp.view.QueryPromptView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.QueryPromptBean;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.ganxin.library.LoadDataLayout;

import java.util.List;

/**
 * 预约规则
 */
public class ReservationRulesActivity extends BaseMvpActivity<QueryPromptPresenter, QueryPromptView> implements QueryPromptView<QueryPromptBean> {

    /**
     * The back control in the screen's own title row. widgetClick finishes the activity on it.
     */
    private LinearLayout leftLayout;
    private TextView promptTitleText;
    private TextView promptContentText;
    private TextView titleText;
    /**
     * The right slot of the title row. It is hidden in initData.
     */
    private LinearLayout rightLayout;
    /**
     * Created in initView and handed to the base class through getPresenter.
     */
    private QueryPromptPresenter presenter;
    /**
     * Every setStatus call passes contentLayout, so this layout always decides whether the rules
     * content or a status view is shown.
     */
    private LoadDataLayout loadDataLayout;
    private LinearLayout contentLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_resveration_rules;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View view) {
        presenter = new QueryPromptPresenter();
        leftLayout = findView(R.id.iv_left);
        titleText = findView(R.id.tv_title_name);
        rightLayout = findView(R.id.tv_right);
        promptTitleText = findView(R.id.tv_title);
        promptContentText = findView(R.id.tv_content);
        loadDataLayout = findView(R.id.load_status);
        contentLayout = findView(R.id.ll_is_show);
    }

    @Override
    public void setListeners() {
        leftLayout.setOnClickListener(this);
        // Retry from the status layout first sets status LOADING, the same one showLoading uses, and
        // then requests the rules again.
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view,int pos) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING,contentLayout);
                loadData();
            }
        });
    }

    @Override
    public void initData(Context savedInstanceState) {
        titleText.setText("预约规则");
        // INVISIBLE hides the right slot but keeps its space in the title row.
        rightLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void readArguments(Bundle bundle) {
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                // Back closes only this screen with finish.
                finish();
                break;
        }
    }

    @Override
    public QueryPromptPresenter getPresenter() {
        return presenter;
    }


    @Override
    public void showLoading() {
        // LOADING is set here and by the retry listener, so a retry looks the same as the first
        // load.
        loadDataLayout.setStatus(LoadDataLayout.LOADING,contentLayout);
    }

    @Override
    public void showError(String message) {
        // The message is set before switching to status ERROR.
        loadDataLayout.setErrorText(message);
        loadDataLayout.setStatus(LoadDataLayout.ERROR,contentLayout);
    }

    @Override
    public void showEmpty() {
        loadDataLayout.setStatus(LoadDataLayout.EMPTY,contentLayout);
    }

    @Override
    public void restoreStatus() {
        // Re-applies the status last set. SUCCESS, EMPTY and ERROR are the values used by showRules,
        // showEmpty and showError, and any other value falls back to LOADING.
        int status = loadDataLayout.getStatus();
        if(status == LoadDataLayout.EMPTY){
            loadDataLayout.setStatus(LoadDataLayout.EMPTY,contentLayout);
        }else if(status == LoadDataLayout.ERROR){
            loadDataLayout.setStatus(LoadDataLayout.ERROR,contentLayout);
        }else if(status == LoadDataLayout.SUCCESS){
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS,contentLayout);
        }else{
            loadDataLayout.setStatus(LoadDataLayout.LOADING,contentLayout);
        }
    }

    @Override
    public void loadData() {
        // The single request point, reused by the retry listener. The argument "1" is passed as
        // is.
        presenter.getQueryPrompt("1");
    }

    @Override
    public void showRules(QueryPromptBean rulesBean) {
        List<QueryPromptBean.RecordBean> record = rulesBean.getRecord();
        // Only the first record is shown. A null or empty list gives status EMPTY, the same as
        // showEmpty.
        if(record != null && record.size() > 0){
            // Only the first record is read. For example, three records show just record 0's title
            // and content.
            QueryPromptBean.RecordBean promptData = record.get(0);
            String promptTitle = promptData.getPromptTitle();
            promptTitleText.setText(promptTitle);
            String promptContent = promptData.getPromptContent();
            // The content is parsed with Html.fromHtml, so markup in it renders as formatting
            // rather than as raw tags.
            promptContentText.setText(Html.fromHtml(promptContent));
            // SUCCESS is set only after both texts are filled, so the content never appears half
            // populated.
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS,contentLayout);
        }else{
            loadDataLayout.setStatus(LoadDataLayout.EMPTY,contentLayout);
        }
    }
}

/*
 * Shows the common questions in an ExpandableListView. initView creates the QuestionPresenter and
 * finds the views, initData sets the title, and loadData asks the presenter for the questions with
 * no arguments. Results come back through showLoading, showError, showEmpty and showQuestions, and
 * each of them sets a LoadDataLayout status with questionList as the content view. restoreStatus
 * reapplies the current status, and the reload listener starts the load again. The back view's
 * click reaches widgetClick, which finishes the activity.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.core.mvp.presenter.QuestionPresenter;
import com.prirator.medical.core.mvp.view.QuestionView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.QuestionBean;
import com.prirator.medical.zhengjiang.ui.adapter.QuestionAdapter;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.ganxin.library.LoadDataLayout;

import java.util.List;

public class QuestionActivity extends BaseMvpActivity<QuestionPresenter, QuestionView> implements QuestionView<QuestionBean> {
    private QuestionPresenter presenter;
    private LinearLayout backView;
    private TextView titleView;
    private LinearLayout rightView;
    private ExpandableListView questionList;
    private LoadDataLayout loadLayout;

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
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
        titleView.setText("常见问题");
        // INVISIBLE hides the right view but keeps its space in the title bar, unlike the GONE
        // used on the purse and recharge screens.
        rightView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initView(View view) {
        // The presenter is built here, so loadData and getPresenter only have it once initView has
        // run.
        presenter = new QuestionPresenter();
        backView = findView(R.id.iv_left);
        titleView = findView(R.id.tv_title_name);
        rightView = findView(R.id.tv_right);
        questionList = findView(R.id.question);
        loadLayout = findView(R.id.load_status);
    }

    @Override
    public void setListeners() {
        backView.setOnClickListener(this);
        // Whenever this callback fires, status LOADING is applied to the list before loadData() asks
        // again. The loadStatus argument is ignored.
        loadLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int loadStatus) {
                loadLayout.setStatus(LoadDataLayout.LOADING, questionList);
                loadData();
            }
        });

    }

    @Override
    public void widgetClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_left:
                // Only the back view's id is handled here.
                finish();
                break;
        }
    }

    @Override
    public void loadData() {
        presenter.getQuestions();
    }

    @Override
    public void showError(String message) {
        // The error text is handed to loadLayout first, and then the ERROR status is applied over
        // the list.
        loadLayout.setErrorText(message);
        loadLayout.setStatus(LoadDataLayout.ERROR, questionList);
    }

    @Override
    public void showEmpty() {
        loadLayout.setStatus(LoadDataLayout.EMPTY, questionList);
    }

    @Override
    public QuestionPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading() {
        loadLayout.setStatus(LoadDataLayout.LOADING, questionList);
    }

    @Override
    public void restoreStatus() {
        // 状态: 10 加载中, 11 成功, 12 无数据, 13 出错
        int loadStatus = loadLayout.getStatus();
        // Statuses SUCCESS, EMPTY and ERROR are reapplied unchanged; anything else becomes LOADING.
        if (loadStatus == LoadDataLayout.EMPTY) {
            loadLayout.setStatus(LoadDataLayout.EMPTY, questionList);
        } else if (loadStatus == LoadDataLayout.ERROR) {
            loadLayout.setStatus(LoadDataLayout.ERROR, questionList);
        } else if (loadStatus == LoadDataLayout.SUCCESS) {
            loadLayout.setStatus(LoadDataLayout.SUCCESS, questionList);
        } else {
            loadLayout.setStatus(LoadDataLayout.LOADING, questionList);
        }
    }

    @Override
    public void showQuestions(QuestionBean data) {
        List<QuestionBean.RecordBean> list = data.getRecord();
        // Only a null record list means no data, EMPTY. An empty non-null list still reaches the
        // adapter and shows as SUCCESS.
        if(list != null){
            // Each successful answer builds a new QuestionAdapter over the returned records, and
            // it replaces any adapter set earlier.
            QuestionAdapter adapter = new QuestionAdapter(this, list);
            questionList.setAdapter(adapter);
            loadLayout.setStatus(LoadDataLayout.SUCCESS, questionList);
        }else{
            loadLayout.setStatus(LoadDataLayout.EMPTY, questionList);
        }

    }
}

/*
 * Shows a questionnaire form whose title bar comes from the layout itself, because setupToolbar
 * sets nothing. initView finds the views, and setListeners registers the back icon and three radio
 * buttons with this activity. widgetClick then reacts by id: the back icon finishes the screen,
 * and the radio choices show or hide the details section ll_is_show. initData only sets the title
 * and right-hand label texts.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

public class SmokeQuestionnaireActivity extends BaseActivity {
    private LinearLayout smoke_details_layout;
    private RadioButton rb_smoke;
    private LinearLayout back;
    private TextView title_name;
    private TextView test;
    private RadioButton rb_quit_smoking;
    private RadioButton rb_never;
    @Override
    public int getLayoutId() {
        return R.layout.activity_smoke_questionnaire;
    }

    @Override
    public void readArguments(Bundle arguments) {

    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public void initView(View rootView) {
        back = findView(R.id.iv_left);
        title_name = findView(R.id.tv_title_name);
        test = findView(R.id.tv_test);
        LinearLayout tv_right = findView(R.id.tv_right);
        rb_never = findView(R.id.rb_never);
        rb_quit_smoking = findView(R.id.rb_quit_smoking);
         rb_smoke = findView(R.id.rb_smoke);
        EditText et_smoke_numb = findView(R.id.et_smoke_numb);
        EditText et_smoke_old = findView(R.id.et_smoke_old);
        EditText et_quit_smoke_old = findView(R.id.et_quit_smoke_old);
        smoke_details_layout = findView(R.id.ll_is_show);
    }

    @Override
    public void setListeners() {
        back.setOnClickListener(this);
        rb_never.setOnClickListener(this);
        rb_quit_smoking.setOnClickListener(this);
        rb_smoke.setOnClickListener(this);
    }

    @Override
    public void initData(Context context) {

        // test and title_name are assigned in initView, so these calls need initView to have run
        // first.
        test.setText("保存");
        title_name.setText("基本健康特征");
    }

    @Override
    public void widgetClick(View v) {

        // rb_smoke and rb_quit_smoking both make the details section visible, while rb_never hides
        // it with GONE so it takes no layout space. The section's visibility follows the last
        // radio button tapped.
        switch (v.getId()) {
            case R.id.rb_smoke:
                smoke_details_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_left:
                finish();
               break;
            case R.id.rb_never:
                smoke_details_layout.setVisibility(View.GONE);
                break;
            case R.id.rb_quit_smoking:
                smoke_details_layout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public View getCustomView() {
        return null;
    }

}

/*
 * Shows one notice or article from the values in its launch bundle. readArguments stores the
 * title, author, date, read count, HTML content and a type flag. setupToolbar picks the screen
 * title from the type flag, and initData fills each view, putting a placeholder where a value is
 * missing.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.utils.DateUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

/**
 * 预约公告详情
 */
public class OrderNoticeActivity extends BaseActivity {

    private TextView titleView;
    private TextView authorView;
    private TextView dateView;
    private TextView readNumView;
    private TextView contentView;

    private String author;
    private String readNum;
    private String infoTitle;
    private String infoContent;
    private String createDateTime;
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_notice_layout;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void readArguments(Bundle bundle) {

        author = bundle.getString("author");
        readNum = bundle.getString("readNum");
        infoTitle = bundle.getString("infoTitle");
        infoContent = bundle.getString("infoContent");
        createDateTime = bundle.getString("createDateTime");
        type = bundle.getString("type");
    }

    @Override
    public void initView(View rootView) {
        titleView = findView(R.id.mTitle);
        authorView = findView(R.id.mAuthor);
        dateView = findView(R.id.mDate);
        readNumView = findView(R.id.readNumber);
        contentView = findView(R.id.mContent);

    }

    @Override
    public void setListeners() {
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        // A type of "1" gives the booking-notice title and any other value gives the article
        // title; type must be present in the bundle, since equals is called on it.
        if (type.equals("1")){
            toolbarHelper.setTitle("预约公告");
        }else{
            toolbarHelper.setTitle("文章详情");
        }
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initData(Context context) {
        // TextUtils.isEmpty treats null and empty alike, so a missing title shows the placeholder
        // text instead.
        titleView.setText(TextUtils.isEmpty(infoTitle) ? "暂无" : infoTitle);
        authorView.setText(TextUtils.isEmpty(author) ? "发布人：暂无" : "发布人：" + author);
        // The date string is passed through DateUtil.restructsDateString only when present;
        // otherwise the label shows the placeholder.
        dateView.setText(TextUtils.isEmpty(createDateTime) ? "发布日期：暂无" : "发布日期："+DateUtil.restructsDateString(createDateTime));
        readNumView.setText(TextUtils.isEmpty(readNum) ? "浏览：暂无" : "浏览：" + readNum);
        // Content is parsed as HTML, so its tags become styled spans in the view; the placeholder
        // goes through the same parser.
        Spanned spanned = Html.fromHtml(!TextUtils.isEmpty(infoContent) ? infoContent : "暂无");
        contentView.setText(spanned);
    }
}

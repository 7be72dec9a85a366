/*
 * Builds a help screen whose toolbar shows a left icon, which returns through goBack, and a
 * feedback title. initView finds the feedback row, setListeners registers this activity as the
 * row's click listener, and widgetClick opens the feedback screen when that row's id arrives.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.ui.view.MyWebView;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

/**
 * Help screen whose only click target is rl_feed_back, which opens FeedBackActivity.
 */
public class HelperActivity extends BaseActivity {

	private RelativeLayout feedBackLayout;

	@Override
	protected void setupToolbar(ToolbarHelper toolbarHelper) {
		toolbarHelper.setPic(R.mipmap.left);
		toolbarHelper.setTitle("意见反馈");
		// The toolbar's left icon returns through goBack.
		toolbarHelper.setOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_helper;
	}

	@Override
	public View getCustomView() {
		return null;
	}

	@Override
	public void initView(View view) {
		feedBackLayout = findView(R.id.rl_feed_back);
		MyWebView webView = findView(R.id.wb);
	}

	@Override
	public void widgetClick(View v) {
		// Any id other than rl_feed_back matches no case and does nothing.
		switch (v.getId()) {
		case R.id.rl_feed_back:
			openActivity(FeedBackActivity.class);
			break;
		}
	}

	@Override
	public void setListeners() {
		// feedBackLayout is assigned in initView, so calling this before initView throws a
		// NullPointerException.
		feedBackLayout.setOnClickListener(this);
	}

	@Override
	public void readArguments(Bundle bd) {

	}

	@Override
	public void initData(Context cx) {

	}

}

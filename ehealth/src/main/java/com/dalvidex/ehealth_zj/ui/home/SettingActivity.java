/*
 * Settings screen that shows the logout and password-reset entries only when AccountPresenter
 * reports a logged-in user, plus about-us and contact-us entries. initInjector fills
 * accountPresenter through the Dagger component, and initData reads it. Logout and reset go
 * through onSingleClick, while the other two entries subscribe to click streams directly.
 */
package com.dalvidex.ehealth_zj.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.account.v.PwdResetActivity;
import com.dalvidex.ehealth_zj.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_zj.ui.home.di.DaggerMainComponent;
import com.dalvidex.ehealth_zj.ui.home.di.MainModule;

import javax.inject.Inject;

/**
 * 设置
 */
public class SettingActivity extends BaseToolBarActivity
{
	@Inject
	AccountPresenter accountPresenter;

	View logoutBtn;
	View pwdResetBtn;

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_setting;
	}

	@Override
	protected void initInjector()
	{
		super.initInjector();
		// Builds the component from the application-wide AppComponent and this activity's module.
		// accountPresenter stays null until inject runs.
		DaggerMainComponent.builder()
				.appComponent(((EhApplication) getApplication()).getAppComponent())
				.activityModule(super.getActivityModule())
				.mainModule(new MainModule())
				.build()
				.inject(this);
	}

	@Override
	protected void bindView(Bundle savedInstanceState)
	{
		logoutBtn = findView(R.id.setting_logout_btn);
		pwdResetBtn = findView(R.id.setting_pwd_reset_btn);

		bindClickEvent(logoutBtn);					// 退出登录
		bindClickEvent(pwdResetBtn);				// 重置密码

		bindClickEventOb(findView(R.id.setting_about_us_btn))
				.subscribe(aVoid -> showMsg("敬请期待"));						// 关于我们

		bindClickEventOb(findView(R.id.setting_contact_us_btn))
				.subscribe(aVoid ->
				{ // 联系我们
					// ACTION_DIAL only opens the dialer with the number filled in, so no call
					// permission is needed.
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
					startActivity(intent);
				});
	}

	@Override
	protected void initData()
	{
		logoutBtn.setVisibility(accountPresenter.isLogin() ? View.VISIBLE : View.GONE); 	// 退出登录
		// Same result as the line above with the test written inverted: both buttons show only
		// when logged in.
		pwdResetBtn.setVisibility(!accountPresenter.isLogin() ? View.GONE : View.VISIBLE);
	}

	@Override
	public void destroy()
	{

	}

	@Override
	protected String getTitleTx()
	{
		setTitleInCenter();				// 设为居中
		return "设置";
	}

	@Override
	protected void onSingleClick(View v)
	{
		switch (v.getId())
		{
			case R.id.setting_pwd_reset_btn:
				startAct(PwdResetActivity.class);
				break;

			case R.id.setting_logout_btn:
				doLogout();
				break;
		}
	}

	private void doLogout()
	{
		// Clears every WebView cookie before the account logout. CookieSyncManager has to be
		// created before getInstance is called on it.
		CookieSyncManager.createInstance(this);
		CookieSyncManager.getInstance().startSync();
		CookieManager.getInstance().removeAllCookie();
		CookieSyncManager.getInstance().stopSync();

		accountPresenter.logout();
		// The result code lets the activity that started this screen detect the logout once this
		// one finishes.
		setResult(AppConstant.ActResCode.logout_suc);		// 退出登录的结果码
		finish();
	}

}

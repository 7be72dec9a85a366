/*
 * Groups the MVP interfaces for the home screens. MainView switches tabs. Each presenter is tied
 * to its view type through BasePresenter and also carries the account operations of
 * AccountContract.IAccountPresenter. The views receive the data the presenters produce.
 */
package com.dalvidex.ehealth_zj.ui.home;

import com.dalvidex.ehealth_lib.base.BasePresenter;
import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_zj.ui.account.AccountContract;

import java.util.Map;

public interface MainContract
{
	interface MainView
	{
		void switchTab(int position);
	}

	interface IHomePresenter extends BasePresenter<HomeView>,
			AccountContract.IAccountPresenter
	{
		void loadRecommendHosList(String[] hosCodes);

		void checkTask();

		Map<String, Boolean> funcShowMap(Hos hos);
	}

	interface IMinePresenter extends BasePresenter<MineView>,
			AccountContract.IAccountPresenter
	{
		void initUserInfo();
	}


	interface HomeView extends BaseView
	{
		void upDateRecommendHosView(Hos hos);
	}

	interface DiscoveryView extends BaseView
	{
	}

	interface MineView extends BaseView
	{
		void updateUserView(int accountType, String name, String tel);
	}
}

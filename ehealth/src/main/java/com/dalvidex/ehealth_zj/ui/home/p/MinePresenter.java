/*
 * Fills the profile area of the view from the current login state and forwards logout to the
 * inherited account logic. The view is set through the injected attachView, and detachView
 * disposes the lifecycle tasks held by the shared repository.
 */
package com.dalvidex.ehealth_zj.ui.home.p;

import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.home.MainContract;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class MinePresenter extends AccountPresenter implements MainContract.IMinePresenter {

    private MainContract.MineView mView;

    private Retrofit retrofit;
    private TasksRepository tasksRepository;
    private AppConfig appConfig;

    @Inject
    public MinePresenter(Retrofit retrofit, TasksRepository tasksRepository, AppConfig appConfig, UserMgt userMgt) {
        super(userMgt);
        this.retrofit = retrofit;
        this.tasksRepository = tasksRepository;
        this.appConfig = appConfig;
    }

    @Override
    @Inject
    public void attachView(MainContract.MineView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        tasksRepository.disposeByLifecycle();
    }

    @Override
    public void logout() {
        super.logout();
    }

    @Override
    public void initUserInfo() {
        // When logged in, the icon follows the user's sex and the name and phone number are shown;
        // otherwise a login icon and two fixed prompt strings take their place.
        if (isLogin()) {
            UserLogin user = getCurUser();
            mView.updateUserView(
                    user.isMale() ? R.mipmap.ic_male : R.mipmap.ic_female,
                    user.getName(),
                    user.getPhoneNumber());
        } else {
            mView.updateUserView(R.mipmap.ic_login, "您还未登录", "登录健康镇江，享受健康之旅！");
        }
    }
}

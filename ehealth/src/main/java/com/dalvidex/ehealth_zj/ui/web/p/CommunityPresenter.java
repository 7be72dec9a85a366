/*
 * Presenter for the community web screen. It reuses WebPresenter's config and login JSON and keeps
 * its own view reference, which injection supplies through attachView.
 */
package com.dalvidex.ehealth_zj.ui.web.p;

import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_zj.ui.web.WebContract;

import javax.inject.Inject;

public class CommunityPresenter extends WebPresenter<WebContract.CommunityView> implements WebContract.ICommunityPresenter {

    private TasksRepository tasksRepository;
    private AppConfig appConfig;

    private WebContract.CommunityView mView;

    @Inject
    public CommunityPresenter(UserMgt userMgt, TasksRepository tasksRepository, AppConfig appConfig) {
        super(userMgt, tasksRepository, appConfig);
        this.tasksRepository = tasksRepository;
        this.appConfig = appConfig;
    }


    @Override
    @Inject
    public void attachView(WebContract.CommunityView view) {
        mView = view;
    }

    /**
     * Disposes the work the repository tracks for this lifecycle.
     */
    @Override
    public void detachView() {
        tasksRepository.disposeByLifecycle();
    }


}

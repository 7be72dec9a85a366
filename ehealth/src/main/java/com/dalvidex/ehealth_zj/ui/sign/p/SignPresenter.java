/*
 * Presenter for the sign view, built on WebPresenter. The constructor passes its three
 * dependencies to the parent and keeps its own references to the repository and config. The view
 * arrives through the injected attachView, and detachView disposes the repository's lifecycle
 * tasks.
 */
package com.dalvidex.ehealth_zj.ui.sign.p;

import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_zj.ui.sign.SignContract;
import com.dalvidex.ehealth_zj.ui.web.p.WebPresenter;

import javax.inject.Inject;

public class SignPresenter extends WebPresenter<SignContract.SignView> implements SignContract.ISignPresenter
{
    private TasksRepository tasksRepository;
    private AppConfig appConfig;
    private SignContract.SignView mView;

    @Inject
    public SignPresenter(UserMgt userMgt,TasksRepository tasksRepository, AppConfig appConfig)
    {
        super(userMgt, tasksRepository, appConfig);
        this.tasksRepository = tasksRepository;
        this.appConfig = appConfig;
    }

    /**
     * Marked for method injection, so it runs right after construction, when
     * SignPresenter_MembersInjector supplies the view.
     */
    @Inject
    @Override
    public void attachView(SignContract.SignView view)
    {
        mView = view;
    }

    @Override
    public void detachView()
    {
        tasksRepository.disposeByLifecycle();
    }

}

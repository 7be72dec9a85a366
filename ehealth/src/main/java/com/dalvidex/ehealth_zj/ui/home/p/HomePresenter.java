/*
 * Drives the home screen: it reports a background task's outcome through progress and message
 * calls on the view, looks up recommended hospitals by code one at a time, and exposes which
 * functions a hospital shows. The view arrives through attachView after construction, so every
 * view call needs attachView to have run first. The task repository is shared between checkTask,
 * which registers subscriptions on it, and detachView, which disposes them.
 */
package com.dalvidex.ehealth_zj.ui.home.p;

import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.HosMgt;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_lib.model.hosdata.HosDao;
import com.dalvidex.ehealth_lib.task.RxBus;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.home.MainContract;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Subscription;

public class HomePresenter extends AccountPresenter implements MainContract.IHomePresenter {

    private MainContract.HomeView mView;

    private TasksRepository tasksRepository;
    private RxBus rxBus;

    private HosMgt hosMgt;
    private HosParamMgt hosParamMgt;

    @Inject
    public HomePresenter(TasksRepository tasksRepository, RxBus rxBus, HosMgt hosMgt, HosParamMgt hosParamMgt, UserMgt userMgt) {
        super(userMgt);
        this.tasksRepository = tasksRepository;
        this.rxBus = rxBus;
        this.hosMgt = hosMgt;
        this.hosParamMgt = hosParamMgt;
    }

    /**
     * Marked for injection, so the members injector calls it with the provided view right after
     * the constructor; until then mView is null.
     */
    @Override
    @Inject
    public void attachView(MainContract.HomeView view) {
        mView = view;
    }

    @Override
    public void checkTask() {
        boolean runTask = tasksRepository.checkBgTask();
        // Only while a background task is running does it show progress and wait for the outcome;
        // otherwise the view is left untouched.
        if (runTask) {
            mView.showProgress();
            final Subscription eventSub = rxBus.subscribeEventSticky(HspsDataSource.EventType.class, "HspsDataSource", ((receivedEvent) -> {
                HspsDataSource.EventType event = (HspsDataSource.EventType) receivedEvent;
                switch (event) {
                    case success:
                        mView.showMsg("更新成功");
                        break;
                }
                // Runs for every received event, so progress is hidden whether or not the event
                // was success.
                mView.hideProgress();
            }));
            // The subscription goes to the same repository that detachView disposes through
            // disposeByLifecycle.
            tasksRepository.addLifeCycleTask(eventSub);
        }
    }

    @Override
    public void loadRecommendHosList(String[] hosArray) {
        if (hosArray != null) {
            // Each code gets its own query and view update, in array order; a null array does
            // nothing.
            for (String code : hosArray) {
                QueryBuilder<Hos> qb = hosMgt.getQueryBuilder()
                        .where(HosDao.Properties.HospitalCode.eq(code));
                Hos hos = hosMgt.queryOneBy(qb);
                mView.upDateRecommendHosView(hos);
            }
        }
    }

    @Override
    public Map<String, Boolean> funcShowMap(Hos hos) {
        return hos.funcShowMap(this.hosParamMgt);
    }

    @Override
    public void detachView() {
        tasksRepository.disposeByLifecycle();
    }
}

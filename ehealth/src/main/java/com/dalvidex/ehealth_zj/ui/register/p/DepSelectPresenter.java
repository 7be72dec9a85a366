/*
 * Loads a hospital's department list from the server and filters it locally by a search key for
 * the department-selection view. fetchDepList calls the HosInfoApi at a URL taken from
 * HspsDataSource, caches the returned body in depList and pushes it to the view. doFilter then
 * runs the pinyin and substring matching from FilterPresenter over that cached list. Each request
 * subscription is registered with the TasksRepository so that detachView can dispose of them
 * together. attachView must run first, because fetchDepList and doFilter both write to mView.
 */
package com.dalvidex.ehealth_zj.ui.register.p;

import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncHandler;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.hosdata.Dep;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_zj.ui.register.RegisterContract;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

public class DepSelectPresenter extends FilterPresenter<Dep> implements RegisterContract.IDepSelectPresenter{
    RegisterContract.DepSelectView mView;
    private Retrofit retrofit;
    private TasksRepository tasksRepository;
    private HspsDataSource hspsDataSource;
    /**
     * Holds the last fetched list and is null until the first response arrives. Until then
     * doFilter passes null along, which gives null for a non-empty key.
     */
    private List<Dep> depList;

    @Inject
    public DepSelectPresenter(Retrofit retrofit, TasksRepository tasksRepository, HspsDataSource hspsDataSource) {
        this.tasksRepository = tasksRepository;
        this.hspsDataSource = hspsDataSource; 
        this.retrofit = retrofit;
    }

    @Override
    public void bindSubscription(Subscription subscribe) {
        tasksRepository.addLifeCycleTask(subscribe);
    }

    @Override
    public void fetchDepList(String hosCode) {
        Subscription depSub = Async.start(retrofit.create(BaseApi.HosInfoApi.class).searchDeptmentInfoNew(
                hspsDataSource.baseUrl("searchDeptmentInfoNew"),
                new Dep.QueryParam(hosCode)), new AsyncHandler<Response<TBody<List<Dep>>>,
                BaseView>() {
            @Override
            public void onNext(Response<TBody<List<Dep>>> tBodyResponse) {
                // Caches the body for later filtering and shows it in one expression.
                mView.refreshDepView(depList = tBodyResponse.getRspData().getBody());
            }
        } );
        tasksRepository.addLifeCycleTask(depSub);
    }

    @Override
    protected String getConditionStr(Dep dep) {
        // Name and speciality are joined with no separator, so a key can match either part or run
        // across the join.
        return dep.getDepartmentName()+ dep.getSpeciality();
    }

    @Override
    public void doFilter(String key) {
        mView.refreshDepView(super.getFilterData(depList, key));
    }

    @Override
    @Inject
    public void attachView(RegisterContract.DepSelectView view) {
        mView = view;
    }


    @Override
    public void detachView() {
        // Disposes of the lifecycle tasks, which include the department request added in
        // fetchDepList.
        tasksRepository.disposeByLifecycle();
    }
}

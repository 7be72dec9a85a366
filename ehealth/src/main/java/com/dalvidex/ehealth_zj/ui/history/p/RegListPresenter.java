/*
 * Loads the current user's registration history for one list screen and hands it to the view. The
 * injected RegHisActivity.Type chooses the query type, SpHelper supplies the area code, and the
 * inherited user state supplies the ID number and session ID. Both failure paths, a response code
 * other than 1 and an error in the call, still call refreshHistoryView with null, so the view is
 * refreshed whatever the outcome. The subscription is kept in tasksRepository so detachView can
 * dispose it.
 */
package com.dalvidex.ehealth_zj.ui.history.p;

import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncHandler;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.history.RegisterHistory;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_zj.ui.history.HistoryContract;
import com.dalvidex.ehealth_zj.ui.history.v.RegHisActivity;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

public class RegListPresenter extends RegPresenter implements HistoryContract.IRegListPresenter {

    private Retrofit retrofit;
    private TasksRepository tasksRepository;
    private HistoryContract.RegListView mView;
    private HspsDataSource hspsDataSource;
    /**
     * Fixed when the presenter is built; it selects the query type in fetchRegData.
     */
    private RegHisActivity.Type type;
    private SpHelper spHelper;

    /**
     * userMgt and hosParamMgt go to RegPresenter; the view arrives afterwards through attachView.
     */
    @Inject
    public RegListPresenter(Retrofit retrofit, TasksRepository tasksRepository, HspsDataSource hspsDataSource, UserMgt userMgt, RegHisActivity.Type type, SpHelper spHelper, HosParamMgt hosParamMgt) {
        super(userMgt, hosParamMgt);
        this.retrofit = retrofit;
        this.tasksRepository = tasksRepository;
        this.hspsDataSource = hspsDataSource;
        this.spHelper = spHelper;
        this.type = type;
    }


    @Override
    public void fetchRegData() {
        // Case 待就诊 maps to 预约记录和今日挂号 and case 历史挂号 maps to 所有历史记录; a Type constant not listed
        // leaves reqType null, and that null goes into the query as it is.
        RegisterHistory.QueryParam.Type reqType = null;
        switch (type) {
            case 待就诊:
                reqType = RegisterHistory.QueryParam.Type.预约记录和今日挂号;
                break;
            case 历史挂号:
                reqType = RegisterHistory.QueryParam.Type.所有历史记录;
                break;
        }
        // Progress is shown before the request starts; every outcome below ends in
        // refreshHistoryView.
        mView.showProgress();
        Subscription hisSub = Async.start(
                retrofit.create(BaseApi.HistoryApi.class)
                        .searchUserRegisterInfo(
                                hspsDataSource.baseUrl("searchUserRegisterInfo")
                                , new RegisterHistory.QueryParam(
                                        ""
                                        , getCurUser().getIdNo()
                                        , ""
                                        , reqType
                                        , ""
                                        , spHelper.getCurAreaCode()
                                        , getCurUser().getSessionId()
                                ))
                , new AsyncHandler<Response<TBody<List<RegisterHistory>>>, BaseView>(mView) {
                    @Override
                    public void onNext(Response<TBody<List<RegisterHistory>>> tBodyResponse) {
                        // Code 1 passes the body's list through; any other code shows the server
                        // message and then clears the list with null.
                        if (tBodyResponse.getRspCode() == 1) {
                            mView.refreshHistoryView(tBodyResponse.getRspData().getBody());
                        } else {
                            mView.showMsg(tBodyResponse.getRspMsg());
                            mView.refreshHistoryView(null);
                        }
                    }

                    // Runs the base error handling first, then refreshes with null, so an error in
                    // the call updates the view just as a rejected response does.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.refreshHistoryView(null);
                    }
                }
        );
        // Registered so detachView disposes it if the screen closes first.
        tasksRepository.addLifeCycleTask(hisSub);
    }


    @Override
    @Inject
    public void attachView(HistoryContract.RegListView view) {
        mView = view;
    }


    /**
     * Has tasksRepository dispose the history request registered by fetchRegData.
     */
    @Override
    public void detachView() {
        tasksRepository.disposeByLifecycle();
    }

}

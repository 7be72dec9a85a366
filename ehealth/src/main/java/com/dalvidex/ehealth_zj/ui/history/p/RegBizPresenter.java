/*
 * Presenter for actions on one past registration record. It queries the record's department or
 * expert schedule to offer a booking dialog, and it sends a cancellation whose endpoint depends on
 * the record's type. Each request is a Retrofit call whose URL comes from hspsDataSource.baseUrl
 * with the endpoint name. The call is started through Async.start and its subscription is handed
 * to tasksRepository so detachView can dispose it. The view is set only by attachView, which the
 * members injector calls right after construction, so every response handler relies on that call
 * coming before any fetch or cancel. The user's ID number and session ID come from getCurUser in
 * the inherited AccountPresenter.
 */
package com.dalvidex.ehealth_zj.ui.history.p;

import android.text.TextUtils;

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncHandler;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.history.RegisterCancel;
import com.dalvidex.ehealth_lib.model.history.RegisterHistory;
import com.dalvidex.ehealth_lib.model.history.ReserveCancel;
import com.dalvidex.ehealth_lib.model.schedule.DepSchedule;
import com.dalvidex.ehealth_lib.model.schedule.Expert;
import com.dalvidex.ehealth_lib.model.schedule.helper.DepScheduleHelper;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.history.HistoryContract;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscription;

public class RegBizPresenter extends AccountPresenter implements HistoryContract.IRegBizPresenter {

    private Retrofit retrofit;
    private TasksRepository tasksRepository;
    /**
     * Assigned only in attachView and read inside the response callbacks, so it must be attached
     * before fetchScheduleData or cancelReg is called.
     */
    private HistoryContract.RegBizView mView;
    private HspsDataSource hspsDataSource;

    /**
     * Receives only collaborators; mView is still null when this returns and is filled in later by
     * member injection.
     */
    @Inject
    public RegBizPresenter(UserMgt userMgt, Retrofit retrofit, TasksRepository tasksRepository, HspsDataSource hspsDataSource) {
        super(userMgt);
        this.retrofit = retrofit;
        this.tasksRepository = tasksRepository;
        this.hspsDataSource = hspsDataSource;
    }

    /**
     * Copies hospital and department identity from the record into hosInfo for the dialog. It then
     * requests the schedule for that hospital, department and the record's expert ID, along with
     * the current user's ID number.
     */
    @Override
    public void fetchScheduleData(RegisterHistory registerHistory) {
        final AppConstant.IntentHosInfo hosInfo = new AppConstant.IntentHosInfo();
        hosInfo
                .sethCode(registerHistory.getHospitalCode())
                .sethName(registerHistory.getHospitalName())
                .setdId(registerHistory.getDepartmentId())
                .setdName(registerHistory.getDepartmentName())
        ;

        // The same expert ID goes into the query and, through TextUtils.isEmpty, decides later
        // whether the expert list or the plain department schedules are shown; null or empty means
        // a department record.
        final String expertId = registerHistory.getExpertId();
        Subscription scheduleSub = Async.start(
                retrofit.create(BaseApi.HosInfoApi.class)
                        .searchSchedue(
                                hspsDataSource.baseUrl("searchSchedue")
                                , new DepSchedule.QueryParam(
                                        registerHistory.getHospitalCode()
                                        , registerHistory.getDepartmentId()
                                        , expertId
                                        , getCurUser().getIdNo()))
                , new AsyncHandler<Response<DepSchedule>, BaseView>() {
                    @Override
                    public void onNext(Response<DepSchedule> depScheduleResponse) {
                        // Any response code other than 1 is a failure: the server message is shown
                        // and no dialog opens.
                        if (depScheduleResponse.getRspCode() != 1) {
                            mView.showMsg(depScheduleResponse.getRspMsg());
                            return;
                        }
                        DepSchedule depScheduleData = depScheduleResponse.getRspData();
                        loadScheduleData(depScheduleData, !(TextUtils.isEmpty(expertId)), hosInfo);
                    }
                }
        );
        // Registered so detachView can dispose the request if the screen goes away before the
        // reply.
        tasksRepository.addLifeCycleTask(scheduleSub);
    }

    /**
     * Picks the Expert whose schedules fill the dialog. For an expert record it takes element 0 of
     * the expert body, so if three experts come back only the first is shown. For a department
     * record it wraps the department schedules in a new Expert with a fixed display name. A null
     * body, or a null or empty expert list, leaves expert null, and a message is shown instead.
     */
    private void loadScheduleData(DepSchedule depScheduleData, boolean isExpert, AppConstant.IntentHosInfo hosInfo) {
        Expert expert = null;
        if (depScheduleData != null) {
            if (isExpert) {
                List<Expert> expertBody = depScheduleData.getExpertBody();
                if (expertBody != null && !expertBody.isEmpty())
                    expert = expertBody.get(0);
            } else {
                expert = new Expert(depScheduleData.getSchedules());
                expert.setExpertName("\u666e\u901a\u95e8\u8bca");
            }
        }
        if (expert == null) {
            mView.showMsg("\u8be5\u533b\u751f\u6682\u65e0\u6392\u73ed");
            return;
        }
        // Converts the chosen expert's raw schedules into MultiItemEntity rows for the dialog
        // list.
        List<MultiItemEntity> schedules = DepScheduleHelper.showSchedules(expert.getSchedules());
        // The expert name joins the hospital and department fields already in hosInfo, so the
        // dialog gets them all in one object.
        hosInfo.seteName(expert.getExpertName());
        mView.showScheduleDialog(schedules, hosInfo);
    }


    /**
     * Shows progress, then maps the record's type ID to a RegisterHistory.Type and builds the
     * matching cancel request. If getShowType returns null, or the type is neither handled case,
     * no request is sent.
     */
    @Override
    public void cancelReg(RegisterHistory registerHistory) {
        mView.showProgress();
        RegisterHistory.Type regType = RegisterHistory.Type.getShowType(registerHistory.getTypeId());
        if (regType != null) {
            Observable<Response> cancelOb = null;
            switch (regType) {
                // For case 预约 the reservation-cancel endpoint gets the hospital code, card number
                // and card type, the user's ID number, the register flow number, the reservation
                // source and the session ID.
                case 预约:
                    cancelOb = retrofit.create(BaseApi.HistoryApi.class)
                            .preRegisterCancel(hspsDataSource.baseUrl("preRegisterCancel"),
                                    new ReserveCancel.QueryParam(
                                            registerHistory.getHospitalCode()
                                            , registerHistory.getCardNo()
                                            , registerHistory.getCardNoType()
                                            , ""
                                            , getCurUser().getIdNo()
                                            , registerHistory.getRegisterFlow()
                                            , registerHistory.getReservationFrom()
                                            , getCurUser().getSessionId()
                                    ));
                    break;
                // For case 挂号 the refund endpoint needs only the hospital code, the register flow
                // number and the session ID.
                case 挂号:
                    cancelOb = retrofit.create(BaseApi.HistoryApi.class)
                            .refundregister(hspsDataSource.baseUrl("refundregister"),
                                    new RegisterCancel.QueryParam(
                                            registerHistory.getHospitalCode()
                                            , registerHistory.getRegisterFlow()
                                            , getCurUser().getSessionId()
                                    ));
                    break;
                default:
                    break;
            }
            // cancelOb is still null after the default branch, so nothing is started or tracked.
            if (cancelOb != null) {
                Subscription cancelSub = Async.start(
                        cancelOb
                        , new AsyncHandler<Response, BaseView>(mView) {
                            @Override
                            public void onNext(Response response) {
                                // Only response code 1 triggers cancelSuccess; any other code
                                // produces no view callback in this method.
                                if (response.getRspCode() == 1) {
                                    mView.cancelSuccess();
                                }
                            }
                        }
                );
                // Tracked in the same way as the schedule request so detachView covers it too.
                tasksRepository.addLifeCycleTask(cancelSub);
            }
        }
    }

    @Override
    public void payReg(RegisterHistory registerHistory) {

    }


    @Override
    @Inject
    public void attachView(HistoryContract.RegBizView view) {
        mView = view;
    }

    /**
     * Has tasksRepository dispose the subscriptions that fetchScheduleData and cancelReg
     * registered through addLifeCycleTask.
     */
    @Override
    public void detachView() {
        tasksRepository.disposeByLifecycle();
    }

}

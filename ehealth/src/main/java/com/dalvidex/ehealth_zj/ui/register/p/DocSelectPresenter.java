/*
 * Fetches a department's doctor schedule for the signed-in user and drives the doctor-selection
 * view. fetchDocList stores the response in depScheduleData, calls filterScheduleByDate(null) and
 * feeds the clinic dates to the calendar. On error it clears the data and sends nulls the same
 * way. filterScheduleByDate later reads depScheduleData, while loadScheduleByDate works only on
 * the list passed to it. Payment support is read from the hospital's function map. Subscriptions
 * are disposed of in detachView, and attachView must come first because most methods use mView.
 */
package com.dalvidex.ehealth_zj.ui.register.p;

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity;
import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncHandler;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_lib.model.schedule.ClinicDate;
import com.dalvidex.ehealth_lib.model.schedule.DepSchedule;
import com.dalvidex.ehealth_lib.model.schedule.Expert;
import com.dalvidex.ehealth_lib.model.schedule.Schedule;
import com.dalvidex.ehealth_lib.model.schedule.helper.DepScheduleHelper;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.DateUtil;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.register.RegisterContract;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

public class DocSelectPresenter extends AccountPresenter implements RegisterContract.IDocSelectPresenter{
    private RegisterContract.DocSelectView mView;
    private TasksRepository tasksRepository;
    private HspsDataSource hspsDataSource;
    private HosParamMgt hosParamMgt;

    private Retrofit retrofit;
    /**
     * Holds the last schedule response. It is null before the first fetch and after an error, and
     * filterScheduleByDate then blanks both lists.
     */
    private DepSchedule depScheduleData;

    @Inject
    public DocSelectPresenter(Retrofit retrofit, TasksRepository tasksRepository, HspsDataSource hspsDataSource,
            UserMgt userMgt, HosParamMgt hosParamMgt
    ) {
        super(userMgt);
        this.retrofit = retrofit;
        this.tasksRepository = tasksRepository;
        this.hspsDataSource = hspsDataSource; 
        this.hosParamMgt = hosParamMgt; 
    }

    @Override
    public boolean isSupportPay(String hosCode) {
        // Only the hospital code is set on this Hos before its function map is read.
        Hos hos = new Hos();
        hos.setHospitalCode(hosCode);
        // The map's Boolean for key "0003" is unboxed, so a missing key throws
        // NullPointerException.
        return hos.funcShowMap(hosParamMgt).get("0003");
    }

    @Override
    public void fetchDocList(String hosCode, String depId) {
        mView.showProgress();
        // The query carries the hospital code, the department id, an empty third field and the
        // current user's ID number.
        Subscription scheduleSub = Async.start(retrofit.create(BaseApi.HosInfoApi
                .class).searchSchedue(hspsDataSource.baseUrl("searchSchedue"),
                new DepSchedule.QueryParam(hosCode, depId, "",
                        getCurUser().getIdNo())),
                new AsyncHandler<Response<DepSchedule>, BaseView>(mView) {
                    @Override
                    public void onNext(
                            Response<DepSchedule> depScheduleResponse) {
                        depScheduleData = depScheduleResponse.getRspData();
                        // Refreshes the doctor and general lists with a null date before the user
                        // picks a day in the calendar.
                        filterScheduleByDate(null);
                        // A null response or a null time body sends null to the calendar.
                        mView.updateCalendarView(strToDateList(depScheduleData != null ? depScheduleData.getTimeBody() : null));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base handler runs first, and then the state is reset so that no
                        // schedule from an earlier request is left on screen.
                        super.onError(throwable);
                        depScheduleData = null;
                        filterScheduleByDate(null);
                        mView.updateCalendarView(null);
                    }
                });
        tasksRepository.addLifeCycleTask(scheduleSub);
    }

    /**
     * Turns each ClinicDate string into a Date with the yyyy-MM-dd pattern, keeping the order.
     * Null input gives null, and an empty list gives an empty list.
     */
    private List<Date> strToDateList(List<ClinicDate>  dateStrList) {
        List<Date> dateList = null;
        if (dateStrList != null) {
            dateList = new ArrayList<>();
            for (int i = 0; i < dateStrList.size(); i++) {
                dateList.add(DateUtil.getDateByFormat(dateStrList.get(i).getClinicDate(), "yyyy-MM-dd"));
            }
        }
        return dateList;
    }

    @Override
    public void filterScheduleByDate(Date selectedDate) {
        if (depScheduleData == null) {
            mView.refreshGeneralView(null);
            mView.refreshDocView(null);
        } else {
            // Formats the date with the same pattern strToDateList parses, so it can be compared
            // with the schedule's date strings.
            String date = DateUtil.getStringByFormat(selectedDate, "yyyy-MM-dd");
            // The general entry wraps every schedule of the department and shows only those
            // filtered to the chosen date. Experts are sorted by that date for the doctor list.
            Expert general = new Expert(depScheduleData.getSchedules());
            general.setSelectedDate(date);
            mView.refreshDocView(depScheduleData.sortExpertByDate(date));
            mView.refreshGeneralView(general.getFilterSchedule());

        }

    }

    @Override
    public void loadScheduleByDate(List<Schedule> scheduleList, String expertName) {
        // Converts the given schedules into multi-item entries for a dialog titled with
        // expertName.
        List<MultiItemEntity> schedules = DepScheduleHelper.showSchedules(scheduleList);
        mView.showScheduleDialog(schedules, expertName);
    }

    @Override
    @Inject
    public void attachView(RegisterContract.DocSelectView view) {
        mView = view;
    }


    @Override
    public void detachView() {
        // Disposes of the lifecycle tasks, including any pending schedule request.
        tasksRepository.disposeByLifecycle();
    }
}

/*
 * Supplies the hospital-selection view with hospitals from the local database whose area code
 * starts with the current one. It also handles city lists, community-service hospital searches and
 * local search filtering. loadHosList reads the database, subscribes to HspsDataSource events
 * through RxBus, shows the list, and starts a remote update when nothing is stored. A success
 * event then reads the database again. hosList is written by the local load, the event handler and
 * the community search, so doFilter searches whichever list was written last. Subscriptions are
 * disposed of together in detachView.
 */
package com.dalvidex.ehealth_zj.ui.register.p;

import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncHandler;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.HosMgt;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.hosdata.City;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_lib.model.hosdata.HosDao;
import com.dalvidex.ehealth_lib.task.RxBus;
import com.dalvidex.ehealth_lib.task.RxReceiver;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_zj.ui.register.RegisterContract;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

import retrofit2.Retrofit;

import rx.Subscription;

public class HosSelectPresenter extends FilterPresenter<Hos> implements RegisterContract
        .IHosSelectPresenter, RxReceiver<HspsDataSource.EventType> {
    RegisterContract.HosSelectView mView;
    private TasksRepository tasksRepository;
    private HspsDataSource hspsDataSource;
    private HosMgt hosMgt;
    private SpHelper spHelper;
    private HosParamMgt hosParamMgt;
    private RxBus rxBus;
    /**
     * Shared list that doFilter searches. It is replaced by database loads and by successful
     * community searches.
     */
    private List<Hos> hosList;
    private Retrofit retrofit;
    @Inject
    public HosSelectPresenter(TasksRepository tasksRepository, HspsDataSource hspsDataSource, SpHelper spHelper,
            HosMgt hosMgt, RxBus rxBus, HosParamMgt hosParamMgt, Retrofit retrofit) {
        this.tasksRepository = tasksRepository;
        this.hspsDataSource = hspsDataSource;
        this.hosMgt = hosMgt;
        this.hosParamMgt = hosParamMgt;
        this.rxBus = rxBus;
        this.retrofit = retrofit;
        this.spHelper = spHelper;
    }

    @Override
    public void fetchCityData() {
        mView.showProgress();
        Subscription citySub = Async.start(retrofit.create(BaseApi.HosInfoApi.class).getAreaByProduct(hspsDataSource.baseUrl(
                "getAreaByProduct")), new AsyncHandler<Response<TBody<List<City>>>,
                BaseView>(mView) {
            @Override
            public void onNext(Response<TBody<List<City>>> tBodyResponse) {
                // A response code of 1 counts as success, and any other code shows the server's
                // message instead.
                if (tBodyResponse.getRspCode() == 1) {
                    mView.showCityListDialog(tBodyResponse.getRspData().getBody());
                } else {
                    mView.showMsg(tBodyResponse.getRspMsg());
                }
            }
        });
        tasksRepository.addLifeCycleTask(citySub);
    }

    @Override
    public void bindSubscription(Subscription subscribe) {
        tasksRepository.addLifeCycleTask(subscribe);
    }

    @Override
    public Map<String, Boolean> funcShowMap(Hos hos) {
        return hos.funcShowMap(hosParamMgt);
    }

    @Override
    public void fetchCommunityService(String areaCode) {
        mView.showProgress();
        Subscription scheduleSub = Async.start(retrofit.create(BaseApi.HosInfoApi.class)
                .searchHospitalInfoBySq(hspsDataSource.baseUrl(
                "searchHospitalInfoBySq"), new Hos.QueryParam(areaCode, "")), new
                AsyncHandler<Response<TBody<List<Hos>>>, BaseView>(mView) {
            @Override
            public void onNext(Response<TBody<List<Hos>>> tBodyResponse) {
                if (tBodyResponse.getRspCode() == 1) {
                    // On success the community results replace hosList. On failure the view is
                    // cleared but hosList keeps its old value, so filtering still searches the
                    // earlier list.
                    mView.refreshHosView(hosList = tBodyResponse.getRspData().getBody());
                } else {
                    mView.refreshHosView(null);
                }
            }
        });
        tasksRepository.addLifeCycleTask(scheduleSub);
    }

    @Override
    public void loadHosList() {
        hosList = loadAllHosByAreaCode();
        // Subscribes before any update is started, so the outcome event of updateHosInfo below
        // reaches onReceiveEvent. The subscription is bound to the lifecycle.
        bindSubscription(rxBus.subscribeEventSticky(HspsDataSource.EventType.class, "HspsDataSource",
                this));
        mView.refreshHosView(hosList);
        if (hosList == null || hosList.isEmpty()) {
            // Progress shown here is hidden in onReceiveEvent when the data source reports back.
            mView.showProgress();
            updateHosInfo();
        }
    }

    private List<Hos> loadAllHosByAreaCode() {
        // The LIKE prefix means a current area code of 3301 matches stored codes such as 330102.
        // Rows are ordered by the absolute value of ORDER_NO.
        QueryBuilder<Hos> queryBuilder = hosMgt.getQueryBuilder().where(HosDao.Properties
                .AreaCode.like(spHelper.getCurAreaCode() + "%")).orderRaw
                ("abs(ORDER_NO)");
        return hosMgt.queryAllBy(queryBuilder);
    }

    @Override
    public void onReceiveEvent(HspsDataSource.EventType event) throws Exception {
        switch (event) {
            // Only a success event reloads the list from the database.
            case success:
                mView.refreshHosView(hosList = loadAllHosByAreaCode());
                break;
        }
        // Progress is hidden for every event type, not only on success.
        mView.hideProgress();
    }

    @Override
    public void updateHosInfo() {
        hspsDataSource.update();
    }

    @Override
    @Inject
    public void attachView(RegisterContract.HosSelectView view) {
        mView = view;
    }


    @Override
    public void detachView() {
        tasksRepository.disposeByLifecycle();
    }

    @Override
    protected String getConditionStr(Hos data) {
        // Hospitals are matched by name only.
        return data.getHospitalName();
    }

    @Override
    public void doFilter(String key) {
        mView.refreshHosView(super.getFilterData(hosList, key));
    }

}

/*
 * Keeps the HSPS manifest in memory and refreshes the hospital data on a background thread.
 * update() chains steps in a fixed order. It first gets the manifest, either the cached one or a
 * download through the @UnEncrypted Retrofit, and stores it with save(). It then makes three calls
 * through the other Retrofit, whose URLs come from that manifest through baseUrl(). Results go to
 * SpHelper, HosMgt and HosParamMgt, and the outcome is posted as an EventType. Only one run is
 * active at a time; complete() cancels it.
 */
package com.dalvidex.ehealth_lib.http.datasource;

import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.di.http.UnEncrypted;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.mgt.HosMgt;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.Event;
import com.dalvidex.ehealth_lib.model.HSPSService;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.common.ProductParam;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_lib.model.hosdata.HosParam;
import com.dalvidex.ehealth_lib.model.hosdata.HosParamInfo;
import com.dalvidex.ehealth_lib.task.RxBus;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;
import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * The HSPS service manifest (every operation's URL) and the local hospital data: update()
 * downloads the manifest when it has none, then the product's recommended hospitals, the
 * hospitals and their parameters into HosMgt and HosParamMgt, and posts the outcome sticky on the
 * RxBus (tag "HspsDataSource").
 */
@Singleton
public class HspsDataSource implements BaseDataSource<HSPSService> {

    /**
     * This is the event payload. The previous value is removed at the start of each update, so a
     * subscriber never sees an old outcome while a new run is in progress.
     */
    public enum EventType {
        success,
        fail
    }

    /** The product parameter listing the recommended hospitals' codes ("code|code"). */
    private static final String RECOMMEND_HOS = "recommendHos";

    /**
     * retrofit is used only for the manifest download. retrofitPost carries the product-parameter,
     * hospital and hospital-parameter calls.
     */
    private final Retrofit retrofit;
    private final Retrofit retrofitPost;
    private final AppConfig appConfig;
    private final SpHelper spHelper;
    private final RxBus rxBus;
    private final HosMgt hosMgt;
    private final HosParamMgt hosParamMgt;

    /**
     * volatile because save() writes it on an io thread while baseUrl() and getSource() may read
     * it from any thread. null means no manifest has been downloaded yet.
     */
    private volatile HSPSService source;
    /**
     * The current run's subscription. update() and complete() read and write it only while holding
     * this object's lock.
     */
    private Subscription updateTask;

    @Inject
    public HspsDataSource(@UnEncrypted Retrofit retrofit, Retrofit retrofitPost, AppConfig appConfig, SpHelper spHelper,
                          RxBus rxBus, UserMgt userMgt, HosMgt hosMgt, HosParamMgt hosParamMgt) {
        this.retrofit = retrofit;
        this.retrofitPost = retrofitPost;
        this.appConfig = appConfig;
        this.spHelper = spHelper;
        this.rxBus = rxBus;
        this.hosMgt = hosMgt;
        this.hosParamMgt = hosParamMgt;
    }

    /**
     * The full URL of an HSPS operation (its name, e.g. "userLoginByPlt"); before the manifest is
     * had, "" (the server's address, where the call fails as a network error).
     */
    public String baseUrl(String opName) {
        // With no manifest, getSource() returns an empty HSPSService whose getUrl() finds neither
        // services nor serviceUrl and returns null, so the result is "". With serviceUrl "S/" and
        // opName not in the list, the result is "S/" + opName.
        String url = getSource().getUrl(opName);
        return url == null ? "" : url;
    }

    @Override
    public void start() {
        update();
    }

    @Override
    public synchronized void update() {
        // A subscription that is still active means a run is in progress, so a second call is
        // ignored rather than starting a parallel chain. Rx unsubscribes the subscriber once the
        // chain succeeds or fails, which lets the next call start.
        if (updateTask != null && !updateTask.isUnsubscribed()) {
            return;
        }
        // Removing the old sticky outcome first makes a subscriber that attaches during this run
        // wait for this run's result. The tag is this class's simple name.
        rxBus.removeStickyEvent(getClass().getSimpleName(), EventType.class);
        Observable<HSPSService> manifest = source != null ? Observable.just(source)
                : retrofit.create(BaseApi.ServiceApi.class).downloadMainifest(appConfig.getManifestUrl(),
                appConfig.getProductId(), appConfig.getPltId(), appConfig.getVersion(), System.currentTimeMillis() + "");
        // Each flatMap builds its request only after the previous step emits, so baseUrl() reads
        // the manifest that save() has just stored. A failure in any step skips the remaining
        // steps and goes to the error handler, and whatever earlier steps wrote stays.
        // subscribeOn(io) puts the download, the store writes and the event post on an io thread,
        // so the caller returns at once.
        updateTask = manifest
                .doOnNext(this::save)
                .flatMap(s -> fetchRecommendHos())
                .flatMap(ok -> fetchHospitals())
                .flatMap(ok -> fetchHosParams())
                .subscribeOn(Schedulers.io())
                .subscribe(ok -> post(EventType.success), e -> {
                    LogUtil.i("HspsDataSource", "update failed: " + e);
                    post(EventType.fail);
                });
        TasksRepository.addBgTask(updateTask);
    }

    private Observable<Boolean> fetchRecommendHos() {
        return retrofitPost.create(BaseApi.ServiceApi.class)
                .getProductParam(baseUrl(BaseApi.ServiceApi.GET_PRODUCT_PARAM),
                        new ProductParam.QueryParam(appConfig.getProductId(), RECOMMEND_HOS))
                .map(rsp -> {
                    // A refused reply (any code other than 1) or a reply with no data leaves the
                    // stored value untouched. The step still emits true, so a missing
                    // recommendation never fails the update.
                    if (rsp.getRspCode() == 1 && rsp.getRspData() != null) {
                        spHelper.setRecommendHos(rsp.getRspData().getParamValue());
                    }
                    return true;
                });
    }

    private Observable<Boolean> fetchHospitals() {
        return retrofitPost.create(BaseApi.HosInfoApi.class)
                .searchHospitalInfoNew(baseUrl(BaseApi.HosInfoApi.SEARCH_HOSPITAL_INFO_NEW), new Hos.QueryParam("", ""))
                .map(rsp -> {
                    // body() throws on a refused reply before clear() runs, so the old hospitals
                    // survive a refusal. A missing or empty list clears them and adds none.
                    List<Hos> list = body(rsp);
                    hosMgt.clear();
                    hosMgt.addAll(list);
                    return true;
                });
    }

    private Observable<Boolean> fetchHosParams() {
        return retrofitPost.create(BaseApi.HosInfoApi.class)
                .searchHospitalParam(baseUrl(BaseApi.HosInfoApi.SEARCH_HOSPITAL_PARAM), new HosParamInfo.QueryParam("", ""))
                .map(rsp -> {
                    // Flattens each hospital's parameter list into rows tagged with that
                    // hospital's code. For example, two hospitals with 3 and 2 parameters give 5
                    // rows.
                    List<HosParam> params = new ArrayList<>();
                    for (HosParamInfo info : body(rsp)) {
                        for (HosParam p : info.getHospitalParamList()) {
                            params.add(new HosParam(p.getParamCode(), p.getParamValue(), info.getHospitalCode()));
                        }
                    }
                    hosParamMgt.clear();
                    hosParamMgt.addAll(params);
                    return true;
                });
    }

    /** The list of a successful reply; a refusal fails the update with its message. */
    private static <T> List<T> body(Response<TBody<List<T>>> rsp) {
        if (rsp.getRspCode() != 1) {
            throw new IllegalStateException(rsp.getRspMsg());
        }
        // A missing rspData and a missing body both become an empty list, so callers can loop
        // without null checks.
        List<T> list = rsp.getRspData() == null ? null : rsp.getRspData().getBody();
        return list == null ? new ArrayList<>() : list;
    }

    private void post(EventType type) {
        // Sticky, so a subscriber that registers after the run ends still receives the outcome
        // until the next update() removes it.
        rxBus.postSticky(new Event(this, EventType.class, type));
    }

    @Override
    public synchronized void complete() {
        // Unsubscribing stops the remaining steps without calling the error handler, so a
        // cancelled run posts neither success nor fail.
        if (updateTask != null) {
            updateTask.unsubscribe();
        }
    }

    @Override
    public void save(HSPSService data) {
        source = data;
    }

    @Override
    public void delete(Type delete) {
    }

    @Override
    public void allClear() {
        // Cancels any running update before dropping the manifest and emptying both hospital
        // stores. The next update() therefore downloads the manifest again.
        complete();
        source = null;
        hosMgt.clear();
        hosParamMgt.clear();
    }

    /** The manifest; an empty one (no URLs) until it is downloaded. */
    @Override
    public HSPSService getSource() {
        return source == null ? new HSPSService() : source;
    }
}

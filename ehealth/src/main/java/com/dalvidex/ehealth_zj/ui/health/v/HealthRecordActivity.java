/*
 * Health record screen. It loads a user's basic information and their hypertension and diabetes
 * files, then opens detail screens from them. initInjector fills the four @Inject fields through
 * DaggerHealthComponent. initData then sends three requests keyed by the current user's ID number
 * and merges them. Each response is sorted into personalInfo, gxyFileData or tnbFileData by the
 * type of its body. Only the basic information updates views at once: the name/age header and the
 * disease rows. Clicks pass whatever has been stored, or empty objects, to the detail activities.
 */
package com.dalvidex.ehealth_zj.ui.health.v;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncHandler;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.health.PersonalInfo;
import com.dalvidex.ehealth_lib.model.health.disease.GMS;
import com.dalvidex.ehealth_lib.model.health.disease.JWS;
import com.dalvidex.ehealth_lib.model.health.disease.JZS;
import com.dalvidex.ehealth_lib.model.health.files.GXYFile;
import com.dalvidex.ehealth_lib.model.health.files.TNBFile;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.IDCardUtil;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_zj.ui.health.di.DaggerHealthComponent;
import com.dalvidex.ehealth_zj.ui.health.v.file.GXYFilesActivity;
import com.dalvidex.ehealth_zj.ui.health.v.file.TNBFilesActivity;
import com.dalvidex.ehealth_zj.ui.health.v.follow.GXYFollowListActivity;
import com.dalvidex.ehealth_zj.ui.health.v.follow.TNBFollowListActivity;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 健康档案
 * */
public class HealthRecordActivity extends BaseToolBarActivity {

    /**
     * Filled by DaggerHealthComponent in initInjector. fetchJKDAData dereferences retrofit, source
     * and accountPresenter, so injection must have happened before initData runs.
     */
    @Inject
    Retrofit retrofit;

    @Inject
    HspsDataSource source;

    @Inject
    TasksRepository tasksRepository;

    @Inject
    AccountPresenter accountPresenter;

    View noDataView;

    View dataView;

    //既往史
    RelativeLayout jwsRl;
    TextView jwsTv;

    //过敏史
    RelativeLayout gmsRl;
    TextView gmsTv;

    //家族史
    RelativeLayout jzsRl;
    TextView jzsTv;

    //基本信息按钮
    TextView personalInfoBtn;

    //基本信息数据
    TextView personalInfoTv;

    //基本信息
    PersonalInfo personalInfo;

    //高血压档案
    TextView gxyFileTv;

    /**
     * Stays null until a response with a GXYFile body arrives. It is only read when the
     * hypertension file or follow-up entry is clicked.
     */
    GXYFile gxyFileData;

    //糖尿病档案
    TextView tnbFileTv;

    /**
     * Stays null until a response with a TNBFile body arrives. It is read only by the diabetes
     * click handlers.
     */
    TNBFile tnbFileData;

    //高血压随访
    TextView gxyFollowTv;

    //糖尿病随访
    TextView tnbFollowTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_record;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "健康档案";
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {

        noDataView = findView(R.id.view_no_data);
        dataView = findView(R.id.health_rec_sc);

        jwsRl = findView(R.id.health_rec_jw_rl);
        jwsTv = findView(R.id.health_rec_jw_btn);

        gmsRl = findView(R.id.health_rec_gm_rl);
        gmsTv = findView(R.id.health_rec_gm_btn);

        jzsRl = findView(R.id.health_rec_jz_rl);
        jzsTv = findView(R.id.health_rec_jz_btn);

        bindClickEvent(jwsRl);
        bindClickEvent(gmsRl);
        bindClickEvent(jzsRl);

        personalInfoBtn = findView(R.id.health_rec_info_btn);
        personalInfoTv = findView(R.id.health_rec_info_tx);

        bindClickEvent(personalInfoBtn);

        gxyFileTv = findView(R.id.health_rec_gxy_doc_tx);
        bindClickEvent(gxyFileTv);

        tnbFileTv = findView(R.id.health_rec_tnb_doc_tx);
        bindClickEvent(tnbFileTv);

        gxyFollowTv = findView(R.id.health_rec_gxy_follow_tx);
        bindClickEvent(gxyFollowTv);

        tnbFollowTv = findView(R.id.health_rec_tnb_follow_tx);
        bindClickEvent(tnbFollowTv);
    }

    @Override
    protected void onSingleClick(View v) {

        // Clicks can come before any response, or after requests that returned nothing. In those
        // cases empty objects stand in, so the detail screens open without dereferencing null
        // fields.
        PersonalInfo personalInfo = this.personalInfo == null ? new PersonalInfo() : this.personalInfo;

        GXYFile gxyFileData = this.gxyFileData == null ? new GXYFile() : this.gxyFileData;

        TNBFile tnbFileData = this.tnbFileData == null ? new TNBFile() : this.tnbFileData;

        // initDiseaseView makes empty disease rows non-clickable, which normally keeps those rows
        // from opening a list with no entries.
        switch (v.getId()){
            case R.id.health_rec_info_btn:
                PersonalInfoActivity.start(this,personalInfo);
                break;
            case R.id.health_rec_jw_rl:
                HealthDiseaseActivity.start(this, HealthDiseaseActivity.Type.既往史,personalInfo.getJws());
                break;
            case R.id.health_rec_gm_rl:
                HealthDiseaseActivity.start(this, HealthDiseaseActivity.Type.过敏史,personalInfo.getGms());
                break;
            case R.id.health_rec_jz_rl:
                HealthDiseaseActivity.start(this, HealthDiseaseActivity.Type.家族史,personalInfo.getJzs());
                break;
            case R.id.health_rec_gxy_doc_tx:
                GXYFilesActivity.start(this,gxyFileData);
                break;
            case R.id.health_rec_gxy_follow_tx:
                GXYFollowListActivity.start(this,gxyFileData.getSfList());
                break;
            case R.id.health_rec_tnb_doc_tx:
                TNBFilesActivity.start(this,tnbFileData);
                break;
            case R.id.health_rec_tnb_follow_tx:
                TNBFollowListActivity.start(this,tnbFileData.getSfList());
                break;
        }
    }

    @Override
    protected void initInjector() {
        super.initInjector();

        // Both setters must be called before build, or it throws IllegalStateException. The cast
        // requires the application object to be an EhApplication.
        DaggerHealthComponent.builder()
                .appComponent(((EhApplication) getApplication()).getAppComponent())
                .activityModule(super.getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        fetchJKDAData();
    }

    /**请求健康档案, 基本信息 / 高血压 / 糖尿病 */
    private void fetchJKDAData(){

        showProgress();

        // The current account must exist. Its ID number is the single query key for all three
        // requests.
        String userId = accountPresenter.getCurUser().getIdNo();

        // Each request takes its URL from source.baseUrl with the method name, and a QueryParam
        // built from the same ID number.
        Observable<Response<TBody<PersonalInfo>>> personalInfoOb =
                retrofit.create(BaseApi.HealthApi.class)
                .getJkdaInfo(source.baseUrl("getJkdaInfo"),new PersonalInfo.QueryParam(userId));

        Observable<Response<TBody<GXYFile>>> gxyInfoOb =
                retrofit.create(BaseApi.HealthApi.class)
                .getGxydaInfo(source.baseUrl("getGxydaInfo"),new GXYFile.QueryParam(userId));

        Observable<Response<TBody<TNBFile>>> tnbInfoOb =
                retrofit.create(BaseApi.HealthApi.class)
                .getTnbdaInfo(source.baseUrl("getTnbdaInfo"),new TNBFile.QueryParam(userId));

        // merge subscribes to all three at once and emits responses in arrival order. onNext
        // therefore cannot rely on order and tells the responses apart by body type.
        Observable mergeOb = Observable.merge(personalInfoOb,gxyInfoOb,tnbInfoOb);
        Async.start(mergeOb,
                new AsyncHandler<Response<? extends TBody<? extends Serializable>>,BaseView>(this) {

                    @Override
                    public void onNext(Response<? extends TBody<? extends Serializable>> response) {

                        // A body that is null or of any other type matches none of the branches
                        // and is dropped, leaving the fields unchanged.
                        Serializable body = response.getRspData().getBody();
                        if(body instanceof PersonalInfo){
                            personalInfo = (PersonalInfo) body;
                            // Only personal information redraws views straight away. The two file
                            // bodies are just stored for later clicks.
                            initPersonalView();
                            initDiseaseView();
                        }else if(body instanceof GXYFile){
                            gxyFileData = (GXYFile) body;
                        }else if(body instanceof TNBFile){
                            tnbFileData = (TNBFile) body;
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // In RxJava, merge reaches onCompleted only when all three sources
                        // complete without error. The empty view therefore appears when all three
                        // requests finished but none delivered a usable body.
                        super.onCompleted();
                        if(personalInfo == null && gxyFileData == null && tnbFileData == null)
                            showEmptyView();
                    }
                });
    }

    private void showEmptyView(){

        noDataView.setVisibility(View.VISIBLE);
        dataView.setVisibility(View.GONE);
    }

    /**设置健康档案基本信息 */
    private void initPersonalView(){

        // Produces the header text in the form name, two spaces, then age plus 岁, with the age
        // worked out by IDCardUtil from the ID number. For example, 张三 with age 35 becomes "张三
        // 35岁".
        String age = IDCardUtil.getAgeByUserId(personalInfo.getSfzh())+"岁";
        personalInfoTv.setText(personalInfo.getXm()+"  "+age);

        // A checkGender result of 0 counts as male. Any other value picks the female icon.
        boolean isMale= IDCardUtil.checkGender(personalInfo.getSfzh()) == 0?true:false;

        Drawable icDrawable = getResources().getDrawable(isMale?R.mipmap.ic_male:R.mipmap.ic_female);
        // setCompoundDrawables draws using the drawable's existing bounds, so the bounds are set
        // to its minimum size first. Without this the icon would not show.
        icDrawable.setBounds(0,0,icDrawable.getMinimumWidth(),icDrawable.getMinimumHeight());

        personalInfoTv.setCompoundDrawables(null,null,icDrawable,null);
    }

    /**设置健康档案 疾病史信息 */
    private void initDiseaseView(){

        List<JWS> jws = personalInfo.getJws();
        List<GMS> gms = personalInfo.getGms();
        List<JZS> jzs = personalInfo.getJzs();

        // A null or empty list makes the row non-clickable and sets its text to 暂无. Rows with
        // entries keep the text from the layout. Nothing in this class makes a disabled row
        // clickable again.
        if(jws == null || jws.size() == 0){
            jwsRl.setClickable(false);
            jwsTv.setText("暂无");
        }

        if(gms == null || gms.size() == 0){
            gmsRl.setClickable(false);
            gmsTv.setText("暂无");
        }

        if(jzs == null || jzs.size() == 0){
            jzsRl.setClickable(false);
            jzsTv.setText("暂无");
        }
    }

    @Override
    public void destroy() {
        // Releases work tied to this screen through the injected TasksRepository.
        tasksRepository.disposeByLifecycle();
    }
}

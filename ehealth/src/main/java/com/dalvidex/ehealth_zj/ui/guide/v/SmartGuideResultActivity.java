/*
 * Shows hospital departments recommended for a disease passed in the launching Intent. initData
 * shows the disease's department name, then requests matching departments through the HosInfoApi
 * searchDeptmentBaidu call. The subscription is stored in tasksRepository, and destroy disposes
 * it. Tapping a result row opens DocSelectActivity with that row's hospital and department code
 * and name.
 */
package com.dalvidex.ehealth_zj.ui.guide.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncHandler;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.disease.BaiduDep;
import com.dalvidex.ehealth_lib.model.disease.Disease;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseListActivity;
import com.dalvidex.ehealth_zj.ui.guide.di.DaggerGuideComponent;
import com.dalvidex.ehealth_zj.ui.register.v.DocSelectActivity;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

/**
 * ui
 * 导诊结果
 */
public class SmartGuideResultActivity extends BaseListActivity<SmartGuideResultActivity.GuideResultAdapter, BaiduDep> {


  /**
   * Read in initData from the "disease_data_bean" extra; if the extra is missing, the cast yields
   * null and initData fails on getDepartmentName.
   */
  private Disease disease;
  /**
   * Bound in bindView and written in initData, so bindView has to run first.
   */
  private TextView depTv;

  @Inject
  Retrofit retrofit;
  @Inject
  HspsDataSource source;
  @Inject
  SpHelper spHelper;
  @Inject
  TasksRepository tasksRepository;

  /**
   * The extra key must match the one initData reads back with getSerializableExtra.
   */
  public static void start(Activity act, Disease disease) {
    Intent intent = new Intent(act, SmartGuideResultActivity.class);
    intent.putExtra("disease_data_bean", disease);
    act.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_smart_guide_result;
  }

  @Override
  protected String getTitleTx() {
    return "导诊结果";
  }

  @Override
  protected RecyclerView.OnItemTouchListener setItemListener() {
    // Builds a new listener on each call.
    return new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The chained setters copy the tapped row's hospital code and name and its department id
        // and name into the value passed to DocSelectActivity.
        BaiduDep baiduDep = listAdapter.getItem(position);
        AppConstant.IntentHosInfo hosInfo = new AppConstant.IntentHosInfo();
        hosInfo.sethCode(baiduDep.getHospitalCode())
            .sethName(baiduDep.getHospitalName())
            .setdId(baiduDep.getDepartmentId())
            .setdName(baiduDep.getDepartmentName());
        DocSelectActivity.start(SmartGuideResultActivity.this, hosInfo);
      }
    };
  }

  @Override
  protected void bindView(Bundle bundle) {
    super.bindView(bundle);
    depTv = findView(R.id.smart_guide_recommend_dep_tv);
  }

  @Override
  protected void initData() {
    disease = (Disease) getIntent().getSerializableExtra("disease_data_bean");
    depTv.setText(disease.getDepartmentName());
    fetchBaiduDepData();
  }

  private void fetchBaiduDepData() {
    // The progress indicator is shown before the request starts.
    showProgress();
    // The query is built from the current area code in spHelper, an empty second argument and the
    // disease's Baidu department id.
    Subscription pSub = Async.start(retrofit.create(BaseApi.HosInfoApi.class)
            .searchDeptmentBaidu(source.baseUrl("searchDeptmentBaidu"),
                new BaiduDep.QueryParam(spHelper.getCurAreaCode(), "", disease.getBaiduDepartmentId())),
        new AsyncHandler<Response<TBody<List<BaiduDep>>>, BaseView>(SmartGuideResultActivity.this) {
          @Override
          public void onNext(Response<TBody<List<BaiduDep>>> tBodyResponse) {
            // An rspCode of 1 fills the list with the response body; any other code shows the
            // server's rspMsg instead.
            if (tBodyResponse.getRspCode() == 1) {
              setAdapterData(tBodyResponse.getRspData().getBody());
            } else {
              showMsg(tBodyResponse.getRspMsg());
            }
          }
        }
    );
    // Registered with the lifecycle tasks so that destroy can dispose it if the screen closes
    // before the reply arrives.
    tasksRepository.addLifeCycleTask(pSub);
  }

  @Override
  protected void initInjector() {
    super.initInjector();
    DaggerGuideComponent.builder().appComponent(((EhApplication) getApplication()).getAppComponent())
            .activityModule(super.getActivityModule()).build().inject(this);
  }

  @Override
  public RecyclerView.LayoutManager getListLayoutMgt() {
    return new LinearLayoutManager(this);
  }

  @Override
  public GuideResultAdapter getListAdapter() {
    return new GuideResultAdapter(R.layout.view_item_smart_guide_result);
  }

  @Override
  public void onLoadMore() {

  }

  @Override
  protected void onSingleClick(View v) {

  }

  @Override
  public void destroy() {
    // Disposes every lifecycle task registered with tasksRepository, including the department
    // request.
    tasksRepository.disposeByLifecycle();
  }

  /**
   * Each row shows the hospital name and the department name of one BaiduDep.
   */
  public class GuideResultAdapter extends BaseQuickAdapter<BaiduDep, BaseViewHolder> {
    GuideResultAdapter(int layoutResId) {
      super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaiduDep item) {
      helper.setText(R.id.smart_guide_hos_tv, item.getHospitalName());
      helper.setText(R.id.smart_guide_dep_tv, item.getDepartmentName());
    }
  }

}

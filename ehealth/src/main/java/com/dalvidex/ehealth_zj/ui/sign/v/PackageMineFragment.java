/*
 * Loads the current user's purchased sign packages. initData shows progress and starts a
 * getMyPackageInfo request whose query carries the logged-in user's ID number and a fixed code.
 * The response body's getFpmsPurchaseInformation list becomes the adapter data. The subscription
 * is registered with the task repository, and destroy disposes the lifecycle tasks.
 */
package com.dalvidex.ehealth_zj.ui.sign.v;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncHandler;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.sign.PackageHistory;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.base.BaseListFragment;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

/**
 * 我的套餐包
 */
@Deprecated
public class PackageMineFragment extends BaseListFragment<PackageMineFragment.PackageMineAdapter,PackageHistory.PackageInfo>
{

    /**
     * Supplies the logged-in user whose ID number keys the query, so it must be injected before
     * initData runs.
     */
    @Inject
    AccountPresenter accountPresenter;
    @Inject
    TasksRepository tasksRepository;
    @Inject
    HspsDataSource source;
    @Inject
    Retrofit retrofit;

    public static PackageMineFragment newInstance()
    {
        return new PackageMineFragment();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.view_swipe_list;
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    protected void initData()
    {
        fetchPackageMineData();
    }


    private void fetchPackageMineData(){
        showProgress();
        // getCurUser is called at fetch time, so the query uses whoever is signed in when the
        // screen loads its data.
        String userId=accountPresenter.getCurUser().getIdNo();

        // The URL comes from the data source, keyed by getMyPackageInfo, and the user ID and the
        // fixed code go into a QueryParam object.
        Subscription mineSub=Async.start(retrofit.create(BaseApi.SignApi.class)
                .getMyPackageInfo(
                        source.baseUrl("getMyPackageInfo")
                        ,new PackageHistory.QueryParam(userId,"3211110212")
                )
                , new AsyncHandler<Response<TBody<PackageHistory>>,BaseView>(this)
                        {
                            @Override
                            public void onNext(Response<TBody<PackageHistory>> tBodyResponse)
                            {
                                // Unwraps the response, then its body, then the purchase list, and
                                // hands that list to setAdapterData.
                                setAdapterData(tBodyResponse.getRspData().getBody().getFpmsPurchaseInformation());
                            }
                        }
        );

        // Lets destroy cancel the request through disposeByLifecycle if the fragment is torn down
        // before the reply arrives.
        tasksRepository.addLifeCycleTask(mineSub);

    }


    @Override
    public void destroy()
    {
        tasksRepository.disposeByLifecycle();
    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener()
    {
        return new OnItemClickListener(){
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position)
            {
            }
        };
    }

    @Override
    public PackageMineAdapter getListAdapter()
    {
        return new PackageMineAdapter(R.layout.view_item_sign_package_mine);
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt()
    {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void onLoadMore(){

    }

    /**
     * Adapter for purchased package rows, inflating view_item_sign_package_mine for each item.
     */
    public class PackageMineAdapter extends BaseQuickAdapter<PackageHistory.PackageInfo,BaseViewHolder>{

        PackageMineAdapter(int layoutResId)
        {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PackageHistory.PackageInfo item)
        {

        }
    }
}

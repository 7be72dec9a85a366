/*
 * Lists the sign packages fetched from the server and opens the detail screen for a tapped one.
 * initData shows progress and starts a getTcList request whose response body becomes the adapter
 * data. The subscription is registered with the task repository, so destroy can dispose it with
 * the screen's lifecycle. Each row shows the package's type label, title, type description and
 * price, using the same color and price rules as PackageDetailActivity.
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
import com.dalvidex.ehealth_lib.model.sign.PackageList;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.view.recyclerview.DividerItemDecoration;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseListFragment;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

/**
 * 所有套餐包界面
 */
@Deprecated
public class PackageListFragment extends BaseListFragment<PackageListFragment.PackageAdapter,PackageList>
{

    /**
     * These injected fields have package access, so PackageListFragment_MembersInjector, in the
     * same package, can assign them directly.
     */
    @Inject
    TasksRepository tasksRepository;//任务管理器
    @Inject
    HspsDataSource source;
    @Inject
    Retrofit retrofit;

    public static PackageListFragment newInstance()
    {
        return new PackageListFragment();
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
    protected void bindSwipeView()
    {
        super.bindSwipeView();

        // normal_blank pads all four sides of the list and is also passed to the divider
        // decoration.
        int padding=getResources().getDimensionPixelSize(R.dimen.normal_blank);
        recyclerView.addItemDecoration(new DividerItemDecoration(
                1
                , padding
        ));

        recyclerView.setPadding(padding
                , padding
                , padding
                , padding
        );
    }

    @Override
    protected void initData()
    {
        fetchPackageListData();
    }

    private void fetchPackageListData(){
        showProgress();

        // retrofit.create builds the SignApi client on each fetch; the request URL comes from the
        // data source, keyed by the method name getTcList.
        Subscription packageSub= Async.start(
                retrofit.create(BaseApi.SignApi.class)
                        .getTcList(source.baseUrl("getTcList"))
                , new AsyncHandler<Response<TBody<List<PackageList>>>,BaseView>(this){
                    @Override
                    public void onNext(Response<TBody<List<PackageList>>> tBodyResponse)
                    {
                        // Hands the list inside the response body to setAdapterData, so rows
                        // appear only after this callback arrives.
                        setAdapterData(tBodyResponse.getRspData().getBody());
                    }
                });

        // Registered so that destroy, through disposeByLifecycle, can cancel the request if the
        // screen goes away before a reply.
        tasksRepository.addLifeCycleTask(packageSub);
    }


    @Override
    public void destroy()
    {
        tasksRepository.disposeByLifecycle();
    }

    @Override
    public void onLoadMore()
    {

    }

    @Override
    protected RecyclerView.OnItemTouchListener setItemListener()
    {
        return new OnItemClickListener(){

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Reads the row from the adapter at the clicked position and passes it to
                // PackageDetailActivity.start, which carries it as the "data" extra.
                PackageDetailActivity.start(getActivity(),((PackageAdapter)listAdapter).getItem(position));
            }
        };
    }



    @Override
    public PackageAdapter getListAdapter()
    {
        return new PackageAdapter(R.layout.view_item_sign_package_list);
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt()
    {
        return new LinearLayoutManager(getActivity());
    }

    /**
     * 签约套餐包适配器
     */
    public class PackageAdapter extends BaseQuickAdapter<PackageList,BaseViewHolder>{

        PackageAdapter(int layoutResId)
        {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PackageList item)
        {
            // A code that checkType cannot match gives null: the label gets no background and
            // empty text, and the description is empty.
            PackageList.PackageType packageType=PackageList.PackageType.checkType(item.getTcbm());
            int labelDrawable=0;
            if(packageType!=null){
                switch (packageType){
                    case 健康管理:
                        labelDrawable=R.drawable.shape_left_round_pink;
                        break;
                    case 儿童保健:
                        labelDrawable=R.drawable.shape_left_round_green;
                        break;
                    case 医护需求:
                        labelDrawable=R.drawable.shape_left_round_blue;
                        break;
                    case 医护介入:
                        labelDrawable=R.drawable.shape_left_round_yellow;
                        break;
                }
            }

            helper.setBackgroundRes(R.id.item_package_label_tv,labelDrawable);
            helper.setText(R.id.item_package_label_tv,packageType==null?"":packageType.toString());
            helper.setText(R.id.item_package_title_tv, item.getMc());
            helper.setText(R.id.item_package_desc_tv,packageType==null?"":packageType.getDescStr());

            // Same price rule as the detail screen: "120.5" shows as 120 followed by 元/ and the
            // unit. Text that fails to parse keeps -1 and leaves the price blank.
            int price = -1;
            try {
                price=(int)Double.parseDouble(item.getDj());
            }catch (NumberFormatException e){
                e.printStackTrace();
            }

            helper.setText(R.id.item_package_price_tv,price < 0 ? "" : (price+"元/"+item.getDw()));
        }
    }

}

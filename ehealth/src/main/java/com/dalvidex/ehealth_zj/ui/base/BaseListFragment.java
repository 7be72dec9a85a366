/*
 * Base fragment for screens that show a RecyclerView list with optional pull-to-refresh and
 * load-more through SwipeToLoadLayout, matching the list activity base. bindView keeps the bundle
 * it receives, then finds views by fixed ids and enables each gesture only when its header or
 * footer view is in the layout. Subclasses supply the layout manager, adapter and item listener.
 * setAdapterData creates the adapter on its first call and swaps data afterwards. A refresh reruns
 * initData, and the progress methods keep the ordinary indicator and the refresh spinner from both
 * showing.
 */
package com.dalvidex.ehealth_zj.ui.base;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.base.BaseFragment;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener;
import com.dalvidex.ehealth_lib.view.pulltorefresh.IRefreshUIView;
import com.dalvidex.ehealth_zj.R;

import java.util.List;

/**
 * 使用RecyclerView支持下拉刷新，上拉加载的Fragment基类
 */
public abstract class BaseListFragment<T extends BaseQuickAdapter<K, ? extends BaseViewHolder>, K> extends BaseFragment
        implements IRefreshUIView<T, K> {

    /**
     * Public, and null until the first setAdapterData call creates it.
     */
    public T listAdapter;

    private View notDataView;

    SwipeToLoadLayout swipeToLoadLayout;

    protected RecyclerView recyclerView;

    /**
     * Kept only so bindSwipeView can pass it to getLayoutInflater when inflating the empty view.
     */
    private Bundle bundle;

    @Override
    protected void bindView(Bundle bundle) {
        // Stored before bindSwipeView runs, because that method reads it.
        this.bundle = bundle;

        bindSwipeView();
    }

    protected void bindSwipeView() {

        //获取下拉上拉的recyycler
        swipeToLoadLayout = findView(R.id.swipe_to_load_layout);
        recyclerView = findView(R.id.swipe_target);

        //设置RecyclerView
        if (recyclerView != null) {
            //设定布局
            recyclerView.setLayoutManager(getListLayoutMgt());
            //保持RecyclerView的大小,修改内容不会改变高度和宽度
            recyclerView.setHasFixedSize(true);
            //设定点击事件
            recyclerView.addOnItemTouchListener(setItemListener());
            //设定快速滚动
            if (getFastScrollListener() != null) {
                recyclerView.addOnScrollListener(getFastScrollListener());
            }
            //设置当RecyclerView没有任何元素时的显示
            notDataView = getLayoutInflater(bundle).inflate(R.layout.view_no_data,
                    (ViewGroup) recyclerView.getParent(), false);
        }

        if (swipeToLoadLayout != null) {
            View pullHeaderView = findView(R.id.swipe_refresh_header);
            View loadFooterView = findView(R.id.swipe_load_more_footer);

            //如果设定下拉了,设置下拉
            if (pullHeaderView != null) {
                //设定下拉刷新
                enablePullRefresh();
            }

            //如果设定了加载更多
            if (loadFooterView != null) {
                //设定上拉加载更多
                enableLoadMore();
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setAdapterData(List<K> dataList) {
        // Does nothing if the layout lacks swipe_target. Whether this is the first call is judged
        // from the RecyclerView's adapter, not from listAdapter.
        if (recyclerView != null) {
            //没有adapter说明是首次设定数据
            if (recyclerView.getAdapter() == null) {
                //建立adapter
                listAdapter = (T) getListAdapter();
                //设定数据
                listAdapter.setNewData(dataList);
                //设定无数据的显示
                if (notDataView != null) {
                    listAdapter.setEmptyView(notDataView);
                    listAdapter.setHeaderFooterEmpty(true, true);
                }
                //设定adapter
                recyclerView.setAdapter(listAdapter);
            } else {
                // Later calls reuse the same adapter, replace its data and redraw every row.
                listAdapter.setNewData(dataList);
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * 设定下拉刷新
     */
    protected void enablePullRefresh() {
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * 设定上拉加载更多
     */
    protected void enableLoadMore() {
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // setOnScrollListener replaces only the single listener set this way. A fast-scroll
        // listener added earlier with addOnScrollListener keeps working.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 滚到了最底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    // Reached when scrolling stops and nothing more lies below. This puts the
                    // layout into load-more, which it reports to this fragment as its listener.
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public synchronized void showProgress() {
        // While the pull-refresh spinner shows, the ordinary progress indicator is skipped.
        // Without a swipe layout it is always shown.
        if (swipeToLoadLayout == null || !swipeToLoadLayout.isRefreshing()) {
            super.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();

        // Ending the refresh here lets one hideProgress call clear both indicators.
        refreshComplete();
    }

    @Override
    public void refreshComplete() {
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void loadMoreComplete() {
        // No null check here, so this needs a layout that contains swipe_to_load_layout.
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * 返回recycler的点击事件监听
     */
    protected abstract RecyclerView.OnItemTouchListener setItemListener();

    /**
     * 返回recycler的快速滚动
     */
    public FastScrollListener getFastScrollListener(){
        // Typed as FastScrollListener here, not as a plain scroll listener as in the activity
        // base. It is null by default, so nothing is added.
        return null;
    }

}

package com.dalvidex.ehealth_lib.view.pulltorefresh;

import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

import java.util.List;

/**
 * Description:
 * <Br>
 * 下拉刷新View接口
 **/

public interface IRefreshUIView<T extends RecyclerView.Adapter,K> extends OnRefreshListener,
                                                                         OnLoadMoreListener{

    /**
     * 获取列表Adapter
     */
    public T getListAdapter();

    /**
     * 获取列表的layout manager
     */
    public RecyclerView.LayoutManager getListLayoutMgt();

    /**
     * 下拉刷新完成
     */
    public void refreshComplete();

    /**
     * 上拉加载完成
     */
    public void loadMoreComplete();

    /**
     * 设置adapter数据
     * @param data
     */
    public void setAdapterData(List<K> data);
}

/*
 * Extends the single-layout adapter so that each data row's view type comes from its item's
 * getItemType, and its layout from a type-to-layout map. Subclasses fill that map with addItemType
 * before any rows are created.
 */
package com.dalvidex.ehealth_lib.adapter.recyclerview;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity;

import java.util.List;

/**
 * An adapter whose rows take the layout registered for their item type.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        // A type never registered with addItemType gets 0 from the SparseIntArray.
        return layouts.get(viewType);
    }
}

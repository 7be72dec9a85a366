package com.dalvidex.ehealth_lib.adapter.recyclerview.entity;

import java.util.List;

/**
 * A list item with sub items that BaseQuickAdapter.expand/collapse show and hide under it.
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}

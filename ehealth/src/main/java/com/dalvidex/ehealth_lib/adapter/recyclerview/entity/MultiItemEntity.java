package com.dalvidex.ehealth_lib.adapter.recyclerview.entity;

/**
 * A list item that says which kind of row shows it and how many grid columns it spans.
 */
public interface MultiItemEntity {
    int getItemType();

    int getSpanSize();
}

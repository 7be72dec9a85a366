/*
 * Reports a click with the whole item list and the clicked position.
 */
package com.prirator.medical.zhengjiang.interfaces;

import java.util.List;

public interface OnItemClickListener<T> {
    void onItemClick(List<T> mDatas,int position);
}

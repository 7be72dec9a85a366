package com.prirator.medical.zhengjiang.interfaces;

/**
 * Called with the tapped entry's title, its ptn and vip values, and its position.
 */
public interface OnClickUpBack {
    /**
     * @param ptn//vip
     * @param vip//病患分类
     * @param positions//点击第几个
     */
    void onClickUp(String title, String ptn, int vip, int positions);
}

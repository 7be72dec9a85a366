/*
 * Interface for list items that can show a pinned header: whether to pin, and its tag text.
 */
package com.dalvidex.ehealth_lib.view.suspension;

/**
 * ================================================
 * 悬停的实体必须继承此接口
 * <p/>
 * <p/>
 * ================================================
 */
public interface ISuspensionInterface {

    //是否悬停
    boolean isShowSuspension();

    String getSuspensionTag();
}

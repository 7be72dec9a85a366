package com.taobao.weex.common;

/**
 * Stand-in for the Weex SDK (a page renderer, not served): when a page's views are added.
 */
public enum WXRenderStrategy {
    APPEND_ASYNC, APPEND_ONCE
}

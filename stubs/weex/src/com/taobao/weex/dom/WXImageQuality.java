package com.taobao.weex.dom;

/**
 * Stand-in for the Weex SDK (a page renderer, not served): the image quality a page asks for.
 */
public enum WXImageQuality {
}

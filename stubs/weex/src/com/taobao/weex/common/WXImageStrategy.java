package com.taobao.weex.common;

/**
 * Stand-in for the Weex SDK (a page renderer, not served): how a page wants an image loaded.
 */
public class WXImageStrategy {
}

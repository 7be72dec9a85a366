/* Stand-in for OkGo's cache modes (see com.lzy.okgo.OkGo). This client keeps no cache. */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}

/* Stand-in for OkGo's call adapter (see com.lzy.okgo.OkGo): turns a request into another type. */
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.Request;

public interface CallAdapter<T, R> {
    R adapt(Request<T, ?> request);
}

/*
 * Request callbacks for a body with its OkHttp call and response, a cached body, or a failure.
 */
package com.prirator.medical.zhengjiang.interfaces;

import okhttp3.Response;
import okhttp3.Call;

public interface OkGoInterface {
    void onSuccess(String s, Call call, Response response);

    void onCacheSuccess(String s);

    void onError(Throwable tr);
}

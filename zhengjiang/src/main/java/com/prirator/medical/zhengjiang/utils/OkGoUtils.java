/*
 * Sends a form POST through OkGo and hands its outcome to the caller's OkGoInterface: the string
 * body plus the raw call and response on success, or the request's exception on error.
 */
package com.prirator.medical.zhengjiang.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.prirator.medical.zhengjiang.interfaces.OkGoInterface;

/**
 * A form POST whose outcome reaches an OkGoInterface on the main thread.
 */
public class OkGoUtils {
    public static void post(String url, HttpParams params, final OkGoInterface callback) {
        // StringCallback reads the whole reply body into a String before onSuccess runs.
        OkGo.<String>post(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                callback.onSuccess(response.body(), response.getRawCall(), response.getRawResponse());
            }

            @Override
            public void onError(Response<String> response) {
                callback.onError(response.getException());
            }
        });
    }
}

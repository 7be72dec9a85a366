package com.prirator.medical.zhengjiang.utils;

import com.lzy.okgo.model.HttpParams;

/**
 * Wraps a JSON request body into the form the server reads: one field, "data".
 */
public class HttpParamsUtils {
    public static HttpParams httpParamsUtils(String json) {
        HttpParams params = new HttpParams();
        params.put("data", json);
        return params;
    }
}

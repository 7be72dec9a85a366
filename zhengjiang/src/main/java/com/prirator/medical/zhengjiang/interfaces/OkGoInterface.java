package com.prirator.medical.zhengjiang.interfaces;

import e.c0;
import e.e_2;

/**
 * Three outcomes of one request: a success with its body string, a cached body, or the failure.
 */
public interface OkGoInterface {
    void onSuccess(String s, e_2 call, c0 response);

    void onCacheSuccess(String s);

    void onError(Throwable tr);
}

package com.prirator.medical.core.mvp.presenter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prirator.medical.core.api.ApiPath;
import com.prirator.medical.core.mvp.view.BaseView;
import com.prirator.medical.zhengjiang.interfaces.OkGoInterface;
import com.prirator.medical.zhengjiang.utils.GsonUtils;
import com.prirator.medical.zhengjiang.utils.HttpParamsUtils;
import com.prirator.medical.zhengjiang.utils.OkGoUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Holds the attached view and runs the server calls of one screen: a reply whose rspCode is
 * "100" is a success, any other code a failure whose rspMsg is shown.
 */
public class BasePresenter<V> {
    public static final String SUCCESS = "100";
    private V view;
    /** Set for a view whose show methods show an empty answer themselves: it reaches them too. */
    private boolean emptyToSuccess;

    public interface Success<T> {
        void onSuccess(T bean);
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    public void setEmptyToSuccess(boolean emptyToSuccess) {
        this.emptyToSuccess = emptyToSuccess;
    }

    /**
     * Posts {@code params} to the operation {@code name} and hands the parsed reply to
     * {@code success}; a reply with no records or no data goes to showEmpty instead (unless
     * setEmptyToSuccess).
     */
    protected <T> void post(String name, Map<String, ?> params, final Class<T> bean, final Success<T> success) {
        final BaseView base = view instanceof BaseView ? (BaseView) view : null;
        if (base != null) {
            base.showLoading();
        }
        OkGoUtils.post(ApiPath.api(name), HttpParamsUtils.httpParamsUtils(GsonUtils.toJson(params)), new OkGoInterface() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (view == null) {
                    return;
                }
                JsonObject reply = JsonParser.parseString(s).getAsJsonObject();
                if (!reply.has("rspCode") || !SUCCESS.equals(reply.get("rspCode").getAsString())) {
                    failed(reply.has("rspMsg") ? reply.get("rspMsg").getAsString() : "请求失败");
                } else if (isEmpty(reply) && !emptyToSuccess) {
                    if (base != null) {
                        base.showEmpty();
                    }
                    finished();
                } else {
                    success.onSuccess(GsonUtils.fromJson(s, bean));
                    finished();
                }
            }

            @Override
            public void onCacheSuccess(String s) {
            }

            @Override
            public void onError(Throwable tr) {
                if (view != null) {
                    failed("网络连接失败，请稍后重试");
                }
            }

            private void failed(String message) {
                if (base != null) {
                    base.showError(message);
                }
                finished();
            }

            private void finished() {
                if (base != null) {
                    base.hideLoading();
                    base.restoreStatus();
                }
            }
        });
    }

    private static boolean isEmpty(JsonObject reply) {
        JsonElement record = reply.get("record");
        if (record != null) {
            return !record.isJsonArray() || record.getAsJsonArray().size() == 0;
        }
        JsonElement data = reply.get("data");
        return data != null && data.isJsonNull();
    }
}

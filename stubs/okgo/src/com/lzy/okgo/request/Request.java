/* Stand-in for OkGo's request builder (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;

public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected String json;
    private Converter<T> converter;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams httpParams) {
        params.urlParamsMap.putAll(httpParams.urlParamsMap);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R upJson(String body) {
        json = body;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R converter(Converter<T> convert) {
        converter = convert;
        return (R) this;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    protected abstract okhttp3.Request build();

    private Call newCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(build());
    }

    private T convert(Converter<T> convert, okhttp3.Response raw) throws Exception {
        if (!raw.isSuccessful()) {
            throw new IOException("HTTP " + raw.code());
        }
        return convert.convertResponse(raw);
    }

    /** Runs the call on this thread (used by the Rx adapter). */
    public Response<T> execute() throws Exception {
        Call call = newCall();
        okhttp3.Response raw = call.execute();
        return Response.success(convert(converter, raw), call, raw);
    }

    /** Runs the call in the background, then reports on the main thread: start, success or error, finish. */
    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        callback.onStart();
        newCall().enqueue(new okhttp3.Callback() {
            private int tries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (tries++ < okGo.getRetryCount()) {
                    call.clone().enqueue(this);
                    return;
                }
                deliver(Response.<T>error(e, call, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    deliver(Response.success(convert(callback, raw), call, raw));
                } catch (Exception t) {
                    deliver(Response.<T>error(t, call, raw));
                }
            }

            private void deliver(final Response<T> response) {
                okGo.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            callback.onSuccess(response);
                        } else {
                            callback.onError(response);
                        }
                        callback.onFinish();
                    }
                });
            }
        });
    }
}

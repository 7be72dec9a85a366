/*
 * Runs RxJava 1 Observables so that subscription work happens on the IO scheduler and results
 * arrive on the Android main thread, then routes the onNext, onError and onCompleted events into
 * an AsyncHandler. start subscribes a single stream. composite runs obT first and switches to obK
 * only when obT's response code is 1. Each returned Subscription can be unsubscribed to cancel the
 * chain.
 */
package com.dalvidex.ehealth_lib.http.async;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.model.Response;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * AsyncHandler装配成链式的工具类.
 *
 * Subscription  可以通过被执行后返回的对象来取消订阅
 * Subscription.unsubscribe方法。
 *
 */

public class Async {

    /**
     * 处理单一AsyncHandler返回的Observable流
     *
     * 提供简单的启动订阅的工厂方法
     */
    public static <T,V extends BaseView> Subscription start(Observable<T> ob, AsyncHandler<T, V> next) {
        // compose is applied before subscribe so that both scheduler switches cover the whole
        // chain, and the handler callbacks therefore run on the main thread.
        return ob.compose(Async.applySchedulers())
                .subscribe(next::onNext, next::onError, next::onCompleted);
    }

    public static <T, V extends BaseView> Subscription start(Observable<T> ob) {

        // This anonymous handler is built with the no-argument constructor, so it has no view:
        // errors are only logged when printing is enabled, and completion does nothing visible.
        AsyncHandler<T, V> next = new AsyncHandler<T, V>() {};

        return ob.compose(Async.applySchedulers())
                .subscribe(next::onNext, next::onError, next::onCompleted);
    }

    /**
     * 组合订阅的方式
     */
    public static <T,K, V extends BaseView> Subscription composite(AsyncHandler<Response<K>, V> next,
                                     @NonNull Observable<Response<T>> obT, @NonNull Observable<Response<K>> obK) {

        // obT 返回码不为1时直接发出带错误信息的响应，否则切换到 obK
        return obT.compose(Async.applySchedulers())
                .flatMap(t -> {
                    // The value is cast through the raw Response type to read the response code.
                    Response<T> response = ((Response) t);
                    if (response.getRspCode() != 1) {
                        // For example, code 0 builds a Response<K> with code 0 and obT's message
                        // and time, and obK is never subscribed.
                        return Observable.just(new Response<K>().builder(response.getRspCode(),
                                response.getRspMsg(),
                                response.getOprTime()));
                    }
                    // obK is subscribed on an IO thread and its results are delivered on the main
                    // thread.
                    return obK.compose(Async.<Response<K>>applySchedulers());
                })
                .subscribe(next::onNext, next::onError, next::onCompleted);
    }

    /**
     * 转换为统一的线程调度的IO/UI
     */
    public static <T> Observable.Transformer<T, T> applySchedulers(){
        // subscribeOn chooses the thread that subscribes upstream; observeOn moves every later
        // emission onto the main thread.
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}

package com.dalvidex.ehealth_lib.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Countdowns on the main thread.
 */
public class TimerTaskUtil {

    /** Emits seconds, seconds - 1, ..., 0, one a second, on the main thread. */
    public static Observable<Integer> countdown(int seconds) {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .map(tick -> seconds - tick.intValue())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

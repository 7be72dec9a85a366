package com.dalvidex.ehealth_lib.task;

/**
 * Receives the events an RxBus subscription delivers.
 */
public interface RxReceiver<T> {
    void onReceiveEvent(T event) throws Exception;
}

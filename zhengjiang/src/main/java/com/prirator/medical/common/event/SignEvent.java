package com.prirator.medical.common.event;

/**
 * EventBus event that MainActivity subscribes to; carries its data as posted.
 */
public class SignEvent {
    private final Object data;

    public SignEvent(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}

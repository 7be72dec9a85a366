package com.prirator.medical.core.event;

/**
 * Posted on EventBus when a payment has gone through; type "1" is a fee payment, after which the
 * pending-payment screens reload.
 */
public class PaySuccessEvent {
    private final String type;

    public PaySuccessEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

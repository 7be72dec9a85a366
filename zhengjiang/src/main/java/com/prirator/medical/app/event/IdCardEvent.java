package com.prirator.medical.app.event;

/**
 * Posted when the bookings screen switches to another patient: the booking lists reload for
 * that patient's ID number.
 */
public class IdCardEvent {
    private final String idCard;

    public IdCardEvent(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCard() {
        return idCard;
    }
}

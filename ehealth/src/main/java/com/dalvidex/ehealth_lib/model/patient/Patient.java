/*
 * Describes one patient saved under an account: name, identity number, phone number and a
 * guardian's identity number, all plain strings with getters and setters. toString gives the name
 * alone, so wherever the object is turned into text, only the name shows. QueryParam bundles the
 * user, session and patient ids for a request.
 */
package com.dalvidex.ehealth_lib.model.patient;

import java.io.Serializable;

/**
 * A person the account books for (常用就诊人).
 */
public class Patient implements Serializable {
    private String patientName;
    private String patientID;
    private String patientPhoneNum;
    private String guarderIdNo;

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientID() {
        return patientID;
    }

    public void setPatientID(String patientID) {
        this.patientID = patientID;
    }

    public String getPatientPhoneNum() {
        return patientPhoneNum;
    }

    public void setPatientPhoneNum(String patientPhoneNum) {
        this.patientPhoneNum = patientPhoneNum;
    }

    public String getGuarderIdNo() {
        return guarderIdNo;
    }

    public void setGuarderIdNo(String guarderIdNo) {
        this.guarderIdNo = guarderIdNo;
    }

    /**
     * Returns the field as is, so the result is null if no name was set.
     */
    @Override
    public String toString() {
        return patientName;
    }

    public static class QueryParam {
        public String userId;
        public String sessionId;
        public String patientID;

        public QueryParam(String userId, String sessionId, String patientID) {
            this.userId = userId;
            this.sessionId = sessionId;
            this.patientID = patientID;
        }
    }
}

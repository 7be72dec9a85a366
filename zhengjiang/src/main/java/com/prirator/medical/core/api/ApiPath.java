package com.prirator.medical.core.api;

import com.prirator.medical.common.config.AppConfig;

/**
 * The server's paths, each built from the one server-address setting (AppConfig.serverUrl).
 */
public class ApiPath {
    public static String queryPrompt = api("queryPrompt");
    /** The face-check ticket (FaceActivity). */
    public static String url = api("getFaceToken");
    public static String PAY_REGISTRATION = api("payRegistration");
    public static String PAY_FEE = api("payFee");
    public static String PAY_RESERVATION = api("payReservation");
    public static String GET_SCHEDULE = api("getSchedule");

    /** The API address of an operation, from the current server setting. */
    public static String api(String name) {
        return AppConfig.serverUrl + "api/" + name;
    }
}

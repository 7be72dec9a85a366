package com.prirator.medical.zhengjiang.utils;

/** Checks mobile numbers before an SMS code is asked for. */
public class SmsUtils {
    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobileNum(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}

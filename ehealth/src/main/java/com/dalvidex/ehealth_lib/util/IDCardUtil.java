package com.dalvidex.ehealth_lib.util;

import java.util.Calendar;

/**
 * Facts read from an 18-digit resident ID number (birth date in digits 7-14).
 */
public class IDCardUtil {

    /** Age in whole years today; -1 when the number holds no birth date. */
    public static int getAgeByUserId(String idNo) {
        if (idNo == null || idNo.length() != 18 || !idNo.substring(6, 14).matches("\\d{8}")) {
            return -1;
        }
        int year = Integer.parseInt(idNo.substring(6, 10));
        int month = Integer.parseInt(idNo.substring(10, 12));
        int day = Integer.parseInt(idNo.substring(12, 14));
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }

    /** 0 for a man (odd 17th digit), 1 for a woman; -1 when the number holds no such digit. */
    public static int checkGender(String idNo) {
        if (idNo == null || idNo.length() != 18 || !Character.isDigit(idNo.charAt(16))) {
            return -1;
        }
        return (idNo.charAt(16) - '0') % 2 == 1 ? 0 : 1;
    }
}

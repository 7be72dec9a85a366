package com.dalvidex.ehealth_lib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts in a given pattern (Chinese names of weekdays).
 */
public class DateUtil {

    public static String getCurrentDate(String format) {
        return getStringByFormat(new Date(), format);
    }

    /** The date written in the text, or null when it does not follow the pattern. */
    public static Date getDateByFormat(String text, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String getStringByFormat(Date date, String format) {
        return date == null ? "" : new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /** The weekday's label, e.g. "周一". */
    public static String getWeekNumber(Date date) {
        return getStringByFormat(date, "EEE");
    }

    /** The day of the month, e.g. "16". */
    public static String getDayNumber(Date date) {
        return getStringByFormat(date, "d");
    }
}

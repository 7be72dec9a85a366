package com.prirator.medical.zhengjiang.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date helpers: the coming days and their weekdays, today, a date some days back, and
 * conversions and comparisons of date texts in a given pattern.
 */
public class TimeUtils {
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    private static Calendar dayFromToday(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c;
    }

    /** Today and the following days, {@code days} in all, in {@code pattern}. */
    public static List<String> get7date(String pattern, int days) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            out.add(format(pattern).format(dayFromToday(i).getTime()));
        }
        return out;
    }

    /** The weekdays ("周一") of the same days as get7date. */
    public static List<String> get7week(int days, String pattern) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            out.add(WEEK[dayFromToday(i).get(Calendar.DAY_OF_WEEK) - 1]);
        }
        return out;
    }

    public static String getTodayDateTime(String pattern) {
        return format(pattern).format(new Date());
    }

    /** The date {@code days} days before today. */
    public static String getOldDate(String pattern, int days) {
        return format(pattern).format(dayFromToday(-days).getTime());
    }

    /** Parses {@code text} in {@code pattern}; null when it doesn't match. */
    public static Date data(String pattern, String text) {
        try {
            return format(pattern).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** Formats a date in {@code pattern}; "" for null. */
    public static String time(Date date, String pattern) {
        return date == null ? "" : format(pattern).format(date);
    }

    public static String conversionDate(String from, String to, String text) {
        return time(data(from, text), to);
    }

    /** The weekday of a date text. */
    public static String getWeek(String pattern, String text) {
        Date date = data(pattern, text);
        if (date == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static boolean isDateTheSame(String a, String b, String pattern) {
        Date x = data(pattern, a), y = data(pattern, b);
        return x != null && x.equals(y);
    }

    /** True when {@code start} is after {@code end}. */
    public static boolean isDateSwichBig(String start, String end, String pattern) {
        Date x = data(pattern, start), y = data(pattern, end);
        return x != null && y != null && x.after(y);
    }

    public static boolean IsToday(String pattern, String text) {
        return isDateTheSame(text, getTodayDateTime(pattern), pattern);
    }
}

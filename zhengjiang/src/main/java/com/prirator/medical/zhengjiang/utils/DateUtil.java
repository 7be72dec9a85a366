/*
 * Static helpers that format, parse and shift dates with SimpleDateFormat and Calendar, using the
 * device's default time zone and locale. Most methods build a new formatter on each call and catch
 * failures. In place of an exception they return null, an empty string, -1, "错误" or the input
 * itself. formatDateStr2Desc builds its relative description from getOffectDay, getOffectHour and
 * getOffectMinutes, each of which calls the one before it. getFirstDayOfWeek and getLastDayOfWeek
 * both resolve through getDayOfWeek.
 */
package com.prirator.medical.zhengjiang.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 定义常用的时间格式和操作方法<br>
 * 使用时，要熟悉 Calendar这个类, 通过 add的负正数可实现时间的往回调 和 前进
 * 月份时，需要注意按照国内的习惯，月份是从1 至12月，但在Calendar上范围是0~11
 * 另， 对于Calendar.DAY_OF_WEEK 这个逻辑枚举， 国内是 一至七么也加以解析；<br>
 * 如：Calendar.DAY_OF_WEEK_IN_MONTH就是按照国外的计数方法，本月的第一个周几，
 * 或是最好的一个周几..
 */
public class DateUtil {

    /**
     * 各种日期格式决定值
     */

    public static final String dateFormatYMD = "yyyy-MM-dd";

    public static final String dateFormatYMDHM = "yyyy-MM-dd HH:mm";

    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";

    public static final String dateFormatHM = "HH:mm";

    public final static String dateFormatMD = "MM/dd";
    public final static String dateFormatYM = "yyyy-MM";

    public static final String dateFormatHMS = "HH:mm:ss";

    public static final String AM = "AM";

    public static final String PM = "PM";

    /**
     * 返回本周日(按周日为一周第一天)加上 i 天后的日期
     * 
     * @param i
     * @return
     */
    public static String firstOfWeek(int i) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). On a Wednesday (4) the shift is -3 +
        // i, so i = 0 gives this Sunday and i = 1 gives this Monday.
        Calendar cal = Calendar.getInstance();
        // 老外把周日当成第一天，这里先回到本周周日再偏移 i 天
        cal.add(Calendar.DATE, -(cal.get(Calendar.DAY_OF_WEEK) - 1) + i);
        SimpleDateFormat df = new SimpleDateFormat(dateFormatYMD);
        return df.format(cal.getTime());
    }

    public static String formatDateStr2Desc(String dateStr, String format) {
        // The input must match yyyy-MM-dd HH:mm:ss. Lenient parsing also accepts short fields such
        // as "2012-3-2 12:2:20", as main shows.
        DateFormat sdf = new SimpleDateFormat(dateFormatYMDHMS);
        Calendar target = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        try {
            target.setTime(sdf.parse(dateStr));
            now.setTime(new Date());// 设置成当前的时间
            // Offsets are positive when the target lies in the past. The branches below cover only
            // past times on the same calendar day; every other case falls through to plain
            // formatting.
            int day = DateUtil.getOffectDay(now.getTimeInMillis(),
                    target.getTimeInMillis());
            if (day == 0) {
                // 当天
                int hour = DateUtil.getOffectHour(now.getTimeInMillis(),
                        target.getTimeInMillis());

                // Hours are compared by clock hour, not elapsed time. With now 14:05 and target
                // 13:58 the offset is 1, giving "今天13:58"; with target 14:02 it is 0, and the
                // minute branch yields "3分钟前".
                if (hour > 0) {
                    return "今天" + DateUtil.getStringByFormat(dateStr, dateFormatHM);
                } else if (hour >= 0) {
                    // 一个小时内
                    int minute = DateUtil.getOffectMinutes(now.getTimeInMillis(),
                            target.getTimeInMillis());
                    if (minute > 0) {
                        return minute + "分钟前";
                    } else if (minute >= 0) {
                        return "刚刚";
                    }
                }
            }

            // getStringByFormat returns null when parsing fails. An empty result, or any
            // exception, makes the method return the original string unchanged.
            String temp = DateUtil.getStringByFormat(dateStr, format);
            if (!TextUtils.isEmpty(temp)) {
                return temp;
            }
        } catch (Exception e) {
        }

        return dateStr;
    }

    /**
     * 给定一个日期串，返回下七天的日期字符串
     * 
     * @param dateStr
     * @return
     */
    public static String getAfter7Day(String dateStr) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // The lenient Calendar carries overflow into the next month or year, e.g. 2024-01-28 plus
        // 7 becomes 2024-02-04.
        c.set(Calendar.DATE, day + 7);

        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    public static String getAfterDay(String dateStr) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // Same rollover as getAfter7Day, e.g. 2024-02-29 plus 1 gives 2024-03-01.
        c.set(Calendar.DATE, day + 1);

        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    public static String getBetweenTime(String begin, String end) {
        // A blank string of one space is returned for a missing bound. "0" is returned when either
        // date fails to parse.
        if (AppUtil.isEmpty(begin)) {
            return " ";
        }

        if (AppUtil.isEmpty(end)) {
            return " ";
        }

        String betweenTime = "0";

        SimpleDateFormat dateFormatYMD = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = dateFormatYMD.parse(begin);
            d2 = dateFormatYMD.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (d1 != null && d2 != null) {
            long diff = d2.getTime() - d1.getTime();// 这样得到的差值是毫秒级别
            // Whole days by integer division, truncated toward zero. For 2024-03-01 to 2024-03-04
            // the result is "3"; it is negative when end precedes begin.
            long days = diff / (1000 * 60 * 60 * 24);
            betweenTime = "" + days;
        }
        return betweenTime;
    }

    /**
     * 获得当前日期
     * 
     * @param dateFormat
     *            日期串的格式如："yyyy-MM-dd"
     * @return 字符串格式的当期日期
     */
    public static String getCurrentDate(String dateFormat) {
        // Stays null when the pattern is rejected by SimpleDateFormat.
        String now = null;
        try {
            String format = dateFormat;
            SimpleDateFormat df = new SimpleDateFormat(format);
            now = df.format(new GregorianCalendar().getTime());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return now;
    }

    /**
     * 给当前日期加上或减去指定天数后(月,年)的日期
     * 
     * @param dateFormat
     *            日期格式如"yyyy-MM-dd"
     * @param offsetField
     *            增加的时间单位如Calendar.DAY_OF_MONTH
     * @param offset
     *            增加的时间值: -1 means now day-1
     * @return String
     */
    public static String getCurrentDateByOffset(String dateFormat,
            int offsetField, int offset) {
        String afterDate = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            Calendar c = new GregorianCalendar();
            // offsetField is any Calendar field constant; a negative offset moves back in time.
            c.add(offsetField, offset);
            afterDate = sdf.format(c.getTime());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return afterDate;
    }

    /**
     * 返回日期对象
     * 
     * @param strDate
     *            日期串(年-月-日 时：分：秒)
     * @param dateFormat
     *            如果将第一个参数中的日期串转换为日期需要该日期串按照指定的格式解析,如：yyyy-MM-dd或
     *            yyyy-MM-dd hh:mm:ss
     * @return Date 返回日期转换后的对象java.util.Date()
     * @see DateFormat
     * @see Calendar
     */
    public static Date getDateByFormat(String strDate, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = null;
        try {
            // Returns null on a parse failure, so callers that chain getTime() must expect that.
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getDateToDay() {
        // The pattern ends with a space, so the returned text also ends with one.
        java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("yyyy-MM-dd ");
        java.util.Date curDate = new java.util.Date(System.currentTimeMillis());// 获取当前时间
        String str = formatter.format(curDate);

        return str;
    }

    /**
     * 得到日期的天数如 2010-11-05 返回 5
     * 
     * @param date
     * @return
     */
    public static String getDayNumber(Date date) {
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(date);
        // 日
        return "" + cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns the date in the current Monday-to-Sunday week whose DAY_OF_WEEK equals day,
     * formatted with dateFormat. On a Saturday (7), Sunday gives offset 7 - 6 = 1, which is
     * tomorrow, and Monday gives 2 - 7 = -5. It returns null if the pattern is invalid.
     */
    private static String getDayOfWeek(String dateFormat, int day) {
        String day_of_week = null;
        try {
            Calendar c = new GregorianCalendar();
            String format = dateFormat;
            SimpleDateFormat df = new SimpleDateFormat(format);
            int d_o_w = c.get(Calendar.DAY_OF_WEEK);
            if (d_o_w == day) {
                day_of_week = df.format(c.getTime());
            } else {
                // -1 means day-1日期日期减一
                // 1 means day+1 日期日期加一
                int offsetDay;
                // Targets a Monday-to-Sunday week. For Sunday (1) the offset is 7 - (d_o_w - 1),
                // so a Wednesday (4) moves +4. For other days the offset is day - d_o_w, less 7 on
                // a Sunday, so on a Sunday the Monday resolves to six days earlier.
                if (day == Calendar.SUNDAY)
                    offsetDay = 7 - Math.abs(day - d_o_w);
                else
                    offsetDay = d_o_w == Calendar.SUNDAY ? day - d_o_w - 7 : day - d_o_w;
                c.add(Calendar.DATE, offsetDay);
                day_of_week = df.format(c.getTime());
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return day_of_week;
    }

    public static int getDayofWeek() {
        Calendar cal = Calendar.getInstance();
        // Shifts Calendar's 1..7 numbering down to 0 (Sunday) through 6 (Saturday).
        int dayofweek = cal.get(Calendar.DAY_OF_WEEK) - 1;

        return dayofweek;
    }

    /**
     * 获得当月第一天
     * 
     * @param param
     *            日期串的格式如："yyyy-MM-dd"
     * @return 字符串格式的当月第一天
     */
    public static String getFirstDayOfMonth(String param) {
        String firstDay = null;
        try {
            Calendar c = new GregorianCalendar();
            String format = param;
            SimpleDateFormat df = new SimpleDateFormat(format);
            // Only the day field changes, so the time of day in the result is the current time.
            c.set(Calendar.DAY_OF_MONTH, 1);
            firstDay = df.format(c.getTime());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return firstDay;
    }

    /**
     * 返回本周的第一天(周一)
     * 
     * @param format
     * @return
     */
    public static String getFirstDayOfWeek(String format) {
        return getDayOfWeek(format, Calendar.MONDAY);
    }

    public static long getFirstTimeOfDay() {
        long i = -1;
        try {
            // 从1970年到现在共有多少毫秒，日期转化为毫秒值
            i = getDateByFormat(getCurrentDate(dateFormatYMD) + " 00:00:00",
                    dateFormatYMDHMS).getTime();
        } catch (Exception e) {

        }
        return i;
    }

    /**
     * 获得当期月的最后一天
     * 
     * @param param
     *            日期串的格式如："yyyy-MM-dd"
     * @return 字符串格式的当月最后一天
     */
    public static String getLastDayOfMonth(String param) {
        String lastDay = null;
        try {
            Calendar c = new GregorianCalendar();
            String format = param;
            SimpleDateFormat df = new SimpleDateFormat(format);
            c.set(Calendar.DAY_OF_MONTH, 1);
            // roll changes the day without carrying into the month, so day 1 rolled back by one
            // wraps to the month's last day. In February 2023 that gives 28; in February 2024 it
            // gives 29.
            c.roll(Calendar.DAY_OF_MONTH, -1);
            lastDay = df.format(c.getTime());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return lastDay;
    }

    /**
     * 返回本周的最后一天(周日)
     * 
     * @param format
     * @return
     */
    public static String getLastDayOfWeek(String format) {
        return getDayOfWeek(format, Calendar.SUNDAY);
    }

    public static long getLastTimeOfDay() {
        long i = -1;
        try {
            // 从1970年到现在共有多少毫秒，日期转化为毫秒值
            i = getDateByFormat(getCurrentDate(dateFormatYMD) + " 24:00:00",
                    dateFormatYMDHMS).getTime();
        } catch (Exception e) {

        }
        return i;
    }

    public static String getMyDateFormatByDateString(String dateString,
            String timeQuantum) {

        if (AppUtil.isEmpty(dateString) || AppUtil.isEmpty(timeQuantum)) {
            return "";
        }

        String dateFormat = "";
        String timeDesc = "";// 格式化为 上午/下午

        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = format.parse(dateString);
            // The EEE weekday name follows the default locale. If the date fails to parse, this
            // part stays empty and only the time description is returned.
            format = new SimpleDateFormat("MM.dd EEE");
            dateFormat = format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 1 上午 2下午 3全天
        if (AppUtil.isPositiveInteger(timeQuantum)) {
            // Only 1, 2 and 3 map to a label; other positive integers leave timeDesc empty.
            // Non-numeric text is appended unchanged, so "2024-05-06" with "1" gives "05.06
            // <weekday>上午".
            switch (Integer.valueOf(timeQuantum)) {
                case 1:
                    timeDesc = "上午";
                    break;
                case 2:
                    timeDesc = "下午";
                    break;
                case 3:
                    timeDesc = "全天";
                    break;
            }
        } else {
            if (timeQuantum != null) {
                timeDesc = timeQuantum;
            }
        }

        dateFormat += timeDesc;

        return dateFormat;
    }

    public static int getOffectDay(long d1, long d2) {
        Calendar cStart = Calendar.getInstance();
        cStart.setTimeInMillis(d1);

        Calendar cEnd = Calendar.getInstance();
        cEnd.setTimeInMillis(d2);
        // 得到一年中的第几天
        int dayStart = cStart.get(Calendar.DAY_OF_YEAR);
        int dayEnd = cEnd.get(Calendar.DAY_OF_YEAR);

        // 得到年
        int yearStart = cStart.get(Calendar.YEAR);
        int yearEnd = cEnd.get(Calendar.YEAR);

        // The day-of-year gap is corrected by one year's length when the years differ. For d1 =
        // 2024-01-02 (day 2) and d2 = 2023-12-31 (day 365), this gives 2 + 365 - 365 = 2. With the
        // arguments swapped, the same gap gives -2.
        int yearOffect = yearStart - yearEnd;

        if (yearOffect > 0) {
            dayStart += cEnd.getActualMaximum(Calendar.DAY_OF_YEAR);// 加上 d2 所在年的天数
            return dayStart - dayEnd;
        } else if (yearOffect < 0) {
            dayEnd += cStart.getActualMaximum(Calendar.DAY_OF_YEAR);
        }

        return dayStart - dayEnd;
    }

    public static int getOffectHour(long d1, long d2) {
        Calendar cStart = Calendar.getInstance();
        cStart.setTimeInMillis(d1);

        Calendar cEnd = Calendar.getInstance();
        cEnd.setTimeInMillis(d2);
        // 得到小时
        int hourStart = cStart.get(Calendar.HOUR_OF_DAY);
        int hourEnd = cEnd.get(Calendar.HOUR_OF_DAY);

        int dayOffset = getOffectDay(d1, d2);

        // Combines the calendar-day gap with the clock-hour gap. For 2024-01-02 01:00 against
        // 2024-01-01 23:00, it gives 1 - 23 + 24 = 2.
        int offset = hourStart - hourEnd + dayOffset * 24;
        return offset;
    }

    public static int getOffectMinutes(long d1, long d2) {
        Calendar cStart = Calendar.getInstance();
        cStart.setTimeInMillis(d1);

        Calendar cEnd = Calendar.getInstance();
        cEnd.setTimeInMillis(d2);
        // 得到分钟
        int hourStart = cStart.get(Calendar.MINUTE);
        int hourEnd = cEnd.get(Calendar.MINUTE);

        int dayOffset = getOffectHour(d1, d2);

        // The minute-of-hour fields are combined with getOffectHour, so 14:05 against 13:58 gives
        // 5 - 58 + 60 = 7.
        int offset = hourStart - hourEnd + dayOffset * 60;
        return offset;
    }

    /**
     * 返回您指定的日期对象的指定格式的日期字符串
     * 
     * @param date
     *            日期对象
     * @param dateFormat
     *            指定格式如：yyyy-MM-dd or yyyy-MM-dd HH:mm:ss
     * @return String 字符串类型的日期
     */
    public static String getStringByFormat(Date date, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        String strDate = null;
        try {
            // Returns null if date is null or cannot be formatted.
            strDate = sdf.format(date);

        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * 给定的日期加上或减去指定天数(月,年)后的日期
     * 
     * @param date
     *            指定日期
     * @param dateFormat
     *            返回日期的格式"yyyy-MM-dd"
     * @param offsetField
     *            增加的时间单位如Calendar.DAY_OF_MONTH
     * @param offset
     *            增加的时间值: -1 means day-1
     * @return String
     */
    public static String getStringByOffset(Date date, String dateFormat,
            int offsetField, int offset) {
        String afterDate = null;
        try {
            Calendar c = new GregorianCalendar();
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            c.setTime(date);
            // add carries into larger fields, e.g. adding 1 to DAY_OF_MONTH on 2024-12-31 gives
            // 2025-01-01.
            c.add(offsetField, offset);
            afterDate = sdf.format(c.getTime());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return afterDate;
    }

    /**
     * 给定的日期串(字符串格式)加上或减去指定天数(月,年)后的日期
     * 
     * @param dateString
     *            指定日期"yyyy-MM-dd"
     * @param dateFormat
     *            指定日期的格式"yyyy-MM-dd"
     * @param offsetField
     *            增加的时间单位如Calendar.DAY_OF_MONTH
     * @param offset
     *            增加的时间值: -1 means day-1
     * @return String
     */
    public static String getStringByOffset(String dateString,
            String dateFormat,
            int offsetField, int offset) {
        String afterDate = "";
        try {
            Calendar c = new GregorianCalendar();
            // The same pattern is used to parse the input and to format the result. A
            // ParseException leaves the result as an empty string.
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            // 历史日期按格式转化为 日期对象
            c.setTime(sdf.parse(dateString));
            c.add(offsetField, offset);
            afterDate = sdf.format(c.getTime());
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        return afterDate;
    }

    public static String getStringByFormat(long millis, String dateFormat) {
        String strDate = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            // Format accepts a Number and treats it as epoch milliseconds.
            strDate = sdf.format(millis);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strDate;
    }

    /**
     * 返回您指定的日期字符串的指定格式的日期字符串
     * 
     * @param strDate
     *            日期串(yyyy-MM-dd HH:mm:ss)
     * @param dateFormat
     *            指定格式 dateFormatYMDHMS yyyy-MM-dd HH:mm:ss /dateFormatYMD
     *            yyyy-MM-dd /dateFormatYM yyyy-MM/dateFormatMD MM/dd 等
     * @return String 字符串类型的日期
     */
    public static String getStringByFormat(String strDate, String dateFormat) {
        String afterDate = null;
        try {
            Calendar c = new GregorianCalendar();
            // The input must be in yyyy-MM-dd HH:mm:ss. Only the output uses the caller's pattern,
            // and any failure returns null.
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormatYMDHMS);
            c.setTime(sdf.parse(strDate));
            sdf = new SimpleDateFormat(dateFormat);
            afterDate = sdf.format(c.getTime());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return afterDate;
    }

    public static String getTimeDescription(long millSec) {

        // Values up to 1000 stay in milliseconds. From 2 whole minutes the result splits into
        // minutes and seconds: 150000 gives "2分30秒", while 90000 (minute 1) gives "90秒".
        if (millSec > 1000) {
            long second = millSec / 1000;
            long minute = second / 60;
            if (minute > 1) {
                return "" + minute + "分" + second % 60 + "秒";
            }
            return "" + second + "秒";
        }

        return millSec + "毫秒";

    }

    /**
     * 按照时间日期串转换成时间段，如上午下午等描述字符串
     * 
     * @param dateString
     * @param format
     * @return
     */
    public static String getTimeQuantum(String dateString, String format) {
        Date d = DateUtil.getDateByFormat(dateString, format);
        // Uses the hour in the default time zone; hours 12 to 23 count as PM.
        int hour = d.getHours();
        if (hour >= 12) {
            return PM;
        }
        return AM;
    }

    /**
     * 得到日期的 周几
     * 
     * @param date
     * @return
     */
    public static String getWeekNumber(Date date) {
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(date);
        String weekStr = "日";
        // Maps Calendar's 1 (Sunday)..7 to 0..6, then to the single-character Chinese weekday.
        int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        switch (week) {
            case 0:
                weekStr = "日";
                break;
            case 1:
                weekStr = "一";
                break;
            case 2:
                weekStr = "二";
                break;
            case 3:
                weekStr = "三";
                break;
            case 4:
                weekStr = "四";
                break;
            case 5:
                weekStr = "五";
                break;
            case 6:
                weekStr = "六";
                break;
        }

        return weekStr;
    }

    /**
     * 判断某年是不是闰年的方法
     * 
     * @param year
     * @return
     */
    public static boolean isLeapYear(int year) {
        // && binds tighter than ||, so 1900 is not a leap year but 2000 and 2024 are.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }

    /**
     * 返回日期是星期几，如 星期一；解析失败返回 错误
     * 
     * @param dateString
     * @return
     */
    public static String getWeekNumber(String dateString, String simpleDataFmt) {
        GregorianCalendar cal = new GregorianCalendar();
        DateFormat sf = new SimpleDateFormat(simpleDataFmt);
        try {
            // Any parse failure, or a pattern SimpleDateFormat rejects, returns "错误" instead of a
            // weekday.
            cal.setTime(sf.parse(dateString));
        } catch (Exception e) {
            return "错误";
        }
        String weekStr = "星期日";
        // 得到当前时间的是周几 Saturday--6 周末从1开始的 calendar的带数字实现要减一
        int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        switch (week) {
            case 0:
                weekStr = "星期日";
                break;
            case 1:
                weekStr = "星期一";
                break;
            case 2:
                weekStr = "星期二";
                break;
            case 3:
                weekStr = "星期三";
                break;
            case 4:
                weekStr = "星期四";
                break;
            case 5:
                weekStr = "星期五";
                break;
            case 6:
                weekStr = "星期六";
                break;
        }

        return weekStr;
    }

    public static void main(String[] args) {

        System.out.println(formatDateStr2Desc("2012-3-2 12:2:20", "MM月dd日  HH:mm"));

    }

    /**
     * YYYYMMDDHHMMSS转化为YYYY-MM-DD HH:MM:SS
     * 
     * @param dateStr
     * @return
     */
    public static String restructsDateString(String dateStr) {
        String result = "";
        // 数据不足14表示，数据出错 这里不考虑年限为零即无数据的情况
        if (dateStr.length() < 14) {
            return result;
        }

        // Fixed positions: "20240506123045" becomes "2024-05-06 12:30:45". Characters past index
        // 14 are dropped.
        result = dateStr.substring(0, 4) + "-"
                + dateStr.substring(4, 6)
                + "-"
                + dateStr.substring(6, 8)
                + " "
                + dateStr.substring(8, 10)
                + ":"
                + dateStr.substring(10, 12)
                + ":"
                + dateStr.substring(12, 14);

        return result;
    }

    public DateUtil() {

    }

    /**
     * 返回指定的日期对象经过时间变换后的日期对象
     * 
     * @param date
     *            日期对象
     * @param dateField
     *            时间偏移的单位如Calendar.DATE
     * @param offset
     *            时间偏移量 如果在当前日期的基础上增加，设为正值如1 反之为负数如-1 ,增加的日期单位由上一个参数偏移量的单位确定
     * @return Date 偏移时间处理后的日期对象
     */
    public Date getDateByOffset(Date date, int dateField, int offset) {
        Calendar c = new GregorianCalendar();
        try {
            c.setTime(date);
            // dateField is a Calendar field constant, and add carries into larger fields as
            // needed.
            c.add(dateField, offset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c.getTime();
    }

}

package com.dramenex.agent.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具类
 */
public class DateTimeUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String MONTH = "yyyy-MM";
    /** Dates as the ID-card and licence recognizers give them */
    private static final String DATE_COMPACT = "yyyyMMdd";

    private static SimpleDateFormat sdf(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /** yyyy-MM-dd */
    public static String format(Date date) {
        return sdf(DATE).format(date);
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String format7(Date date) {
        return sdf(DATE_TIME).format(date);
    }

    /** yyyy-MM */
    public static String formatMonth(Date date) {
        return sdf(MONTH).format(date);
    }

    /** Reads yyyy-MM-dd (the text format writes); today when unreadable. */
    public static Date parse(String text) {
        try {
            return sdf(DATE).parse(text);
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
    }

    /** Reads a recognizer date, yyyyMMdd (yyyy-MM-dd also accepted); today when unreadable. */
    public static Date parse1(String text) {
        try {
            return sdf(DATE_COMPACT).parse(text.replace("-", "").replace(".", "").trim());
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
    }

    /** Today as yyyy-MM-dd */
    public static String getToDayDate() {
        return format(new Date());
    }

    /** First day (yyyy-MM-dd) of the month of a yyyy-MM[-dd] text */
    public static String getFirstDayOfMonth(String month) {
        Calendar calendar = monthOf(month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar.getTime());
    }

    /** Last day (yyyy-MM-dd) of the month of a yyyy-MM[-dd] text */
    public static String getLastDayOfMonth(String month) {
        Calendar calendar = monthOf(month);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar.getTime());
    }

    private static Calendar monthOf(String text) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf(MONTH).parse(text));
        } catch (ParseException | NullPointerException e) {
            // unreadable: the current month
        }
        return calendar;
    }
}

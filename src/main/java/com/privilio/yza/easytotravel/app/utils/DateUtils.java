package com.privilio.yza.easytotravel.app.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting with the app's patterns. The two spellings of each pattern name
 * (DAY_PATTERN / PATTERN_DAY, ...) hold the same pattern, and the paired methods do the same.
 */
public class DateUtils {

    /** Day of month, two digits ("05"). */
    public static final String DAY_PATTERN = "dd";
    public static final String PATTERN_DAY = DAY_PATTERN;
    /** What the screens show, e.g. "2019年05月08日". */
    public static final String DISPLAY_PATTERN = "yyyy年MM月dd日";
    public static final String PATTERN_DISPLAY = DISPLAY_PATTERN;
    /** What is sent to the server, e.g. "2019-05-08". */
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    private DateUtils() {
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /**
     * The date as the server takes it (yyyy-MM-dd).
     */
    public static String formatDate(Date date) {
        return format(date, DATE_PATTERN);
    }

    public static String dateToString(Date date) {
        return formatDate(date);
    }

    public static Date getNowDate() {
        return new Date();
    }

    public static Date currentDate() {
        return getNowDate();
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int currentYear() {
        return getCurrentYear();
    }

    /**
     * The month counted from 1 (January) to 12.
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int currentMonth() {
        return getCurrentMonth();
    }
}

/*
 * Date helpers built on Calendar in the default time zone: today's midnight, same-day checks that
 * compare year, month and day, elapsed-time checks and formatting, and a list of year strings.
 */
package com.quatatec.cleanking.utils.clean;

import com.blankj.utilcode.util.TimeUtils;

import io.github.milk.ProtobufUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    static {
        ProtobufUtils.classes8Init1(243);
    }

    public static long getTodayStartTimestamp() {
        // Clears the time fields of the current local time, giving the start of today in the
        // default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static boolean isToday(long timestamp) {
        return isDaySame(timestamp, System.currentTimeMillis());
    }

    public static String getStringMillisDate() {
        return TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS");
    }

    public static String getStringDate() {
        return TimeUtils.getNowString();
    }

    public static String timeFormat(Long timeDifference) {
        long seconds = timeDifference / 1000;
        // Hours are not wrapped at 24, and leftover milliseconds are dropped; example 3,725,000 ms
        // is 3725 s, giving "01:02:05".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static boolean checkTimeOver(long timestamp, int overSeconds) {
        // 1000L keeps the product a long, so large second counts do not overflow int.
        return System.currentTimeMillis() - timestamp > overSeconds * 1000L;
    }

    public static ArrayList<String> getYears(int startYear, int count) {
        ArrayList<String> years = new ArrayList<>();
        // A count of zero or less returns an empty list.
        for (int i = 0; i < count; i++) {
            years.add(String.valueOf(startYear + i));
        }
        return years;
    }

    public static boolean isDaySame(long endTime, long endDay) {
        Date end = new Date(endTime);
        Date day = new Date(endDay);
        return getYear(end) == getYear(day) && getMonth(end) == getMonth(day) && getDay(end) == getDay(day);
    }

    private static int getInteger(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    public static int getYear(Date date) {
        return getInteger(date, Calendar.YEAR);
    }

    public static int getMonth(Date date) {
        // Calendar.MONTH is zero-based, so January becomes 1.
        return getInteger(date, Calendar.MONTH) + 1;
    }

    public static int getDay(Date date) {
        return getInteger(date, Calendar.DAY_OF_MONTH);
    }
}

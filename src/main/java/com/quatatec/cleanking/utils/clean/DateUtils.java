package com.quatatec.cleanking.utils.clean;

import io.github.milk.ProtobufUtils;

import java.util.ArrayList;
import java.util.Date;

public class DateUtils {

    static {
        ProtobufUtils.classes8Init1(243);
    }

    public static native long getTodayStartTimestamp();

    public static native boolean isToday(long timestamp);

    public static native String getStringMillisDate();

    public static native String getStringDate();

    public static native String timeFormat(Long timeDifference);

    public static native boolean checkTimeOver(long timestamp, int overSeconds);

    public static native ArrayList<String> getYears(int startYear, int count);

    public static native boolean isDaySame(long endTime, long endDay);

    private static native int getInteger(Date date, int field);

    public static native int getYear(Date date);

    public static native int getMonth(Date date);

    public static native int getDay(Date date);
}

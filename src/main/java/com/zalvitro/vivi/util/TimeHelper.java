package com.zalvitro.vivi.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Server times as the screens show them. The server sends Unix times in seconds; a value that is
 * already in milliseconds is taken as such.
 */
public class TimeHelper {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    private static long toMillis(long time) {
        return time < 100000000000L ? time * 1000 : time;
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(toMillis(time)));
    }

    /**
     * How long ago: "刚刚", "5分钟前", "3小时前", "昨天", "4天前", then the date "2024-05-01".
     */
    public static String descriptiveData(long time) {
        long millis = toMillis(time);
        long diff = System.currentTimeMillis() - millis;
        if (diff < 60 * 1000L) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        } else if (diff < DAY) {
            return diff / (60 * 60 * 1000L) + "小时前";
        } else if (diff < 2 * DAY) {
            return "昨天";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return format("yyyy-MM-dd", millis);
    }

    /** "2024-05-01 13:05" */
    public static String transferLongToDate(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /** "2024-05-01" */
    public static String transferLongToDateYMD(long time) {
        return format("yyyy-MM-dd", time);
    }

    /** "2024-05-01 13:05:09" */
    public static String transferLongToDateYMDHMS(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /** "13:05" */
    public static String transferLongToMinute(long time) {
        return format("HH:mm", time);
    }

    /**
     * An end time as the server writes it ("2024-05-01 13:05:09", "2024-05-01" or Unix seconds)
     * in milliseconds; 0 when it can't be read.
     */
    public static long changeTimeToDate(String time) {
        if (time == null || time.trim().isEmpty()) {
            return 0;
        }
        time = time.trim();
        if (time.matches("\\d+")) {
            return toMillis(Long.parseLong(time));
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    /**
     * Whole days from now until endMillis, counting a started day; 0 when it has passed.
     */
    public static long remainDays(long endMillis) {
        long diff = endMillis - System.currentTimeMillis();
        return diff <= 0 ? 0 : (diff + DAY - 1) / DAY;
    }
}

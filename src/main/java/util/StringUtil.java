/*
 * String and date-string helpers. Dates are read as "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" in the
 * device's default time zone, and each call builds its own SimpleDateFormat.
 */
package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 字符串、日期字符串工具类
 */
public class StringUtil {

    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    public static boolean isEmpty(String str) {
        // Whitespace-only strings count as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat(DATE_PATTERN).format(new Date());
    }

    /**
     * 比较两个日期：第一个晚于第二个返回 1，相同返回 0，早于返回 -1（无法解析时返回 0）
     */
    public static int compareDates(String date1, String date2, SimpleDateFormat sdf) {
        try {
            long t1 = sdf.parse(date1).getTime();
            long t2 = sdf.parse(date2).getTime();
            if (t1 > t2) {
                return 1;
            } else if (t1 < t2) {
                return -1;
            }
            return 0;
        } catch (ParseException e) {
            // A parse failure returns the same 0 as equal dates.
            return 0;
        }
    }

    /**
     * 日期（yyyy-MM-dd HH:mm 或 yyyy-MM-dd）是否在今天之后（不含今天）
     */
    public static boolean isFuture(String time) {
        Date date = parse(time);
        if (date == null) {
            return false;
        }
        // Both sides are zero-padded yyyy-MM-dd, so string order matches date order. With today
        // 2026-01-15, "2026-01-16 00:00" gives true and "2026-01-15 23:59" gives false.
        String day = new SimpleDateFormat(DATE_PATTERN).format(date);
        return day.compareTo(getCurrentDate()) > 0;
    }

    /**
     * 时间是否已到（不晚于现在）
     */
    public static boolean isTimeReached(String time) {
        Date date = parse(time);
        // A date-only string means midnight, so today's date counts as reached.
        return date != null && date.getTime() <= System.currentTimeMillis();
    }

    /**
     * 直辖市、特别行政区的地址不再拼接行政区划
     */
    public static boolean isSpecialRegion(String region) {
        if (isEmpty(region)) {
            return false;
        }
        // Matching is by prefix, so "北京市" and "上海市" also count.
        return region.startsWith("北京") || region.startsWith("上海") || region.startsWith("天津")
                || region.startsWith("重庆") || region.startsWith("香港") || region.startsWith("澳门");
    }

    public static Date parse(String time) {
        if (isEmpty(time)) {
            return null;
        }
        try {
            // A date-only string fails this pattern for lack of a time and falls through to the
            // day pattern; parsing reads a prefix, so trailing seconds are ignored.
            return new SimpleDateFormat(DATE_TIME_PATTERN).parse(time);
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat(DATE_PATTERN).parse(time);
            } catch (ParseException e1) {
                return null;
            }
        }
    }
}

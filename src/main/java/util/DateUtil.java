/*
 * Date helpers that parse with a caller's SimpleDateFormat and measure spans in a caller-chosen
 * unit of milliseconds.
 */
package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtil {

    public static String currentDate(SimpleDateFormat sdf) {
        return sdf.format(new Date());
    }

    /**
     * 今天与 date 相隔的单位数（unit 毫秒为一个单位），按 sdf 解析，今天的日期也按 sdf 取整
     */
    public static long daysBetween(String date, SimpleDateFormat sdf, long unit) {
        // Today's date is formatted and then reparsed through sdf, so with a day-only pattern the
        // time of day drops out.
        return daysBetween(currentDate(sdf), date, sdf, unit);
    }

    /**
     * start 与 end 相隔的单位数（unit 毫秒为一个单位），无法解析时为 0
     */
    public static long daysBetween(String start, String end, SimpleDateFormat sdf, long unit) {
        try {
            long s = sdf.parse(start).getTime();
            long e = sdf.parse(end).getTime();
            // Math.abs makes argument order irrelevant, and integer division truncates: with unit
            // 86400000, "2026-01-01" to "2026-01-03" gives 2, and 36 hours gives 1.
            return Math.abs(e - s) / unit;
        } catch (ParseException | NullPointerException ex) {
            // A null date string ends here as 0, the same as an unparseable one.
            return 0;
        }
    }

    /**
     * 解析 yyyy-MM-dd HH:mm（或 yyyy-MM-dd），无法解析时为当前时间
     */
    public static Date parse(String time) {
        Date date = StringUtil.parse(time);
        // A failed parse falls back to the current time.
        return date == null ? new Date() : date;
    }

    /**
     * 距今 count 个单位（unit 毫秒）的时间
     */
    public static Date dateFromNow(int count, long unit) {
        // Because unit is a long, count * unit is computed in long arithmetic, so large counts do
        // not overflow int.
        return new Date(System.currentTimeMillis() + count * unit);
    }
}

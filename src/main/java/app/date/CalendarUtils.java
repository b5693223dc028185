/*
 * Date helpers for calendar screens: they build Calendar objects in the default time zone with
 * Locale.CHINA, compare and clamp dates, list months and compute month boundaries. Most helpers
 * start from newCalendar, and monthsBetween, min and max feed getMonthList and getDaySelection.
 * getDaySelection maps a date range onto zero-based day indices of one month.
 */
package app.date;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.DAY_OF_YEAR;
import static java.util.Calendar.MONTH;

import calendar.DateRange;
import calendar.DaySelection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Utility methods for applying common operations to {@link Calendar} objects.
 *
 */
public class CalendarUtils {

    /**
     * Every helper creates its calendar here, so all of them share the default time zone and
     * Locale.CHINA.
     */
    public static Calendar newCalendar(Date date) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Returns the zero-based weekday of the month's first day: DAY_OF_WEEK runs from Sunday=1 to
     * Saturday=7, so a month starting on Sunday gives 0 and one starting on Saturday gives 6.
     */
    public static int getFirstWeekday(Date dateInMonth) {
        Calendar calendar = newCalendar(dateInMonth);
        calendar.set(DAY_OF_MONTH, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }


    /**
     * 获取日期间的月份之差
     */
    public static int monthsBetween(Date first, Date last){
        // Counts only calendar months and ignores days, and the order of the arguments does not
        // matter. For example, month 11 of year Y and month 0 of year Y+2 give 2*12 + (0-11) = 13.
        Calendar firstCalendar = newCalendar(min(first, last));
        Calendar lastCalendar = newCalendar(max(first, last));

        int firstYear = firstCalendar.get(Calendar.YEAR);
        int lastYear = lastCalendar.get(Calendar.YEAR);

        int firstMonth = firstCalendar.get(Calendar.MONTH);
        int lastMonth = lastCalendar.get(Calendar.MONTH);

        return (lastYear - firstYear) * 12 + (lastMonth - firstMonth);
    }

    /**
     * When both dates hold the same instant, min returns firstDate and max returns lastDate.
     */
    public static Date min(Date firstDate, Date lastDate) {
        return firstDate.getTime() > lastDate.getTime() ? lastDate: firstDate;
    }


    public static Date max(Date firstDate, Date lastDate) {
        return firstDate.getTime() <= lastDate.getTime() ? lastDate: firstDate;

    }

    /**
     * Keeps the time of day and moves only the day to the month's actual length.
     */
    public static Date getLastDayOfMonth(Date date) {
        Calendar calendar = newCalendar(date);
        calendar.set(DAY_OF_MONTH, getDaysInMonth(date));
        return calendar.getTime();
    }
    /**
     * Returns today's zero-based day index when date lies in the current month and year, and -1
     * otherwise. The day of date itself is never read.
     */
    public static int getDayOffset(Date date) {
        Calendar today = newCalendar(new Date());
        Calendar newDay = newCalendar(date);

        if (isFieldChanged(today, newDay, Calendar.YEAR))
        {
            return -1;
        }
        else if (isFieldChanged(today, newDay, Calendar.MONTH))
        {
            return -1;
        }
        return today.get(Calendar.DAY_OF_MONTH) - 1;
    }

    public static int getDaysInMonth(Date month) {
        return newCalendar(month).getActualMaximum(DAY_OF_MONTH);
    }

    /**
     * 获取指定日期所在月两个月后的月底日期
     */
    public static Date getMonthEndAfterThreeMonths(Date date) {
        // Setting day 0 after adding three months moves to the last day of the month before. A
        // date in January goes to April, then day 0 gives the end of March, two months after the
        // start month.
        Calendar calendar = newCalendar(date);
        calendar.add(MONTH, 3);
        calendar.set(DAY_OF_MONTH, 0);
        return calendar.getTime();
    }

    /**
     * Any exception from Calendar.get, for example an invalid field index, counts as a change.
     */
    public static boolean isFieldChanged(Calendar first, Calendar last, int field) {
        boolean isSame;
        try {
            isSame = first.get(field) == last.get(field);
        } catch (Exception e) {
            isSame = false;
        }
        return !isSame;
    }

    /**
     * With either date null, the list holds one entry, the current time.
     */
    public static List<Date> getMonthList(Date firstDate, Date lastDate) {
        List<Date> list = new ArrayList<>();
        if (firstDate == null || lastDate == null) {
            list.add(new Date());
            return list;
        }
        int monthDelta = monthsBetween(firstDate, lastDate);
        Date startMonth = min(firstDate, lastDate);
        Calendar calendar = newCalendar(startMonth);

        // Returns monthDelta + 1 entries beginning at the earlier date. Calendar.add keeps the day
        // of month but clamps it, so a start on day 31 drops to 30 in a 30-day month and stays at
        // 30 afterwards.
        for (int index = 0; index <= monthDelta; index++) {
            list.add(calendar.getTime());
            calendar.add(MONTH, 1);
        }
        return list;
    }


    /**
     * Goes back 12 months from date and sets the day to 1; the time of day is kept.
     */
    public static Date getMonthStartOneYearAgo(Date date) {
        Calendar calendar = newCalendar(date);
        calendar.add(MONTH, -12);
        calendar.set(DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     * Marks which zero-based day indices of date's month fall inside dateRange. An empty
     * DaySelection comes back when either argument is null.
     */
    public static DaySelection getDaySelection(Date date, DateRange<Date> dateRange) {
        DaySelection daySelection = new DaySelection();
        if (date == null || dateRange == null ) {
            return daySelection;
        }

        int daysInMonth = CalendarUtils.getDaysInMonth(date);

        Date startDate, endDate;
        // A missing start defaults to the first of date's month. A missing end defaults to day
        // daysInMonth in the month of max(startDate, date).
        if (dateRange.getStart() == null) {
            Calendar calendar = newCalendar(date);
            calendar.set(DAY_OF_MONTH, 1);
            startDate = calendar.getTime();
        } else {
            startDate = new Date(dateRange.getStart().getTime());
        }
        if (dateRange.getEnd() == null) {
            Calendar calendar = newCalendar(max(startDate, date));
            calendar.set(DAY_OF_MONTH, daysInMonth);
            endDate = calendar.getTime();
        } else {
            endDate = new Date(dateRange.getEnd().getTime());
        }
        // Swaps reversed bounds so that startDate is never after endDate.
        Date earlierDate = min(startDate, endDate);
        endDate = max(startDate, endDate);
        startDate = earlierDate;

        Calendar[] calendars = {newCalendar(date), newCalendar(startDate), newCalendar(endDate)};

        // Picks the calendar with the smallest year. Its instant is the base from which the day
        // numbers below are counted.
        Calendar smallest = calendars[0];
        for (int i = 1; i < calendars.length; i++) {
            if (smallest.get(Calendar.YEAR) > calendars[i].get(Calendar.YEAR)) {
                smallest = calendars[i];
            }
        }

        // For each calendar, adds the length (365 or 366) of every year between the base year and
        // its own year. For example, a base in year Y and an end in Y+1 gives offsets[2] =
        // days(Y), so day 1 of Y+1 follows day days(Y).
        long smallestDay = smallest.getTime().getTime();
        long[] offsets = new long[calendars.length];
        for (int i = 0; i < calendars.length; i++) {
            Calendar temp = newCalendar(new Date(smallestDay));
            int delta = calendars[i].get(Calendar.YEAR) - temp.get(Calendar.YEAR);
            for (int j = 0; j < delta; j++) {
                offsets[i] += temp.getActualMaximum(DAY_OF_YEAR);
                temp.add(Calendar.YEAR, 1);
            }
        }

        // Moves date to the first of its month, so offset becomes the day number of index 0.
        calendars[0].set(Calendar.DAY_OF_MONTH, 1);
        long offset = offsets[0] + calendars[0].get(DAY_OF_YEAR);
        long start = offsets[1] + calendars[1].get(DAY_OF_YEAR);
        long end = offsets[2] + calendars[2].get(DAY_OF_YEAR);

        // For example, with offset 100, start 105 and end 200 in a 30-day month, indices 5 through
        // 29 are selected: firstDay and startDay are 5, lastDay is 29, and endDay is never set.
        for (int index = 0; index < daysInMonth; index++) {
            long instant = offset + index;
            boolean isBetween = instant >= start && instant <= end;
            if (isBetween) {
                // firstDay is set only while it is still negative, so it keeps the first matching
                // index.
                if (daySelection.getFirstDay() < 0) {
                    daySelection.setFirstDay(index);
                }
                daySelection.setLastDay(index);
                if (start == instant) {
                    daySelection.setStartDay(index);
                }
                if (end == instant) {
                    daySelection.setEndDay(index);
                }
            }
        }

        return daySelection;
    }

    /**
     * Returns a new and independent <code>Date</code> object that represents the day of month specified by the given
     * date. Note that the source date instance itself is not modified.
     *
     * @param date the reference date; remains unchanged
     * @param dayOfMonth the new day of month starting by zero (0); example: 0 for the first day of month
     */
    public static Date withDayOfMonth(Date date, int dayOfMonth) {
        // Converts the zero-based index to Calendar's one-based day. Calendar's lenient default
        // rolls an index past the month's end into the next month.
        Calendar calendar = newCalendar(date);
        calendar.set(DAY_OF_MONTH, dayOfMonth + 1);
        return calendar.getTime();
    }
}

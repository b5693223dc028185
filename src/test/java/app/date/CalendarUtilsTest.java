/*
 * Pins CalendarUtils results to fixed dates written in DATE_FORMAT, which parses and prints like
 * "2026-01-15". The cases cover month ends and starts, day-of-month changes, the first weekday,
 * month counts, month lists and a month's selected day range.
 */
package app.date;

import static org.junit.Assert.assertEquals;
import calendar.*;
import java.util.*;
import org.junit.Test;

/** The date helpers behind SelectDateActivity and ReverseHouseActivity. */
public class CalendarUtilsTest {
    static Date d(String s) throws Exception { return DateFormatter.parseDate(s, DateFormatter.DATE_FORMAT); }
    static String f(Date date) { return DateFormatter.formatDate(date.getTime(), DateFormatter.DATE_FORMAT); }

    @Test
    public void helpersGiveTheDatesTheirNamesSay() throws Exception {
        // From mid January, the end of the third month (counting January) is 31 March.
        assertEquals("2026-03-31", f(CalendarUtils.getMonthEndAfterThreeMonths(d("2026-01-15"))));
        // One year back, on the first of that month.
        assertEquals("2025-01-01", f(CalendarUtils.getMonthStartOneYearAgo(d("2026-01-15"))));
        // The leap year 2024 gives 29 February.
        assertEquals("2024-02-29", f(CalendarUtils.getLastDayOfMonth(d("2024-02-10"))));
        // Day 0 means the first day of the month.
        assertEquals("2026-03-01", f(CalendarUtils.withDayOfMonth(d("2026-03-20"), 0)));
        assertEquals(0, CalendarUtils.getFirstWeekday(d("2026-03-20"))); // 1 March 2026 is a Sunday
        // The later date comes first; calendar months are counted, so November to February is 3
        // although the dates are only 63 days apart.
        assertEquals(3, CalendarUtils.monthsBetween(d("2026-02-01"), d("2025-11-30")));
        assertEquals("2026年01月", DateFormatter.formatDate(d("2026-01-15").getTime(), DateFormatter.MONTH_FORMAT));
    }

    @Test
    public void monthListFromAMonthEndSkipsNoMonth() throws Exception {
        List<String> months = new ArrayList<>();
        // The later date comes first; starting from 31 January, each month up to May appears
        // exactly once.
        for (Date m : CalendarUtils.getMonthList(d("2026-05-02"), d("2026-01-31"))) {
            months.add(DateFormatter.formatDate(m.getTime(), "yyyy-MM"));
        }
        assertEquals("[2026-01, 2026-02, 2026-03, 2026-04, 2026-05]", months.toString());
        // A null first date gives a single month.
        assertEquals(1, CalendarUtils.getMonthList(null, d("2026-05-02")).size());
    }

    /**
     * In each case the indexes are zero-based days of the month. A start after the end is swapped,
     * so 20 March and 5 March give start 4 and end 19.
     */
    @Test
    public void daySelectionMarksTheRangeWithinTheMonth() throws Exception {
        // first, last, start, end day indexes of the month (-1: none)
        assertEquals("4 19 4 19", sel("2026-03-01", d("2026-03-20"), d("2026-03-05"))); // start after end
        // The range starts in December, so the start is -1 while the first marked day is 0; it
        // ends on 3 January, index 2.
        assertEquals("0 2 -1 2", sel("2026-01-10", d("2025-12-28"), d("2026-01-03"))); // from last year
        // A null end runs to 28 February, index 27.
        assertEquals("26 27 26 27", sel("2026-02-01", d("2026-02-27"), null)); // open end: to the month's end
        // A range wholly before April marks nothing.
        assertEquals("-1 -1 -1 -1", sel("2026-04-01", d("2026-02-27"), d("2026-03-02")));
    }

    static String sel(String month, Date start, Date end) throws Exception {
        DaySelection s = CalendarUtils.getDaySelection(d(month), new DateRange<>(start, end));
        return s.getFirstDay() + " " + s.getLastDay() + " " + s.getStartDay() + " " + s.getEndDay();
    }
}

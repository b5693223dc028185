package app.date;

import static org.junit.Assert.assertEquals;

import calendar.DateRange;
import calendar.DaySelection;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/** The date helpers behind SelectDateActivity and ReverseHouseActivity. */
public class CalendarUtilsTest {
    private static Date d(String s) throws Exception { return DateFormatter.parseDate(s, DateFormatter.DATE_FORMAT); }
    private static String f(Date date) { return DateFormatter.formatDate(date.getTime(), DateFormatter.DATE_FORMAT); }

    @Test
    public void helpersGiveTheDatesTheirNamesSay() throws Exception {
        assertEquals("2026-03-31", f(CalendarUtils.getMonthEndAfterThreeMonths(d("2026-01-15"))));
        assertEquals("2025-01-01", f(CalendarUtils.getMonthStartOneYearAgo(d("2026-01-15"))));
        assertEquals("2024-02-29", f(CalendarUtils.getLastDayOfMonth(d("2024-02-10"))));
        assertEquals("2026-03-01", f(CalendarUtils.withDayOfMonth(d("2026-03-20"), 0)));
        assertEquals(0, CalendarUtils.getFirstWeekday(d("2026-03-20"))); // 1 March 2026 is a Sunday
        assertEquals(3, CalendarUtils.monthsBetween(d("2026-02-01"), d("2025-11-30")));
        assertEquals("2026年01月", DateFormatter.formatDate(d("2026-01-15").getTime(), DateFormatter.MONTH_FORMAT));
    }

    @Test
    public void monthListFromMonthEndSkipsNoMonth() throws Exception {
        List<String> months = new ArrayList<>();
        for (Date m : CalendarUtils.getMonthList(d("2026-05-02"), d("2026-01-31"))) {
            months.add(DateFormatter.formatDate(m.getTime(), "yyyy-MM"));
        }
        assertEquals("[2026-01, 2026-02, 2026-03, 2026-04, 2026-05]", months.toString());
        assertEquals(1, CalendarUtils.getMonthList(null, d("2026-05-02")).size());
    }

    @Test
    public void daySelectionMarksTheRangeWithinTheMonth() throws Exception {
        // start after end: the range is swapped, not collapsed onto the end
        assertSelection(CalendarUtils.getDaySelection(d("2026-03-01"), new DateRange<>(d("2026-03-20"), d("2026-03-05"))), 4, 19, 4, 19);
        // range beginning in the previous year: its end falls on the 3rd of this month
        assertSelection(CalendarUtils.getDaySelection(d("2026-01-10"), new DateRange<>(d("2025-12-28"), d("2026-01-03"))), 0, 2, -1, 2);
        // open end: runs to the month's last day
        assertSelection(CalendarUtils.getDaySelection(d("2026-02-01"), new DateRange<Date>(d("2026-02-27"), null)), 26, 27, 26, 27);
        assertSelection(CalendarUtils.getDaySelection(d("2026-02-01"), null), -1, -1, -1, -1);
    }

    private static void assertSelection(DaySelection s, int first, int last, int start, int end) {
        assertEquals(first + "," + last + "," + start + "," + end,
                s.getFirstDay() + "," + s.getLastDay() + "," + s.getStartDay() + "," + s.getEndDay());
    }
}

// Stand-in for the selection callback of the date-range calendar widget com.oxandon.calendar
// (its OnCalendarSelectListener), under the name the app uses. Not served by any registry.
package calendar;

import androidx.annotation.NonNull;

import java.util.Date;

/**
 * Told by {@link com.oxandon.calendar.adapter.CalendarAdapter} when the user taps days.
 */
public interface DateSelectionListener {

    /**
     * One day is picked and no full range stands (the first tap, or a tap that restarted the range).
     */
    void onDateDeselected(@NonNull Date date);

    /**
     * A second, later day was tapped: the range from startDate to endDate is picked.
     */
    void onRangeSelected(@NonNull Date startDate, @NonNull Date endDate);
}

/*
 * Provides size conversions and header labels for the room-state table. getDates and getWeeks walk
 * the same calendar days starting today, so index i of both arrays names the same day.
 */
package roomstate;

import android.content.Context;
import android.util.DisplayMetrics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 房态表的尺寸换算和表头日期
 */
public class DisplayUtils {

    public static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28 px.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * 从今天起 count 天的日期, 如 "06-18"
     */
    public static String[] getDates(int count) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // count must not be negative, and a count of 0 gives an empty array.
        String[] dates = new String[count];
        for (int i = 0; i < count; i++) {
            dates[i] = format.format(calendar.getTime());
            // Adding a day rolls the month and year over, so 12-31 is followed by 01-01.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /**
     * 从今天起 count 天的星期, 如 "周三"
     */
    public static String[] getWeeks(int count) {
        Calendar calendar = Calendar.getInstance();
        String[] weeks = new String[count];
        for (int i = 0; i < count; i++) {
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the -1 when indexing WEEKS, which
            // starts at 周日.
            weeks[i] = WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return weeks;
    }
}

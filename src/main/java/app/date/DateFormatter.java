/*
 * Caches one SimpleDateFormat per pattern in a shared map, using the default locale, and parses or
 * formats through that cached instance.
 */
package app.date;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatter {
    /**
     * A year-month display pattern and a year-month-day pattern for callers.
     */
    public final static String MONTH_FORMAT = "yyyy年MM月";
    public final static String DATE_FORMAT = "yyyy-MM-dd";

    public static final Map<String, SimpleDateFormat> formatCache = new HashMap<>();
    public static void cacheFormat(@NonNull String pattern) {
        // A pattern that SimpleDateFormat rejects is only printed and never stored, so later calls
        // try to build it again.
        if (!formatCache.containsKey(pattern)) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                formatCache.put(pattern, format);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    public static Date parseDate(String content, @NonNull String pattern) throws Exception {
        cacheFormat(pattern);
        if (formatCache.containsKey(pattern)) {
            // ParseException from unparseable content propagates to the caller.
            return  formatCache.get(pattern).parse(content);

        }
        // Null here, and "" in formatDate, mean the pattern could not be compiled.
        return null;

    }
    public static String formatDate(long timestamp, @NonNull String pattern) {
        cacheFormat(pattern);
        if (formatCache.containsKey(pattern)) {
            return formatCache.get(pattern).format(new Date(timestamp));
        }
        return "";
    }
}

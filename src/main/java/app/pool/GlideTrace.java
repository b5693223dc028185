/*
 * Shortens trace tags to a length cap and offers trace-section calls that do nothing, so callers
 * can mark sections without any tracing.
 */
package app.pool;

public final class GlideTrace {
    public static final boolean DEBUG = false;
    public static final int MAX_TAG_LENGTH = 127;

    public static String truncateTag(String tag) {
        // A 200-character tag becomes its first 126 characters (MAX_TAG_LENGTH - 1); a
        // 127-character tag is returned unchanged; a null tag throws NullPointerException.
        return (tag.length() > MAX_TAG_LENGTH) ? tag.substring(0, (MAX_TAG_LENGTH - 1)) : tag;
    }

    /**
     * These trace section methods ignore their arguments and do nothing.
     */
    public static void endSection() {
    }

    public static void beginSection(String tag) {
    }

    public static void beginSectionFormat(String format, Object arg) {
    }

    public static void beginSectionFormat(String format, Object arg, Object arg2) {
    }

    public static void beginSectionFormat(String format, Object arg, Object arg2,
                                          Object arg3) {
    }
}

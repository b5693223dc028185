/*
 * Strips emoji code points from text as it is typed into an EditText and keeps every other
 * character in order. It leaves the input untouched when nothing matched, and isEmoji decides what
 * counts as an emoji.
 */
package listener;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 过滤输入中的表情符号（emoji），其余字符原样保留
 */
public class EmojiInputFilter implements InputFilter {

    public final EditText editText;

    public EmojiInputFilter(EditText editText) {
        this.editText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Built on every call, but it is only returned when at least one code point was dropped.
        StringBuilder kept = new StringBuilder();
        boolean removed = false;
        int i = start;
        while (i < end) {
            // The loop walks by code point rather than by char, so a surrogate pair is tested and
            // skipped as a whole. For "a😀b", U+1F600 spans two chars, both are dropped, and the
            // result is "ab".
            int codePoint = Character.codePointAt(source, i);
            int length = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                removed = true;
            } else {
                // The returned String carries no spans, so any styling on the pasted source is
                // lost whenever something is removed.
                kept.append(source, i, i + length);
            }
            i += length;
        }
        // null 表示接受原输入
        return removed ? kept.toString() : null;
    }

    /**
     * 表情：补充平面字符、杂项符号/装饰符号、变体选择符和零宽连接符
     */
    public static boolean isEmoji(int codePoint) {
        // Any code point above 0xFFFF counts as an emoji, so every supplementary-plane character
        // is filtered, emoji or not.
        return codePoint > 0xFFFF
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D
                || codePoint == 0x20E3;
    }
}

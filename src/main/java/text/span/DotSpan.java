/*
 * Draws a filled circle under each line of text it spans, centered horizontally between the line's
 * left and right bounds. It switches the paint to its own color for the draw and then restores the
 * paint, so text drawn afterwards keeps its original color.
 */
package text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/**
 * Creates a colored dot centered below the text.
 * A color of 0 keeps the paint's current color.
 */
public class DotSpan implements LineBackgroundSpan {
    /**
     * Radius in canvas units, used by the constructors that take no radius.
     */
    public final static float DEFAULT_RADIUS = 3f;

    public final float radius;
    public final int color;

    public DotSpan() {
        this.radius = DEFAULT_RADIUS;
        this.color = 0;
    }

    public DotSpan(float radius, int color) {
        this.radius = radius;
        this.color = color;
    }

    public DotSpan(float radius) {
        this.radius = radius;
        this.color = 0;
    }

    public DotSpan(int color) {
        this.color = color;
        this.radius = DEFAULT_RADIUS;
    }

    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lnum) {
        // The original color is saved here so that it can be restored after drawing.
        int oldColour = p.getColor();
        if (color != 0) {
            p.setColor(color);
        }
        // The center x uses integer division, so left 0 and right 101 give 50. The center y sits
        // one radius below bottom, so the dot's top touches the line's bottom edge; radius 3 with
        // bottom 40 puts the center at 43.
        c.drawCircle((left + right) / 2, bottom + radius, radius, p);
        // Restoring the color matters because the paint is shared with the rest of the text
        // drawing.
        p.setColor(oldColour);
    }


}

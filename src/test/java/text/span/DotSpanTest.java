/*
 * Checks where DotSpan draws its dot, and with what radius and colour, by recording each
 * drawCircle call of a Canvas subclass. It also checks that the caller's Paint keeps its colour
 * after drawing.
 */
package text.span;

import static org.junit.Assert.assertEquals;
import android.graphics.*;
import java.util.*;
import com.bravira.shortrent.operator.LibTest;
import org.junit.Test;

public class DotSpanTest extends LibTest {
    @Test
    public void dotSpanDrawsADotBelowTheText() {
        List<String> circles = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                circles.add(x + "," + y + " r" + radius + " " + Integer.toHexString(paint.getColor()));
            }
        };
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        // The arguments are left 0, right 101, top 0, baseline 20 and bottom 30. The expected
        // circle at 50.0,35.0 means the middle of 0 and 101, rounded down, and bottom 30 plus
        // radius 5.
        new DotSpan(5, Color.RED).drawBackground(canvas, paint, 0, 101, 0, 20, 30, "12", 0, 2, 0);
        // The no-argument DotSpan is expected to draw radius 3 in the paint's own colour (black),
        // centred at (10+20)/2 = 15 and 30 + 3 = 33.
        new DotSpan().drawBackground(canvas, paint, 10, 20, 0, 20, 30, "3", 0, 1, 0);
        assertEquals("[50.0,35.0 r5.0 ffff0000, 15.0,33.0 r3.0 ff000000]", circles.toString());
        assertEquals(Color.BLACK, paint.getColor()); // the caller's paint keeps its colour
    }
}

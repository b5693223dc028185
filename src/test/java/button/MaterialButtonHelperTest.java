/*
 * Drives MaterialButtonHelper on a real MaterialButton. It loads the helper from the theme's
 * default button style and checks that layer 1 of the MaterialRippleDrawable background is the
 * helper's inner shape. It then shows that a new stroke width replaces the background, and records
 * the rounded rectangle drawStroke draws on an overriding Canvas.
 */
package button;

import static org.junit.Assert.*;
import android.content.Context;
import android.content.res.*;
import android.graphics.*;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;
import java.util.*;
import com.bravira.shortrent.operator.LibTest;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MaterialButtonHelperTest extends LibTest {
    @Test
    public void helperBuildsTheBackgroundAndDrawsTheStroke() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar);
        MaterialButton button = new MaterialButton(context);
        MaterialButtonHelper helper = new MaterialButtonHelper(button);
        TypedArray attributes = context.obtainStyledAttributes(null, R.styleable.MaterialButton, R.attr.materialButtonStyle, 0);
        helper.loadFromAttributes(attributes);
        // The TypedArray is recycled only after loadFromAttributes has read it.
        attributes.recycle();
        assertSame(helper.rippleInnerShape, ((MaterialRippleDrawable) button.getBackground()).getDrawable(1));

        helper.setCornerRadius(10);
        helper.setStrokeColor(ColorStateList.valueOf(Color.BLUE));
        Drawable before = button.getBackground();
        // The radius and colour are set first, so the background rebuilt for this width already
        // carries them.
        helper.setStrokeWidth(4);
        assertNotSame(before, button.getBackground()); // rebuilt for the new stroke
        button.getBackground().setBounds(0, 0, 100, 40);
        // With bounds 100 by 40 and stroke 4, the rectangle runs from 2 plus each inset to 98 or
        // 38 less it, radius 10 - 4/2 = 8, colour opaque blue ff0000ff.
        List<String> drawn = new ArrayList<>();
        helper.drawStroke(new Canvas() {
            @Override
            public void drawRoundRect(RectF r, float rx, float ry, Paint paint) {
                drawn.add(r.toShortString() + " " + rx + " " + paint.getStrokeWidth() + " " + Integer.toHexString(paint.getColor()));
            }
        });
        // half the stroke in from the bounds plus the insets; radius 10 less half the stroke
        assertEquals(Collections.singletonList("[" + (2f + helper.insetLeft) + "," + (2f + helper.insetTop) + "]["
                + (98f - helper.insetRight) + "," + (38f - helper.insetBottom) + "] 8.0 4.0 ff0000ff"), drawn);
    }
}

package button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MaterialButtonHelperTest {
    @Test
    public void helperBuildsTheBackgroundAndDrawsTheStroke() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar);
        MaterialButton button = new MaterialButton(context);
        MaterialButtonHelper helper = new MaterialButtonHelper(button);
        TypedArray attributes = context.obtainStyledAttributes(null, R.styleable.MaterialButton, R.attr.materialButtonStyle, 0);
        helper.loadFromAttributes(attributes);
        attributes.recycle();
        assertTrue(button.getBackground() instanceof MaterialRippleDrawable);
        assertSame(helper.rippleInnerShape, ((MaterialRippleDrawable) button.getBackground()).getDrawable(1));

        helper.setCornerRadius(10);
        helper.setStrokeColor(ColorStateList.valueOf(Color.BLUE));
        Drawable before = button.getBackground();
        helper.setStrokeWidth(4);
        assertNotSame(before, button.getBackground()); // a new stroke width rebuilds the background
        button.getBackground().setBounds(0, 0, 100, 40);
        List<String> drawn = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawRoundRect(RectF r, float rx, float ry, Paint paint) {
                drawn.add(r.toShortString() + " " + rx + " " + paint.getStrokeWidth() + " " + Integer.toHexString(paint.getColor()));
            }
        };
        helper.drawStroke(canvas);
        // half the stroke in from the background's bounds and the insets; radius 10 less half the stroke
        assertEquals("[" + (2f + helper.insetLeft) + "," + (2f + helper.insetTop) + "][" + (98f - helper.insetRight) + ","
                + (38f - helper.insetBottom) + "] 8.0 4.0 ff0000ff", String.join("|", drawn));
    }
}

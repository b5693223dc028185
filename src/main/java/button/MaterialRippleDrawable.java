package button;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.Nullable;

/**
 * The ripple background of a MaterialButton: the content is the inset fill + stroke layers built
 * by MaterialButtonHelper, the mask limits the ripple to the inner shape. A colour filter only
 * tints the fill layer, so the stroke keeps its colour.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MaterialRippleDrawable extends RippleDrawable {

    public MaterialRippleDrawable(ColorStateList color, @Nullable InsetDrawable content, @Nullable Drawable mask) {
        super(color, content, mask);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        Drawable content = getDrawable(0);
        if (content instanceof InsetDrawable
                && ((InsetDrawable) content).getDrawable() instanceof LayerDrawable) {
            Drawable fill = ((LayerDrawable) ((InsetDrawable) content).getDrawable()).getDrawable(0);
            if (fill instanceof GradientDrawable) {
                fill.setColorFilter(colorFilter);
                return;
            }
        }
        super.setColorFilter(colorFilter);
    }
}

/*
 * Builds and keeps the background of a MaterialButton from its styled attributes: insets, corner
 * radius, stroke, background tint and ripple color. loadFromAttributes must run first. It installs
 * a ripple background on API 21 and above, or a layered, tinted legacy background below that, and
 * adds the insets to the button's padding. Until then every shape field is null, so setters only
 * store their value. Later setters push changes into whichever shapes exist. On API 21 and above,
 * stroke changes rebuild the whole background; below that, they invalidate the button, and
 * drawStroke paints the outline with strokePaint.
 */
package button;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonInternals;

import graphics.ModeUtils;
import resources.MaterialResources;
import ripple.RippleUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MaterialButtonHelper {

    // Added to every corner radius that is set on the background shapes.
    public static final float CORNER_EPSILON = 1.0E-5f;
    /**
     * As an ARGB int, -1 is 0xFFFFFFFF, opaque white; shapes start with it so the tint set on them
     * decides the drawn color.
     */
    public static final int NO_COLOR = -1;
    /**
     * Chooses between the ripple and the legacy path; it is evaluated once when the class loads.
     */
    public static final boolean IS_LOLLIPOP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    public final MaterialButton button;
    /**
     * Paints the outline in drawStroke. Its color is resolved from strokeColor for the drawable
     * state at the moment the color or attributes are set, not at draw time.
     */
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * bounds and strokeBounds are reused on each drawStroke call instead of being allocated per
     * draw.
     */
    public final Rect bounds = new Rect();
    public final RectF strokeBounds = new RectF();

    /**
     * DrawableCompat wrappers around the legacy fill and ripple shapes; they are set only by
     * createLegacyBackground and stay null on API 21 and above.
     */
    @Nullable
    public Drawable compositeFillWrapped, legacyRippleWrapped;

    /**
     * Insets in pixels: they shrink the drawn background through wrapInset and are added to the
     * padding in loadFromAttributes.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int cornerRadius;
    public int strokeWidth;

    @Nullable
    public ColorStateList strokeColor;
    @Nullable
    public ColorStateList rippleColor;
    @Nullable
    public PorterDuff.Mode backgroundTintMode;

    @Nullable
    public ColorStateList backgroundTintList;
    /**
     * rippleFillShape, rippleStrokeShape and rippleInnerShape are created only by
     * createRippleBackground and are replaced on every rebuild.
     */
    @Nullable
    public GradientDrawable rippleFillShape;
    @Nullable
    public GradientDrawable rippleStrokeShape;
    @Nullable
    public GradientDrawable rippleInnerShape;
    /**
     * compositeFillShape and legacyRippleShape are created only by createLegacyBackground.
     */
    @Nullable
    public GradientDrawable compositeFillShape;
    @Nullable
    public GradientDrawable legacyRippleShape;


    public boolean backgroundTintApplied = false;

    public MaterialButtonHelper(MaterialButton button) {
        this.button = button;
    }

    public void loadFromAttributes(TypedArray attributes) {
        insetLeft =
                attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetLeft, 0);
        insetRight =
                attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetRight, 0);
        insetTop =
                attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetTop, 0);
        insetBottom =
                attributes.getDimensionPixelOffset(
                        R.styleable.MaterialButton_android_insetBottom, 0);
        cornerRadius =
                attributes.getDimensionPixelSize(R.styleable.MaterialButton_cornerRadius, 0);
        strokeWidth = attributes.getDimensionPixelSize(R.styleable.MaterialButton_strokeWidth, 0);
        // The attribute default -1 is handed to ModeUtils.parseMode, with SRC_IN as its fallback
        // mode.
        backgroundTintMode =
                ModeUtils.parseMode(
                        attributes.getInt(R.styleable.MaterialButton_backgroundTintMode, -1),
                        PorterDuff.Mode.SRC_IN);
        backgroundTintList =
                MaterialResources.getColorStateList(
                        button.getContext(),
                        attributes,
                        R.styleable.MaterialButton_backgroundTint);
        strokeColor =
                MaterialResources.getColorStateList(
                        button.getContext(), attributes, R.styleable.MaterialButton_strokeColor);
        rippleColor =
                MaterialResources.getColorStateList(
                        button.getContext(), attributes, R.styleable.MaterialButton_rippleColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        // Without a stroke color the paint color is 0, which is fully transparent.
        strokePaint.setColor(strokeColor != null
                ? strokeColor.getColorForState(button.getDrawableState(), 0)
                : 0);

        // Padding is read before the background is replaced, so the values re-applied below are
        // the button's own; e.g. paddingStart 16 with insetLeft 4 becomes 20.
        int paddingStart = ViewCompat.getPaddingStart(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();
        MaterialButtonInternals.setInternalBackground(button,
                IS_LOLLIPOP ? createRippleBackground() : createLegacyBackground());
        ViewCompat.setPaddingRelative(
                button,
                paddingStart + insetLeft,
                paddingTop + insetTop,
                paddingEnd + insetRight,
                paddingBottom + insetBottom);

    }

    @Nullable
    public ColorStateList getRippleColor() {
        return rippleColor;
    }

    /**
     * @param cornerRadius
     * - A rounded radius
     */
    public void setCornerRadius(int cornerRadius) {
        // Equal values return early, so no shape is touched or invalidated.
        if (this.cornerRadius == cornerRadius) {
            return;
        }
        this.cornerRadius = cornerRadius;
        if (IS_LOLLIPOP && rippleFillShape != null && rippleStrokeShape != null && rippleInnerShape != null) {
            // On API 21 exactly, the fill and stroke layers are also looked up inside the
            // installed background and given the new radius.
            if (Build.VERSION.SDK_INT == 21) {
                getRippleFillLayer().setCornerRadius(cornerRadius + CORNER_EPSILON);
                getRippleStrokeLayer().setCornerRadius(cornerRadius + CORNER_EPSILON);
            }

            rippleFillShape.setCornerRadius(cornerRadius + CORNER_EPSILON);
            rippleStrokeShape.setCornerRadius(cornerRadius + CORNER_EPSILON);
            rippleInnerShape.setCornerRadius(cornerRadius + CORNER_EPSILON);
        } else if (!IS_LOLLIPOP && compositeFillShape != null && legacyRippleShape != null) {
            compositeFillShape.setCornerRadius(cornerRadius + CORNER_EPSILON);
            legacyRippleShape.setCornerRadius(cornerRadius + CORNER_EPSILON);
            button.invalidate();
        }
    }

    /**
     * @param strokeWidth
     * - 按钮外边框的大小
     */
    public void setStrokeWidth(int strokeWidth) {
        if (this.strokeWidth == strokeWidth) {
            return;
        }
        this.strokeWidth = strokeWidth;
        strokePaint.setStrokeWidth(strokeWidth);
        updateInternalBackground();
    }

    public void drawStroke(@Nullable Canvas canvas) {
        if (canvas == null || strokeColor == null || strokeWidth <= 0) {
            return;
        }

        // Reads the bounds of the current background, so a background must be installed before
        // drawing.
        bounds.set(button.getBackground().getBounds());
        // Each side moves in by half the stroke plus its inset, since the stroke is centered on
        // the path. E.g. bounds 0 to 100, strokeWidth 4 and insets 2 give left 4 and right 96.
        strokeBounds.set(
                bounds.left + (strokeWidth / 2f) + insetLeft,
                bounds.top + (strokeWidth / 2f) + insetTop,
                bounds.right - (strokeWidth / 2f) - insetRight,
                bounds.bottom - (strokeWidth / 2f) - insetBottom);

        // The radius shrinks by half the stroke so the stroke's outer edge follows cornerRadius;
        // e.g. 8 with strokeWidth 4 gives 6.
        float cornerRadius = this.cornerRadius - (strokeWidth / 2f);

        canvas.drawRoundRect(strokeBounds, cornerRadius, cornerRadius, strokePaint);
    }

    public void setBackgroundColor(int color) {
        // Writes the color into whichever fill shape exists; before loadFromAttributes nothing
        // changes. A later rebuild on API 21 and above resets the fill to NO_COLOR, so this color
        // is not carried over.
        if (IS_LOLLIPOP && rippleFillShape != null) {
            rippleFillShape.setColor(color);
        } else if (!IS_LOLLIPOP && compositeFillShape != null) {
            compositeFillShape.setColor(color);
        }
    }

    public void setBackgroundTintList(@Nullable ColorStateList tintList) {
        // Compares by reference, so a different list object with the same colors is still applied.
        if (backgroundTintList != tintList) {
            backgroundTintList = tintList;
            if (IS_LOLLIPOP) {
                applyFillTint();
            } else if (compositeFillWrapped != null) {
                DrawableCompat.setTintList(compositeFillWrapped, backgroundTintList);
            }
        }
    }

    /**
     * Below API 21 a null mode is ignored, which leaves the wrapper's previous mode in place.
     */
    public void setBackgroundTintMode(@Nullable PorterDuff.Mode tintMode) {
        if (backgroundTintMode != tintMode) {
            backgroundTintMode = tintMode;
            if (IS_LOLLIPOP) {
                applyFillTint();
            } else if (compositeFillWrapped != null && backgroundTintMode != null) {
                DrawableCompat.setTintMode(compositeFillWrapped, backgroundTintMode);
            }
        }
    }

    // Keeps the ripple mask inside the insets.
    public void updateInnerBounds(int height, int width) {
        // Example: width 200, height 48 and every inset 4 give bounds (4, 4, 196, 44). Note that
        // height comes first in the parameters.
        if (rippleInnerShape != null) {
            rippleInnerShape.setBounds(insetLeft, insetTop, width - insetRight, height - insetBottom);
        }
    }

    public void setStrokeColor(@Nullable ColorStateList strokeColor) {
        if (this.strokeColor != strokeColor) {
            this.strokeColor = strokeColor;
            // The paint color is re-resolved here, and on API 21 and above the background is
            // rebuilt so the stroke layer picks up the new list.
            strokePaint.setColor(strokeColor != null
                    ? strokeColor.getColorForState(button.getDrawableState(), 0)
                    : 0);
            updateInternalBackground();
        }
    }

    @Nullable
    public ColorStateList getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public ColorStateList getBackgroundTintList() {
        return backgroundTintList;
    }

    public PorterDuff.Mode getBackgroundTintMode() {
        return backgroundTintMode;
    }

    public boolean isBackgroundTintApplied() {
        return backgroundTintApplied;
    }

    public void applySupportBackgroundTint() {
        // Hands the stored tint list and mode to the button's support tint setters and records
        // that this was done; the flag is never cleared here.
        backgroundTintApplied = true;
        button.setSupportBackgroundTintList(backgroundTintList);
        button.setSupportBackgroundTintMode(backgroundTintMode);
    }

    public void setRippleColor(@Nullable ColorStateList rippleColor) {
        if (this.rippleColor != rippleColor) {
            this.rippleColor = rippleColor;
            // On API 21 and above the color is pushed only if the installed background is a
            // RippleDrawable; otherwise it is just stored and used by the next ripple build.
            if (IS_LOLLIPOP && button.getBackground() instanceof RippleDrawable) {
                ((RippleDrawable) button.getBackground()).setColor(rippleColor);
            } else if (!IS_LOLLIPOP && legacyRippleWrapped != null) {
                DrawableCompat.setTintList(legacyRippleWrapped, rippleColor);
            }
        }
    }

    private void updateInternalBackground() {
        // The rippleStrokeShape check skips rebuilding before loadFromAttributes has built the
        // ripple background. A rebuild recreates all three ripple shapes from the stored fields.
        if (IS_LOLLIPOP && rippleStrokeShape != null) {   // 5.0以上
            MaterialButtonInternals.setInternalBackground(button, createRippleBackground());
        } else if (!IS_LOLLIPOP) {  // 5.0以下
            button.invalidate();
        }
    }

    @Nullable
    private GradientDrawable getRippleFillLayer() {
        // The casts walk the nesting built in createRippleBackground: ripple layer 0, then its
        // InsetDrawable, then the LayerDrawable at index 0 for fill and index 1 for stroke.
        // Changing that layout there breaks these casts.
        if (IS_LOLLIPOP && button.getBackground() != null) {
            return (GradientDrawable) ((LayerDrawable) ((InsetDrawable) ((RippleDrawable) button.getBackground()).getDrawable(0)).getDrawable()).getDrawable(0);
        }
        return null;
    }

    @Nullable
    private GradientDrawable getRippleStrokeLayer() {
        if (IS_LOLLIPOP && button.getBackground() != null) {
            return (GradientDrawable) ((LayerDrawable) ((InsetDrawable) ((RippleDrawable) button.getBackground()).getDrawable(0)).getDrawable()).getDrawable(1);
        }
        return null;
    }

    private InsetDrawable wrapInset(Drawable drawable) {
        // Uses the insets as they are when called, so a background built earlier keeps the old
        // insets.
        return new InsetDrawable(drawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Drawable createRippleBackground() {
        rippleFillShape = new GradientDrawable();
        rippleFillShape.setCornerRadius(cornerRadius + CORNER_EPSILON);
        rippleFillShape.setColor(NO_COLOR);   // 统一把背景颜色设置到rippleFillShape
        // Tint is applied right after the fill shape is created, so a rebuilt background keeps the
        // stored tint list and mode.
        applyFillTint();

        rippleStrokeShape = new GradientDrawable();
        rippleStrokeShape.setCornerRadius(
                cornerRadius + CORNER_EPSILON);
        rippleStrokeShape.setColor(Color.TRANSPARENT);
        // The stroke layer has a transparent fill, so only its outline draws over the fill layer
        // below it.
        rippleStrokeShape.setStroke(strokeWidth, strokeColor);
        InsetDrawable rippleFillDrawable = wrapInset(new LayerDrawable(new Drawable[]{rippleFillShape, rippleStrokeShape}));

        rippleInnerShape = new GradientDrawable();
        rippleInnerShape.setCornerRadius(cornerRadius + CORNER_EPSILON);
        rippleInnerShape.setColor(NO_COLOR);

        // rippleInnerShape is passed separately from the layered content; updateInnerBounds later
        // sizes it to the insets.
        return new MaterialRippleDrawable(
                RippleUtils.sanitizeRippleColor(rippleColor), rippleFillDrawable, rippleInnerShape);
    }

    private Drawable createLegacyBackground() {

        compositeFillShape = new GradientDrawable();
        compositeFillShape.setCornerRadius(cornerRadius + CORNER_EPSILON);

        compositeFillShape.setColor(NO_COLOR);  // 统一把背景颜色设置到compositeFillShape

        // The fill is wrapped so DrawableCompat tinting applies below API 21; the tint mode is set
        // only when it is non-null.
        compositeFillWrapped = DrawableCompat.wrap(compositeFillShape);

        DrawableCompat.setTintList(compositeFillWrapped, backgroundTintList);
        if (backgroundTintMode != null) {
            DrawableCompat.setTintMode(compositeFillWrapped, backgroundTintMode);
        }

        // 水波纹颜色层
        legacyRippleShape = new GradientDrawable();
        legacyRippleShape.setCornerRadius(cornerRadius + CORNER_EPSILON);
        legacyRippleShape.setColor(NO_COLOR);

        legacyRippleWrapped = DrawableCompat.wrap(legacyRippleShape);
        DrawableCompat.setTintList(legacyRippleWrapped, rippleColor);

        // The ripple layer sits above the fill. There is no stroke layer here, so below API 21 the
        // stroke lives only in strokePaint.
        return wrapInset(new LayerDrawable(
                new Drawable[]{compositeFillWrapped, legacyRippleWrapped}));
    }

    private void applyFillTint() {
        // Does nothing until createRippleBackground has made the fill shape; a null mode leaves
        // the previous mode.
        if (rippleFillShape != null) {
            DrawableCompat.setTintList(rippleFillShape, backgroundTintList);
            if (backgroundTintMode != null) {
                DrawableCompat.setTintMode(rippleFillShape, backgroundTintMode);
            }
        }
    }
}

// Stand-in for the package-private and private members of Material Components 1.0.0's BottomAppBar
// (its obfuscated static accessors, BottomAppBarTopEdgeTreatment.setHorizontalOffset and the
// package-private BottomAppBar.SavedState) that the bottomappbar/ pieces call from outside the package.
// Private fields and methods are reached by reflection on the served class.
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.os.Parcel;

import androidx.appcompat.widget.ActionMenuView;
import androidx.customview.view.AbsSavedState;

import com.google.android.material.shape.MaterialShapeDrawable;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BottomAppBarInternals {

    private BottomAppBarInternals() {
    }

    /** Moves the cradle (the fab's cut-out in the top edge) sideways; the caller redraws. */
    public static void setCradleHorizontalOffset(BottomAppBar bar, float horizontalOffset) {
        ((BottomAppBarTopEdgeTreatment) field(bar, "topEdgeTreatment")).setHorizontalOffset(horizontalOffset);
    }

    /** The bar's background, which draws the top edge with its cradle. */
    public static MaterialShapeDrawable materialShapeDrawable(BottomAppBar bar) {
        return (MaterialShapeDrawable) field(bar, "materialShapeDrawable");
    }

    public static boolean fabAttached(BottomAppBar bar) {
        return (Boolean) field(bar, "fabAttached");
    }

    public static int fabAlignmentMode(BottomAppBar bar) {
        return bar.getFabAlignmentMode();
    }

    public static void setModeAnimator(BottomAppBar bar, Animator animator) {
        setField(bar, "modeAnimator", animator);
    }

    public static void setAttachAnimator(BottomAppBar bar, Animator animator) {
        setField(bar, "attachAnimator", animator);
    }

    public static void maybeAnimateAttachChange(BottomAppBar bar, boolean targetAttached) {
        invoke(bar, "maybeAnimateAttachChange", new Class<?>[]{boolean.class}, targetAttached);
    }

    public static void maybeAnimateMenuView(BottomAppBar bar, int targetMode, boolean newFabAttached) {
        invoke(bar, "maybeAnimateMenuView", new Class<?>[]{int.class, boolean.class}, targetMode, newFabAttached);
    }

    public static void translateActionMenuView(BottomAppBar bar, ActionMenuView actionMenuView,
                                               int fabAlignmentMode, boolean fabAttached) {
        invoke(bar, "translateActionMenuView",
                new Class<?>[]{ActionMenuView.class, int.class, boolean.class},
                actionMenuView, fabAlignmentMode, fabAttached);
    }

    /** Reads the bar's saved state (fab alignment mode and attached flag) from a parcel. */
    public static AbsSavedState newSavedState(Parcel in, ClassLoader loader) {
        return new BottomAppBar.SavedState(in, loader);
    }

    private static Object field(BottomAppBar bar, String name) {
        try {
            Field field = BottomAppBar.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(bar);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setField(BottomAppBar bar, String name, Object value) {
        try {
            Field field = BottomAppBar.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(bar, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void invoke(BottomAppBar bar, String name, Class<?>[] types, Object... args) {
        try {
            Method method = BottomAppBar.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            method.invoke(bar, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

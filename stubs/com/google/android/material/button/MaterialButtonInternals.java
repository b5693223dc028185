// Stand-in for a package-private member of Material Components 1.0.0's MaterialButton
// (setInternalBackground), which the button.MaterialButtonHelper piece calls from outside the package.
package com.google.android.material.button;

import android.graphics.drawable.Drawable;

public final class MaterialButtonInternals {

    private MaterialButtonInternals() {
    }

    /** Sets the button's background drawable without touching its background tint. */
    public static void setInternalBackground(MaterialButton button, Drawable background) {
        button.setInternalBackground(background);
    }
}

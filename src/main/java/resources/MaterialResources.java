package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Reads colour attributes of Material widgets.
 */
public final class MaterialResources {

    private MaterialResources() {
    }

    /**
     * Returns the ColorStateList at the index: a referenced colour resource is loaded through
     * AppCompatResources (so selector files work on all versions), a literal colour becomes a
     * one-colour list; null when the attribute is not set.
     */
    @Nullable
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return attributes.getColorStateList(index);
    }
}

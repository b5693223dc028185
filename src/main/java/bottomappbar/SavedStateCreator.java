/*
 * Parcelable creator that rebuilds the bottom bar's saved state from a Parcel through
 * BottomAppBarInternals.newSavedState. It also allocates the typed arrays the framework asks for.
 */
package bottomappbar;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import com.google.android.material.bottomappbar.BottomAppBarInternals;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<AbsSavedState> {
    @Override
    public AbsSavedState[] newArray(int size) {
        return new AbsSavedState[size];
    }

    @Override
    public AbsSavedState createFromParcel(Parcel in, ClassLoader loader) {
        return BottomAppBarInternals.newSavedState(in, loader);
    }

    @Override
    public AbsSavedState createFromParcel(Parcel in) {
        // When no class loader is supplied, null is passed on to newSavedState.
        return BottomAppBarInternals.newSavedState(in, null);
    }
}

package bottomappbar;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * The one-argument createFromParcel passes a null class loader. newArray returns an array of the
 * given size with every slot null.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<BottomAppBar.SavedState> {
    @Override
    public BottomAppBar.SavedState[] newArray(int size) {
        return new BottomAppBar.SavedState[size];
    }

    @Override
    public BottomAppBar.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new BottomAppBar.SavedState(in, loader);
    }

    @Override
    public BottomAppBar.SavedState createFromParcel(Parcel in) {
        return new BottomAppBar.SavedState(in, (ClassLoader) null);
    }
}

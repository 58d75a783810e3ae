package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of ViewSavedState (type 8 of the merged ParcelableCreator, whose other types
 * are kept out of the build).
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<ViewSavedState> {
    public final int type;

    public SavedStateCreator(int type) {
        this.type = type;
    }

    @Override
    public ViewSavedState createFromParcel(Parcel in) {
        // This form reads with a null class loader; the two-argument form passes the caller's
        // loader through.
        return new ViewSavedState(in, null);
    }

    @Override
    public ViewSavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new ViewSavedState(in, loader);
    }

    @Override
    public ViewSavedState[] newArray(int size) {
        return new ViewSavedState[size];
    }
}

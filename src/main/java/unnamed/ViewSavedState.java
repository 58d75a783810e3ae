/*
 * Saved view state that carries a name string and an index int on top of the parent's superstate.
 * The parcel constructor reads them in the same order writeToParcel writes them, after the
 * superclass data, and the two must stay in step.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class ViewSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ViewSavedState> CREATOR = new SavedStateCreator(8);
    public String name;
    public int index;

    public ViewSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        name = in.readString();
        index = in.readInt();
    }

    /**
     * Leaves name null and index 0 until the caller sets them.
     */
    public ViewSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(name);
        out.writeInt(index);
    }
}

/*
 * Rebuilds saved state from a Parcel, with type picking the class for both createFromParcel and
 * newArray: 0 to 11 each map to a fixed class, and any other value maps to ParcelableStateJ. The
 * one-argument createFromParcel behaves like the two-argument one with a null class loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import com.google.android.material.internal.ParcelableSparseArray;
import com.google.android.material.stateful.ExtendableSavedState;

/** @noinspection ALL */
public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
  /**
   * Every call switches on this value, so createFromParcel and newArray must map each value to the
   * same class.
   */
  public final int type;

  public ParcelableCreator(int type) {
    this.type = type;
  }

  /** @return a new instance of the Parcelable class, given its Parcel */
  @Override
  public final Object createFromParcel(Parcel in) {
    switch (this.type) {
      case 6:
        return new ParcelableSparseArray(in, null);
      case 8:
        return new ViewSavedState(in, null);
      case 3:
        return new ExtendableSavedState(in, null);
      case 0:
        // Type 0 reads a nested parcelable that must be null; if it is, the shared empty state is
        // returned, and otherwise the error is reported and null is returned.
        Parcelable superState = in.readParcelable(null);
        if (superState != null) {
          ErrorLog.report("superState must be null");
          return null;
        }
        return AbsSavedState.EMPTY_STATE;
      case 1:
        return new ParcelableStateA(in, null);
      case 2:
        return new ParcelableStateB(in, null);
      case 9:
          return new ParcelableStateG(in, null);
      default:
        {
            switch(type){
                case 5:
                    return new ParcelableStateD(in, null);
                case 4:
                    return new ParcelableStateC(in, null);
                case 7:
                    return new ParcelableStateE(in, null);
                case 10:
                    // Type 10's constructor takes no class loader.
                    return new ParcelableStateH(in);
                case 11:
                    return new ParcelableStateI(in, null);
                default:
                {
                    // Any type without its own case builds ParcelableStateJ and then reads two
                    // ints and a parcelable. A Parcel is read in sequence, so these reads must
                    // keep this order after the constructor's own reads.
                    ParcelableStateJ h = new ParcelableStateJ(in, null);
                    h.mode = in.readInt();
                    h.index = in.readInt();
                    h.superState = in.readParcelable(null);
                    return h;
                }
            }
        }
    }
  }

  /** @return an array of the Parcelable class, with every entry initialized to null */
  @Override
  public final Object[] newArray(int size) {
    // Each type gives an array of the class createFromParcel builds for it, e.g. 6 gives
    // ParcelableSparseArray[]; 0 gives AbsSavedState[], which holds EMPTY_STATE.
    switch (this.type) {
      case 6:
        return new ParcelableSparseArray[size];
      case 8:
        return new ViewSavedState[size];
      case 3:
        return new ExtendableSavedState[size];
      case 0:
        return new AbsSavedState[size];
      case 1:
        return new ParcelableStateA[size];
      case 2:
        return new ParcelableStateB[size];
      case 9:
          return new ParcelableStateG[size];
      default:
        {
          switch(type){
            case 5:
              return new ParcelableStateD[size];
            case 4:
              return new ParcelableStateC[size];
            case 7:
              return new ParcelableStateE[size];
            case 10:
              return new ParcelableStateH[size];
            case 11:
              return new ParcelableStateI[size];
            default:
              return new ParcelableStateJ[size];
          }
        }
    }
  }

  /** @return a new instance of the Parcelable class, given its Parcel and an optional ClassLoader */
  @Override
  public final Object createFromParcel(Parcel in, ClassLoader loader) {
    // The loader is passed to each constructor and to readParcelable, except for type 10, whose
    // constructor takes none.
    switch (this.type) {
      case 6:
        return new ParcelableSparseArray(in, loader);
      case 8:
        return new ViewSavedState(in, loader);
      case 3:
        return new ExtendableSavedState(in, loader);
      case 0:
        Parcelable superState = in.readParcelable(loader);
        if (superState != null) {
          ErrorLog.report("superState must be null");
          return null;
        }
        return AbsSavedState.EMPTY_STATE;
      case 1:
        return new ParcelableStateA(in, loader);
      case 2:
        return new ParcelableStateB(in, loader);
      case 9:
          return new ParcelableStateG(in, loader);
      default:
          switch(type){
            case 5:
              return new ParcelableStateD(in, loader);
            case 4:
              return new ParcelableStateC(in, loader);
            case 7:
              return new ParcelableStateE(in, loader);
            case 10:
              return new ParcelableStateH(in);
            case 11:
              return new ParcelableStateI(in, loader);
            default:
              {
                // Uses the same order of reads as the version without a loader.
                ParcelableStateJ h = new ParcelableStateJ(in, loader);
                h.mode = in.readInt();
                h.index = in.readInt();
                h.superState = in.readParcelable(loader);
                return h;
              }
          }
    }
  }
}

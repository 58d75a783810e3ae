/*
 * Static lookup with one entry, mapping key 0 to the string _all, filled once at class
 * initialization.
 */
package unnamed;

import android.util.SparseArray;

public abstract class QueryTokens {
    public static final SparseArray TOKENS;
    static {
        SparseArray sparseArray = new SparseArray(1);
        TOKENS = sparseArray;
        sparseArray.put(0, "_all");
    }
}

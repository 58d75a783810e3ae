/*
 * Callable that wraps its single stored FontRequest in an unmodifiable one-element list. It passes
 * that list, together with the authority, context and timeout, to androidx.core.provider.h.b and
 * returns the result.
 */
package unnamed;

import android.content.Context;

import androidx.core.provider.FontRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class FontRequestCallable implements Callable
{
    public final String authority;
    public final int timeout;
    public final FontRequest request;
    public final Context context;

    public FontRequestCallable(String authority, Context context, FontRequest request, int timeout) {
        this.authority = authority;
        this.context = context;
        this.request = request;
        this.timeout = timeout;
    }

    @Override
    public final Object call() {
        FontRequest[] arr = new FontRequest[]{request};
        FontRequest[] fontRequests = arr;

        // A capacity of 1 matches the single request in the array.
        int initialCapacity = 1;
        List<FontRequest> list = new ArrayList<>(initialCapacity);

        for (FontRequest fontRequest : fontRequests) {
            // A null request fails here with NullPointerException rather than inside the h.b call.
            Objects.requireNonNull(fontRequest);
            list.add(fontRequest);
        }

        List<FontRequest> fontRequests1;
        // The read-only view means the callee cannot add or remove requests.
        fontRequests1 = Collections.unmodifiableList(list);

        int timeout = this.timeout;

        return androidx.core.provider.h.b(authority, context, fontRequests1, timeout);
    }
}

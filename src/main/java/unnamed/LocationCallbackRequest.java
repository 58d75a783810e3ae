/*
 * Location client call that, when executed, calls the zzdz client's zzw with three arguments: a
 * listener key made from the stored LocationCallback and the "LocationCallback" tag, true, and a
 * callback built from this call by zzbb.a.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.internal.location.zzbb;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.LocationCallback;

public final class LocationCallbackRequest extends LocationClientCall {

    public final LocationCallback callback;

    public LocationCallbackRequest(GoogleApiClient client, LocationCallback callback) {
        super(client);
        this.callback = callback;
    }

    @Override
    public final void execute(Api.AnyClient anyClient) {
        try {
            ((zzdz) anyClient).zzw(ListenerHolders.createListenerKey(callback, "LocationCallback"), true, zzbb.a(this));
        } catch (Throwable th) {
            // The error is rethrown as is, without wrapping, even when it is a checked exception.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The unchecked generic cast lets any throwable, checked ones included, leave a method that
     * declares none.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}

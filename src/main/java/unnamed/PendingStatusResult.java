/*
 * Runs a status-returning call by casting the client to zah and invoking zae on its service with a
 * StatusResultCallback that wraps this call.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.service.zah;

public final class PendingStatusResult extends BaseApiCall {
    @Override
    public final void execute(Api.AnyClient anyClient) {
        try {
            zah client = (zah) anyClient;
            client.getService().zae(new StatusResultCallback(this));
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself, so any Throwable, including a ClassCastException from
            // the cast, leaves execute unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public PendingStatusResult(Api api, GoogleApiClient client) {
        super(api, client);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

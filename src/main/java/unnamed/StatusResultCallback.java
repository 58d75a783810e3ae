/*
 * Turns an integer status code delivered through zab into a Status and sets it as the result of
 * the PendingStatusResult given at construction.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.service.zaa;

public final class StatusResultCallback extends zaa {
    public final PendingStatusResult pendingResult;

    public StatusResultCallback(PendingStatusResult pendingStatusResult) {
        this.pendingResult = pendingStatusResult;
    }

    @Override
    public final void zab(int i) {
        Status status = new Status(i);
        this.pendingResult.setResult(status);
    }
}

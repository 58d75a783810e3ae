/*
 * A StatusListener that calls remove on the owner's a with this same pending result once it
 * completes, whatever status arrives.
 */
package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.zaad;

public final class PendingResultRemover implements PendingResult.StatusListener {
    public final zaad owner;
    public final BasePendingResult pendingResult;

    public PendingResultRemover(zaad owner, BasePendingResult pendingResult) {
        this.owner = owner;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onComplete(Status status) {
        this.owner.a.remove(this.pendingResult);
    }
}

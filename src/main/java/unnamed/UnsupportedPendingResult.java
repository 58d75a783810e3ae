/*
 * BasePendingResult bound to a GoogleApiClient, whose createFailedResult throws
 * UnsupportedOperationException for every status rather than returning a Result.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class UnsupportedPendingResult extends BasePendingResult
{
    @Override
    public final Result createFailedResult(Status status)
    {
        throw new UnsupportedOperationException("Creating failed results is not supported");
    }

    public UnsupportedPendingResult(GoogleApiClient googleapiclient)
    {
        super(googleapiclient);
    }
}

/*
 * Already-resolved future that also meets the ScheduledFuture contract: its delay is always zero,
 * and it orders before any other Delayed.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ImmediateScheduledFuture extends ImmediateResultFuture implements ScheduledFuture {
    @Override
    public final int compareTo(Object obj) {
        // A non-Delayed argument fails with ClassCastException before -1 is returned.
        Delayed delayed = (Delayed) obj;
        return -1;
    }

    public ImmediateScheduledFuture(Object obj, int i) {
        super(obj, i);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return 0;
    }
}

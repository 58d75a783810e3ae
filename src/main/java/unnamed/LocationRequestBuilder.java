/*
 * Collects request settings by storing each setter's argument in a public field and returning
 * this, so calls can be chained; no setter here assigns descriptor.
 */
package unnamed;

import android.location.Location;
import android.os.ParcelFileDescriptor;

public final class LocationRequestBuilder extends RequestBuilder {
    public ParcelFileDescriptor descriptor;
    public Long intervalMillis;
    public Long minIntervalMillis;
    public Location location;

    @Override
    public Object setIntervalMillis(long intervalMillis) {
        // The long is boxed into a Long here; a field still null has had no value set.
        this.intervalMillis = intervalMillis;
        return this;
    }

    @Override
    public Object setMinIntervalMillis(long minIntervalMillis) {
        this.minIntervalMillis = minIntervalMillis;
        return this;
    }

    @Override
    public Object setLocation(Location location) {
        this.location = location;
        return this;
    }
}

/*
 * Receives fused location provider events, as LocationManager forwards them: availability changes
 * and location result batches.
 */
package pl.brilanex.asystentui.interfaces

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationResult

interface ILocationCallback {
    fun onLocationAvailability(locationAvailability: LocationAvailability)
    fun onLocationResult(locationResult: LocationResult)
}

/*
 * Wraps the fused location provider: the class registers itself as the provider's callback and
 * forwards each availability change and location result to the ILocationCallback given to start.
 * Request settings sit in three fields and are rebuilt into a LocationRequest on configure; start
 * reads the request only when it registers, so a later configure takes effect only after stop and
 * start. The started flag keeps start and stop from registering or removing twice.
 */
package pl.brilanex.asystentui.geolocation

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import pl.brilanex.asystentui.interfaces.ILocationCallback

/**
 * Permission checks are left to the caller, which must hold location permission before start.
 */
@SuppressLint("MissingPermission")
class LocationManager(context: Context) : LocationCallback() {
    private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Defaults are a 10000 ms interval and a 5 metre minimum distance between updates.
     */
    private var updateInterval: Long = 10000
    private var minimalDistance: Float = 5f
    private var waitForAccurateLocation: Boolean = true

    /**
     * Must stay below the three settings fields, since properties initialize in order and
     * createLocationRequest reads them.
     */
    private var locationRequest: LocationRequest = createLocationRequest()

    private fun createLocationRequest(): LocationRequest {
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, updateInterval)
            .setMinUpdateDistanceMeters(minimalDistance)
            .setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
            .setWaitForAccurateLocation(waitForAccurateLocation)

        return locationRequest.build()
    }

    fun configureLocationRequest(updateInterval: Long, minimalDistance: Float, accurateLocation: Boolean) {
        this.updateInterval = updateInterval
        this.minimalDistance = minimalDistance
        this.waitForAccurateLocation = accurateLocation

        locationRequest = createLocationRequest()
    }

    /**
     * Set in start and read by both overrides, so no event may be forwarded before start has run.
     */
    private lateinit var locationCallback: ILocationCallback

    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        super.onLocationAvailability(locationAvailability)

        locationCallback.onLocationAvailability(locationAvailability)
    }

    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)

        locationCallback.onLocationResult(locationResult)
    }

    private var started = false

    fun start(locationCallback: ILocationCallback) {
        if (!started) {
            val looper = Looper.getMainLooper()
            // Passing the main looper makes the provider deliver callbacks on the main thread.
            fusedLocationClient.requestLocationUpdates(locationRequest, this, looper)

            this.locationCallback = locationCallback

            started = !started
        }
    }

    fun stop() {
        if (started) {
            // Flushing first hands any batched locations to this callback before it is removed.
            fusedLocationClient.flushLocations()
            fusedLocationClient.removeLocationUpdates(this)

            started = !started
        }
    }
}

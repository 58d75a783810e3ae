/*
 * Tests location through the page's `ui` bridge. With permission granted, fixes fed straight into
 * UI.locationManager must reach the page as startLocation events and show in the getters. With
 * permission refused, the page gets an error event and the user gets a toast.
 */
package pl.brilanex.asystentui

import android.Manifest
import android.location.Location
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LocationTest : AppTest() {
    private fun fix(lat: Double, lon: Double) = Location("fused").apply { latitude = lat; longitude = lon; time = 1000L }

    @Test
    fun fixesReachThePageAndTheGetters() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ui.startLocation()
        // No fix has arrived yet, so getLocation gives an empty string.
        assertEquals("", ui.getLocation())
        // Picks, by reflection, the first static field of type LocationAvailability whose value
        // reports location as available.
        val availability = LocationAvailability::class.java.fields.filter { it.type == LocationAvailability::class.java }
            .map { it.get(null) as LocationAvailability }.first { it.isLocationAvailable }
        UI.locationManager.onLocationAvailability(availability)
        UI.locationManager.onLocationResult(LocationResult.create(listOf(fix(52.2297, 21.0122))))
        UI.locationManager.onLocationResult(LocationResult.create(listOf(fix(52.23, 21.013))))
        assertTrue(ui.isLocationAvailable())
        // Each fix yields one event, in arrival order, with latitude as a string.
        assertEquals(listOf("52.2297", "52.23"), events("startLocation").map { it["latitude"].asString })
        // getLocation reflects the second, latest fix (longitude 21.013).
        assertTrue(ui.getLocation().contains("\"longitude\":21.013"))
        ui.stopLocation()
    }

    @Test
    fun refusedPermissionIsReported() {
        ui.startLocation()
        val request = shadowOf(activity).lastRequestedPermission
        // -1 is PackageManager.PERMISSION_DENIED, given for every permission the app requested.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 })
        assertEquals(activity.getString(R.string.location_permission_denied), events("startLocation").single()["error"].asString)
        assertEquals(activity.getString(R.string.insufficient_permissions_to_use_location), ShadowToast.getTextOfLatestToast())
    }
}

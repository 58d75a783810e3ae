/*
 * Holds a device position in nullable fields that Gson writes under the names shown, and the
 * companion builds one by copying the matching readings from an Android Location.
 */
package pl.brilanex.asystentui.common.json

import android.location.Location
import com.google.gson.annotations.SerializedName

/**
 * Class used to send location to server.
 */
data class CurrentLocationJson(@SerializedName("altitude") val altitude: Double? = null,
                               @SerializedName("latitude") val latitude: Double? = null,
                               @SerializedName("longitude") val longitude: Double? = null,
                               @SerializedName("speed") val speed: Float? = null,
                               @SerializedName("time") val time: Long? = null) {

    companion object {
        fun fromLocation(location: Location): CurrentLocationJson {
            // Arguments are positional, so their order must stay altitude, latitude, longitude,
            // speed, time to match the constructor.
            return CurrentLocationJson(location.altitude, location.latitude, location.longitude, location.speed, location.time)
        }
    }

}

package pl.brilanex.asystentui.common.json

import com.google.gson.annotations.SerializedName

/**
 * Class used to send location settings to device.
 */
data class LocationInfoJson(@SerializedName("updateInterval") val updateInterval: Long? = null,
                            @SerializedName("minimalDistance") val minimalDistance: Float? = null,
                            @SerializedName("accurateLocation") val accurateLocation: Boolean? = null)

/*
 * Photo request options keyed by id; built without arguments, it gives resolution 1920,
 * compression ratio 80 and a single photo.
 */
package pl.brilanex.asystentui.common.json

import com.google.gson.annotations.SerializedName

data class PhotoInfoJson(
    @SerializedName("id") val id: String = "",
    @SerializedName("resolution") val resolution: Int? = 1920,
    @SerializedName("compressionRatio") val compressionRatio: Int? = 80,
    @SerializedName("allowMultiple") val allowMultiple: Boolean? = false
)

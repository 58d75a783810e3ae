package pl.brilanex.asystentui.common

import com.google.gson.annotations.SerializedName

/**
 * Configuration for photo operation.
 */
data class PhotoInfo(
    @SerializedName("id")
    val id: String? = "",
)

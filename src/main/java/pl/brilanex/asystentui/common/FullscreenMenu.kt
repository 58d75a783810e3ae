package pl.brilanex.asystentui.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable class representing menu in full screen mode.
 */
data class FullscreenMenu (
    @SerializedName("items")
    val items: ArrayList<FullscreenMenuItem>,
) : Serializable

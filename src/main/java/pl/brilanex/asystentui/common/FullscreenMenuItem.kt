/*
 * One fullscreen menu entry: four required strings mapped by their Gson names, Serializable so it
 * can travel inside FullscreenMenu.
 */
package pl.brilanex.asystentui.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FullscreenMenuItem (
    @SerializedName("name")
    val name: String,
    @SerializedName("caption")
    val caption: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("url")
    val url: String,
) : Serializable

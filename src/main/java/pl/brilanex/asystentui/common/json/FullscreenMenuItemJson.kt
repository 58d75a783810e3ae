package pl.brilanex.asystentui.common.json

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Class used to display fullscreen menu by receiving it from server.
 */
data class FullscreenMenuItemJson(@SerializedName("name") val name: String,
                                             @SerializedName("caption") val caption: String,
                                             @SerializedName("icon") val icon: String,
                                             @SerializedName("url") val url: String): Serializable

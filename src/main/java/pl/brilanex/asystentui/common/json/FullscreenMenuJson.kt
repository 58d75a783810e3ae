package pl.brilanex.asystentui.common.json

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Class used to display fullscreen menu by receiving it from server.
 */
data class FullscreenMenuJson(@SerializedName("items") val items: ArrayList<FullscreenMenuItemJson>): Serializable

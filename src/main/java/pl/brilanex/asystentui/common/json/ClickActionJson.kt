package pl.brilanex.asystentui.common.json

import com.google.gson.annotations.SerializedName

/**
 * Class used to perform click action on elements.
 */
data class ClickActionJson(@SerializedName("type") val type: String?)

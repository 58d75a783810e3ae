package pl.brilanex.asystentui.common.json

import com.google.gson.annotations.SerializedName

/**
 * Class used to send id-only communicates.
 */
data class IdInfoJson(@SerializedName("id") val id: String = "")

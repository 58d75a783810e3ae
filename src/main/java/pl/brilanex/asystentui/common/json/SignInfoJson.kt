/*
 * Sign request keyed by id; description defaults to empty but accepts null.
 */
package pl.brilanex.asystentui.common.json

import com.google.gson.annotations.SerializedName

data class SignInfoJson(
    @SerializedName("id") val id: String = "",
    @SerializedName("description") val description: String? = ""
)

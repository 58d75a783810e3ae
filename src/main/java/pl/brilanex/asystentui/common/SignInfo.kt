/*
 * Gson-mapped sign configuration: an id and description, both defaulting to empty.
 */
package pl.brilanex.asystentui.common

import com.google.gson.annotations.SerializedName

data class SignInfo(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("description")
    val description: String? = "",
)

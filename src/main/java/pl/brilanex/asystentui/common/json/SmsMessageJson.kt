/*
 * Gson-mapped SMS record carrying an optional id, a phone number and message text.
 */
package pl.brilanex.asystentui.common.json

import com.google.gson.annotations.SerializedName

data class SmsMessageJson(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("message")
    val message: String
)

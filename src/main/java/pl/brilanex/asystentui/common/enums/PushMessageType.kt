/*
 * Lists push message kinds, with each Gson JSON name equal to its constant name.
 */
package pl.brilanex.asystentui.common.enums

import com.google.gson.annotations.SerializedName

enum class PushMessageType{
   @SerializedName("SMS_MESSAGE")SMS_MESSAGE,
   @SerializedName("NOTIFICATION")NOTIFICATION
}

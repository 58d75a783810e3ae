/*
 * Gson-mapped notification payload: title and description are non-null strings, while count,
 * color, deep link, click action and image URL are nullable.
 */
package pl.brilanex.asystentui.common.json

import com.google.gson.annotations.SerializedName

data class NotificationJson(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("notificationCount") val notificationCount: Int?,
    @SerializedName("color") val color: String?,
    @SerializedName("deepLink") val deepLink: String?,
    @SerializedName("clickAction") val clickAction: String?,
    @SerializedName("imageUrl") val imageUrl: String?
)

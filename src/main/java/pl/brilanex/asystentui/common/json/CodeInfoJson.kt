package pl.brilanex.asystentui.common.json

import com.google.gson.annotations.SerializedName
import pl.brilanex.asystentui.common.enums.CodeFormat

/**
 * Class used to send code display to device with message from server.
 */
data class CodeInfoJson(@SerializedName("id") val id: String? = "",
                             @SerializedName("format") val format: CodeFormat? = CodeFormat.ALL,
                             @SerializedName("title") val title: String? = "",
                             @SerializedName("message") val message: String? = "")

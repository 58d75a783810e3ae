package pl.brilanex.asystentui.common

import com.google.gson.annotations.SerializedName

// Configuration for code scanner.
data class CodeInfo(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("format")
    val format: CodeFormat? = CodeFormat.ALL,
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("message")
    val message: String? = "",
)

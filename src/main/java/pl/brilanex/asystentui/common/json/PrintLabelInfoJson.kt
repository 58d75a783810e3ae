package pl.brilanex.asystentui.common.json

import com.google.gson.annotations.SerializedName
import pl.brilanex.asystentui.label_printer.PrinterBrand
import pl.brilanex.asystentui.label_printer.PrinterConnectionType

/**
 * Not every parameter has a default, so Gson ignores the Kotlin defaults. A missing address
 * becomes null and a missing count becomes 0, not 1.
 */
data class PrintLabelInfoJson(
    @SerializedName("id") val id: String,
    @SerializedName("address") val address: String = "",
    @SerializedName("brand") val brand: PrinterBrand,
    @SerializedName("connectionType") val connectionType: PrinterConnectionType,
    @SerializedName("count") val count: Int = 1,
    @SerializedName("data") val data: String
)

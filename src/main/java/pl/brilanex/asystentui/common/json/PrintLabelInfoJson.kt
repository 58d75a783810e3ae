package pl.brilanex.asystentui.common.json

import com.google.gson.annotations.SerializedName
import pl.brilanex.asystentui.label_printer.PrinterBrand
import pl.brilanex.asystentui.label_printer.PrinterConnectionType

/**
 * Every parameter has a default, so Gson can use the no-arg constructor and a missing key keeps
 * its default value: a missing count prints one label.
 */
data class PrintLabelInfoJson(
    @SerializedName("id") val id: String = "",
    @SerializedName("address") val address: String = "",
    @SerializedName("brand") val brand: PrinterBrand = PrinterBrand.ZPL,
    @SerializedName("connectionType") val connectionType: PrinterConnectionType = PrinterConnectionType.WIFI,
    @SerializedName("count") val count: Int = 1,
    @SerializedName("data") val data: String = ""
)

/*
 * Enumerates code formats; each constant's string value equals its name.
 */
package pl.brilanex.asystentui.common.enums

enum class CodeFormat(val value:String){
   EAN13("EAN13"),
   QR("QR"),
   BARCODE("BARCODE"),
   AZTEC("AZTEC"),
   ALL("ALL"),
}

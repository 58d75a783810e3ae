package pl.brilanex.asystentui.label_printer

/**
 * Lists printer connection kinds; each constant's string value equals its name.
 */
enum class PrinterConnectionType (val value:String){
   BLUETOOTH ("BLUETOOTH"),
   USB("USB"),
   WIFI("WIFI")
}

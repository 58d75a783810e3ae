package pl.brilanex.asystentui.label_printer

/**
 * Lists label printer brand constants, which carry no attached values.
 */
enum class PrinterBrand{
   BROTHER,
   BROTHER_TYPE_B,
   ZEBRA,
   ZPL
}

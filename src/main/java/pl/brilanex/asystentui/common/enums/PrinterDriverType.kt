/*
 * Names the printer driver kinds, each paired with a string value.
 */
package pl.brilanex.asystentui.common.enums

enum class PrinterDriverType(val value: String) {
    BROTHER("BROTHER"),
    BROTHER_TYPE_B("BROTHER_TYPE_B"),
    NONE("")
}

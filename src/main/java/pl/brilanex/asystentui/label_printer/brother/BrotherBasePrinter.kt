/*
 * Declares a class with no members or behavior.
 */
package pl.brilanex.asystentui.label_printer.brother

class BrotherBasePrinter {
}

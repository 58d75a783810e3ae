/*
 * Hands every connection type to the ZPL factory, so Zebra printers share the ZPL connections.
 */
package pl.brilanex.asystentui.label_printer.zebra

import android.content.Context
import pl.brilanex.asystentui.label_printer.IPrinterConnection
import pl.brilanex.asystentui.label_printer.PrinterConnectionType
import pl.brilanex.asystentui.label_printer.PrinterFactory
import pl.brilanex.asystentui.label_printer.zpl.ZplPrinterFactory

/**
 * Zebra printers speak ZPL, so their connections are the ZPL ones.
 */
class ZebraPrinterFactory : PrinterFactory {
    override fun createConnection(type: PrinterConnectionType, context: Context, address: String?): IPrinterConnection {
        // A new ZplPrinterFactory is made on each call, and any null address is handled the way
        // that factory handles it.
        return ZplPrinterFactory().createConnection(type, context, address)
    }
}

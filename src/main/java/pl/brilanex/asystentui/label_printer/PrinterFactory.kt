package pl.brilanex.asystentui.label_printer

import android.content.Context

/**
 * Creates a printer connection from a connection type, context and optional address.
 */
interface PrinterFactory {
    fun createConnection(type: PrinterConnectionType, context: Context, address: String?): IPrinterConnection
}

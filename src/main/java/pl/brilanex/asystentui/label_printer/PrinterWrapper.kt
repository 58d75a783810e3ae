/*
 * Chooses a brand-specific factory once, in the constructor, and forwards every IPrinterConnection
 * call to the connection it creates, so callers work with one class whatever the brand. The
 * wrapper keeps no state beyond that connection, and anything the delegate throws passes through
 * unchanged.
 */
package pl.brilanex.asystentui.label_printer

import android.content.Context
import pl.brilanex.asystentui.common.launcher.IPermissionLauncher
import pl.brilanex.asystentui.interfaces.IConnectionCallback
import pl.brilanex.asystentui.label_printer.brother_type_b.BrotherTypeBPrinterFactory
import pl.brilanex.asystentui.label_printer.zebra.ZebraPrinterFactory
import pl.brilanex.asystentui.label_printer.zpl.ZplPrinterFactory

/**
 * The address defaults to null and is handed to the factory as is; whether a connection type needs
 * it is decided there.
 */
class PrinterWrapper(context: Context, brand: PrinterBrand, type: PrinterConnectionType, address: String? = null) : IPrinterConnection {
    private val connection: IPrinterConnection

    init {
        // As an expression over PrinterBrand with no else branch, this when must cover every
        // brand, so adding a brand fails to compile until it is mapped here.
        connection = when (brand) {
            /* BROTHER is handled by the type B factory as well */
            PrinterBrand.BROTHER -> BrotherTypeBPrinterFactory().createConnection(type, context, address)
            PrinterBrand.BROTHER_TYPE_B -> BrotherTypeBPrinterFactory().createConnection(type, context, address)
            PrinterBrand.ZEBRA -> ZebraPrinterFactory().createConnection(type, context, address)
            PrinterBrand.ZPL -> ZplPrinterFactory().createConnection(type, context, address)
        }
    }

    override fun connect(permissionLauncher: IPermissionLauncher, callback: IConnectionCallback) {
        connection.connect(permissionLauncher, callback)
    }

    override fun disconnect() {
        connection.disconnect()
    }

    override fun clearBuffer() {
        connection.clearBuffer()
    }

    override fun sendCommand(command: String) {
        connection.sendCommand(command)
    }

    override fun print(quantity: Int) {
        connection.print(quantity)
    }
}

/*
 * Picks a PrinterConnection for a driver kind and a link type. Only BROTHER_TYPE_B yields a
 * connection; every other driver kind throws NotImplementedError.
 */
package pl.brilanex.asystentui.label_printer.brother

import android.content.Context

import pl.brilanex.asystentui.common.enums.PrinterDriverType
import pl.brilanex.asystentui.label_printer.PrinterConnection
import pl.brilanex.asystentui.label_printer.PrinterConnectionType
import pl.brilanex.asystentui.label_printer.PrinterFactory

class BrotherPrinterFactory : PrinterFactory {
    override fun createConnection(
        type: PrinterConnectionType,
        driverType: PrinterDriverType,
        context: Context,
        address: String?
    ): PrinterConnection {
        return when (driverType) {
            PrinterDriverType.BROTHER_TYPE_B -> when (type) {
                // A null address becomes an empty string here and for WiFi, so the connection is
                // built and any failure shows up later at connect.
                PrinterConnectionType.BLUETOOTH -> BluetoothPrinterConnection(address ?: "")
                // USB takes the context instead of an address, so the address argument is ignored
                // on this path.
                PrinterConnectionType.USB -> USBPrinterConnection(context)
                PrinterConnectionType.WIFI -> WiFiPrinterConnection(address ?: "")
            }
            PrinterDriverType.BROTHER -> throw NotImplementedError()
            else -> throw NotImplementedError()
        }
    }
}

package pl.brilanex.asystentui.label_printer.zpl

import android.content.Context
import pl.brilanex.asystentui.label_printer.IPrinterConnection
import pl.brilanex.asystentui.label_printer.PrinterConnectionType
import pl.brilanex.asystentui.label_printer.PrinterFactory

/**
 * Raw ZPL: the label goes to the printer as it came. A null address becomes "", so a missing one
 * fails in connect.
 */
class ZplPrinterFactory : PrinterFactory {
    /**
     * The when covers every PrinterConnectionType with no else, so a new type will not compile
     * until it gets a branch here.
     */
    override fun createConnection(type: PrinterConnectionType, context: Context, address: String?): IPrinterConnection {
        return when (type) {
            PrinterConnectionType.BLUETOOTH -> BluetoothPrinterConnection(context, address ?: "")
            // USB needs no address, so address is ignored here.
            PrinterConnectionType.USB -> USBPrinterConnection(context)
            // Like Bluetooth, the address is passed on as given; it is not checked here.
            PrinterConnectionType.WIFI -> WiFiPrinterConnection(address ?: "")
        }
    }
}

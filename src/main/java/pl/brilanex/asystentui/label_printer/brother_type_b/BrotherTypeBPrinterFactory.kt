package pl.brilanex.asystentui.label_printer.brother_type_b

import android.content.Context
import pl.brilanex.asystentui.label_printer.IPrinterConnection
import pl.brilanex.asystentui.label_printer.PrinterConnectionType
import pl.brilanex.asystentui.label_printer.PrinterFactory

/**
 * Brother type B printers speak TSPL through the Brother label library (com.example.brotherdll).
 * A null address becomes "", so a missing one fails in connect.
 */
class BrotherTypeBPrinterFactory : PrinterFactory {
    override fun createConnection(type: PrinterConnectionType, context: Context, address: String?): IPrinterConnection {
        return when (type) {
            // A null address does not fail here; "" fails later, when the printer is opened.
            PrinterConnectionType.BLUETOOTH -> BluetoothPrinterConnection(address ?: "")
            // USB needs no address, so address is ignored here.
            PrinterConnectionType.USB -> USBPrinterConnection(context)
            // "" gives host "" and port 9100, so the failure comes in init.
            PrinterConnectionType.WIFI -> WiFiPrinterConnection(address ?: "")
        }
    }
}

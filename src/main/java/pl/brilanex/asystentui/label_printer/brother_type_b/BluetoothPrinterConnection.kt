package pl.brilanex.asystentui.label_printer.brother_type_b

import com.example.brotherdll.BrotherActivity
import pl.brilanex.asystentui.label_printer.common.BaseBluetoothPrinterConnection

/**
 * TSPL through the library: clearBuffer sends CLS, sendCommand the label's commands as they are and
 * print PRINT quantity,1. Only a "1" reply to openport, any case, counts as connected.
 */
class BluetoothPrinterConnection(macAddress: String) : BaseBluetoothPrinterConnection(macAddress) {
    private val printer: BrotherActivity = BrotherActivity()

    override fun init(): Boolean {
        // Runs on the worker thread started in BaseBluetoothPrinterConnection.open.
        val response = printer.openport(macAddress)

        return response != null && response.equals("1", ignoreCase = true)
    }

    override fun disconnect() {
        printer.closeport()
    }

    override fun clearBuffer() {
        printer.clearbuffer()
    }

    override fun sendCommand(command: String) {
        printer.sendcommand(command)
    }

    override fun print(quantity: Int) {
        // All copies go in one PRINT command; unlike the ZPL connections, nothing is repeated
        // here.
        printer.printlabel(quantity, 1)
    }
}

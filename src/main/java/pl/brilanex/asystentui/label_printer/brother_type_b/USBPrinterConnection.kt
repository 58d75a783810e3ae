package pl.brilanex.asystentui.label_printer.brother_type_b

import android.content.Context
import android.hardware.usb.UsbDevice
import com.example.brotherdll.BrotherUSBActivity
import pl.brilanex.asystentui.label_printer.common.BaseUSBPrinterConnection

/**
 * TSPL through the library: clearBuffer sends CLS, sendCommand the label's commands as they are and
 * print PRINT quantity,1. Only a "1" reply to openport, any case, counts as connected.
 */
class USBPrinterConnection(context: Context) : BaseUSBPrinterConnection(context) {
    private val printer: BrotherUSBActivity = BrotherUSBActivity()

    override fun init(device: UsbDevice): Boolean {
        // manager comes from the base class, which obtained the USB permission before calling
        // init.
        val response = printer.openport(manager, device)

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
        // All copies go in one PRINT command; nothing is repeated here.
        printer.printlabel(quantity, 1)
    }
}

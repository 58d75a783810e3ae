package pl.brilanex.asystentui.label_printer.zpl

import android.content.Context
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import java.io.IOException
import pl.brilanex.asystentui.label_printer.common.BaseUSBPrinterConnection

/**
 * ZPL in bulk transfers to the printer interface's OUT endpoint. sendCommand keeps the label and
 * print sends it once per copy, since each ^XA…^XZ format prints one label.
 */
class USBPrinterConnection(context: Context) : BaseUSBPrinterConnection(context) {
    private var connection: UsbDeviceConnection? = null
    private var endpoint: UsbEndpoint? = null
    private var label = ""

    override fun init(device: UsbDevice): Boolean {
        // Interface 0 is the printer interface that the base class picked the device by.
        val printerInterface = device.getInterface(0)
        endpoint = (0 until printerInterface.endpointCount).map { printerInterface.getEndpoint(it) }
            .firstOrNull { it.type == UsbConstants.USB_ENDPOINT_XFER_BULK && it.direction == UsbConstants.USB_DIR_OUT }
        connection = manager.openDevice(device)
        // False when there is no bulk OUT endpoint, openDevice returns null, or the interface
        // cannot be claimed. force=true detaches a kernel driver holding it.
        return endpoint != null && connection?.claimInterface(printerInterface, true) == true
    }

    override fun disconnect() {
        connection?.close()
    }

    override fun clearBuffer() {
        label = ""
    }

    override fun sendCommand(command: String) {
        label += command
    }

    override fun print(quantity: Int) {
        // The label is encoded once and the same bytes are sent for every copy.
        val bytes = label.toByteArray()
        repeat(quantity) {
            // bulkTransfer reports a failed write as a negative count instead of throwing.
            if (connection!!.bulkTransfer(endpoint, bytes, bytes.size, TRANSFER_TIMEOUT) < 0) {
                throw IOException("USB transfer failed")
            }
        }
    }

    companion object {
        /**
         * Milliseconds per bulk transfer.
         */
        const val TRANSFER_TIMEOUT = 5000
    }
}

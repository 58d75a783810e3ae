/*
 * Adapts a BrotherUSBActivity driver to PrinterConnection for a USB-attached printer. Each
 * interface call forwards to the one driver instance this object owns, so the port opened by
 * connect is the one later setup, loadImage and print calls use.
 */
package pl.brilanex.asystentui.label_printer.brother

import android.content.Context
import android.graphics.Bitmap
import android.hardware.usb.UsbDevice

import com.example.brotherdll.BrotherUSBActivity

import pl.brilanex.asystentui.label_printer.PrinterConnection

class USBPrinterConnection(private val context: Context) : PrinterConnection {
    private var device: UsbDevice? = null
    private val printer: BrotherUSBActivity = BrotherUSBActivity()
    override fun connect(): Boolean {
        // Both openport arguments are null, so neither the stored context nor a device is handed
        // to the driver.
        val response = printer.openport(null, null)

        // Only a "1" reply, in any case, means connected; null or anything else returns false.
        return response != null && response.equals("1", ignoreCase = true)
    }

    override fun disconnect() {
        printer.closeport()
    }

    override fun clearBuffer() {
        printer.clearbuffer()
    }

    override fun setup(
        width: Int,
        height: Int,
        speed: Int,
        density: Int,
        sensor: Int,
        sensorDistance: Int,
        sensorOffset: Int
    ) {
        printer.setup(
            width, height, speed, density, sensor, sensorDistance, sensorOffset
        )
    }

    override fun loadImage(bitmap: Bitmap, x: Int, y: Int) {
        printer.sendImagebyFile(bitmap, x, y, bitmap.width, bitmap.height, 128)
    }

    override fun print(quantity: Int) {
        printer.printlabel(quantity, 1)
    }
}

/*
 * Adapts a BrotherActivity driver to PrinterConnection over Bluetooth, keyed by the MAC address
 * given at construction. Every interface call goes straight to the one driver instance this object
 * owns, so connect, setup, loadImage and print all act on the same open port.
 */
package pl.brilanex.asystentui.label_printer.brother

import android.graphics.Bitmap

import com.example.brotherdll.BrotherActivity

import pl.brilanex.asystentui.label_printer.PrinterConnection

class BluetoothPrinterConnection(private val macAddress: String) : PrinterConnection {
    private val printer: BrotherActivity = BrotherActivity()
    override fun connect(): Boolean {
        val response = printer.openport(macAddress)

        // Success only when the driver answers "1" in any letter case; a null answer counts as
        // failure.
        return response != null && response.equals(
            "1",
            ignoreCase = true
        )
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
        // Sends the whole bitmap at (x, y), passing the bitmap's own width and height as the size.
        printer.sendImagebyFile(bitmap, x, y, bitmap.width, bitmap.height, 128)
    }

    override fun print(quantity: Int) {
        printer.printlabel(quantity, 1)
    }
}

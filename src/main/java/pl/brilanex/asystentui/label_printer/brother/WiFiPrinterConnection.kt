/*
 * Adapts a BrotherWifiActivity driver to PrinterConnection over the network. The constructor
 * string is split into host and port only when connect runs; every other call forwards to the same
 * driver instance and its open port.
 */
package pl.brilanex.asystentui.label_printer.brother

import android.graphics.Bitmap

import com.example.brotherdll.BrotherWifiActivity

import pl.brilanex.asystentui.label_printer.PrinterConnection

class WiFiPrinterConnection(private val ipAddress: String) : PrinterConnection {
    private val printer: BrotherWifiActivity = BrotherWifiActivity()
    override fun connect(): Boolean {
        // The address is given as "host:port"
        val split = ipAddress.split(":")
        val host: String = split[0]
        // Given "host:9100", this gives host "host" and port 9100. Without a colon, split[1]
        // throws IndexOutOfBoundsException, and a non-numeric port throws NumberFormatException.
        // With extra colons, as in "a:1:2", only "a" and 1 are used.
        val port: Int = split[1].toInt()

        val response = printer.openport(host, port)

        // Only a "1" reply, in any case, means connected; null returns false.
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

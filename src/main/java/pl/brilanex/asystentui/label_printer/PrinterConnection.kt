/*
 * Defines the operations any label printer link offers: open and close the port, clear the buffer,
 * set the label geometry and sensor, place a bitmap, then print copies.
 */
package pl.brilanex.asystentui.label_printer

import android.graphics.Bitmap

interface PrinterConnection {
    fun connect(): Boolean
    fun disconnect()
    fun clearBuffer()
    fun setup(width: Int,
              height: Int,
              speed: Int,
              density: Int,
              sensor: Int,
              sensorDistance: Int,
              sensorOffset: Int)
    fun loadImage(bitmap: Bitmap, x: Int, y: Int)
    fun print(quantity: Int)
}

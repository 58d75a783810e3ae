package pl.brilanex.asystentui.label_printer.zpl

import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import java.util.UUID
import pl.brilanex.asystentui.label_printer.common.BaseBluetoothPrinterConnection

/**
 * ZPL on the printer's Bluetooth serial port (an RFCOMM socket to the SPP service). sendCommand
 * keeps the label and print sends it once per copy, since each ^XA…^XZ format prints one label.
 */
class BluetoothPrinterConnection(private val context: Context, macAddress: String) :
    BaseBluetoothPrinterConnection(macAddress) {
    private var socket: BluetoothSocket? = null
    private var label = ""

    override fun init(): Boolean {
        return try {
            // Without Bluetooth the adapter is null; the exception is caught and init returns
            // false.
            val adapter = context.getSystemService(BluetoothManager::class.java).adapter
            socket = adapter.getRemoteDevice(macAddress).createRfcommSocketToServiceRecord(SPP_UUID)
            // connect blocks until the link is up, and throws when it cannot be made.
            socket!!.connect()
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun disconnect() {
        socket?.close()
    }

    override fun clearBuffer() {
        label = ""
    }

    override fun sendCommand(command: String) {
        // Commands are joined with no separator, so each must be complete.
        label += command
    }

    override fun print(quantity: Int) {
        // For example, quantity 3 writes the label three times; quantity 0 writes nothing.
        repeat(quantity) { socket!!.outputStream.write(label.toByteArray()) }
    }

    companion object {
        val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }
}

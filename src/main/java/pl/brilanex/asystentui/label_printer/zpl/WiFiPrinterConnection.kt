package pl.brilanex.asystentui.label_printer.zpl

import java.net.InetSocketAddress
import java.net.Socket
import pl.brilanex.asystentui.label_printer.common.BaseWiFiPrinterConnection

/**
 * ZPL on a TCP socket. sendCommand keeps the label and print sends it once per copy, since each
 * ^XA…^XZ format prints one label.
 */
class WiFiPrinterConnection(address: String) : BaseWiFiPrinterConnection(address) {
    /**
     * A closed Socket cannot connect again, so reconnecting needs a new connection object.
     */
    private val socket = Socket()
    private var label = ""

    override fun init(): Boolean {
        return try {
            // An unresolvable host, a refusal, or no answer within CONNECT_TIMEOUT all return
            // false.
            socket.connect(InetSocketAddress(host, port), CONNECT_TIMEOUT)
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun disconnect() {
        socket.close()
    }

    override fun clearBuffer() {
        label = ""
    }

    override fun sendCommand(command: String) {
        label += command
    }

    override fun print(quantity: Int) {
        // For example, quantity 2 writes the label twice; quantity 0 writes nothing.
        repeat(quantity) { socket.getOutputStream().write(label.toByteArray()) }
    }

    companion object {
        /**
         * Milliseconds.
         */
        const val CONNECT_TIMEOUT = 5000
    }
}

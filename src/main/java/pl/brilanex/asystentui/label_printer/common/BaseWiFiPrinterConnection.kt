package pl.brilanex.asystentui.label_printer.common

import pl.brilanex.asystentui.common.launcher.IPermissionLauncher
import pl.brilanex.asystentui.interfaces.IConnectionCallback
import pl.brilanex.asystentui.label_printer.IPrinterConnection
import unnamed.CallbackDispatcher2

/**
 * A printer on the network, addressed as "host:port"; without a port it is 9100, the raw printing
 * port. connect opens it on a worker thread (CallbackDispatcher2 case 7), so the callback arrives
 * on that thread.
 */
abstract class BaseWiFiPrinterConnection(address: String) : IPrinterConnection {
    /**
     * With no colon, the whole address is the host.
     */
    protected val host: String = address.substringBefore(":")
    /**
     * "printer" gives port 9100. A port that is not a number, such as "printer:abc", throws
     * NumberFormatException here, at construction.
     */
    protected val port: Int = address.substringAfter(":", "9100").toInt()

    override fun connect(permissionLauncher: IPermissionLauncher, callback: IConnectionCallback) {
        // Each connect starts a new thread, so init's blocking never reaches the caller.
        Thread(CallbackDispatcher2(7, this, callback)).start()
    }

    /**
     * Opens the connection; true when the printer took it. Blocks, so it runs off the UI thread.
     */
    abstract fun init(): Boolean
}

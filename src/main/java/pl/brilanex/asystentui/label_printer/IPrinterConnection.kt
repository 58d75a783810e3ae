/*
 * Common contract for label printer connections: connect using a permission launcher and a result
 * callback, send command strings, clear the buffer, print a quantity, and disconnect, where
 * connect and print may throw.
 */
package pl.brilanex.asystentui.label_printer

import pl.brilanex.asystentui.common.launcher.IPermissionLauncher
import pl.brilanex.asystentui.interfaces.IConnectionCallback

interface IPrinterConnection {
    @Throws(Exception::class)
    fun connect(permissionLauncher: IPermissionLauncher, callback: IConnectionCallback)
    fun disconnect()
    fun clearBuffer()
    fun sendCommand(command: String)
    @Throws(Exception::class)
    fun print(quantity: Int)
}

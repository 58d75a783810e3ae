package pl.brilanex.asystentui.label_printer.common

import android.Manifest
import android.os.Build
import pl.brilanex.asystentui.common.launcher.IPermissionLauncher
import pl.brilanex.asystentui.interfaces.IConnectionCallback
import pl.brilanex.asystentui.label_printer.IPrinterConnection

/**
 * A printer on Bluetooth, addressed by its MAC. From Android 12 its socket needs BLUETOOTH_CONNECT,
 * asked for through the launcher; a refusal fails with no message. The printer is opened on a
 * worker thread, so the callback arrives on that thread.
 */
abstract class BaseBluetoothPrinterConnection(protected val macAddress: String) : IPrinterConnection {
    override fun connect(permissionLauncher: IPermissionLauncher, callback: IConnectionCallback) {
        // Before Android 12, Bluetooth connections need no runtime permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            permissionLauncher.hasPermission(Manifest.permission.BLUETOOTH_CONNECT)
        ) {
            open(callback)
        } else {
            permissionLauncher.requestPermission(Manifest.permission.BLUETOOTH_CONNECT) { granted ->
                if (granted) open(callback) else callback.onFailure(null, null)
            }
        }
    }

    private fun open(callback: IConnectionCallback) {
        // Each connect starts its own thread because init blocks.
        Thread {
            if (init()) callback.onSuccess() else callback.onFailure(null, null)
        }.start()
    }

    /**
     * Opens the printer's serial port; true when it answered. Blocks, so it runs off the UI thread.
     */
    abstract fun init(): Boolean
}

package pl.brilanex.asystentui.label_printer.common

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import androidx.core.content.ContextCompat
import pl.brilanex.asystentui.common.IntentExtras
import pl.brilanex.asystentui.common.launcher.IPermissionLauncher
import pl.brilanex.asystentui.interfaces.IConnectionCallback
import pl.brilanex.asystentui.label_printer.IPrinterConnection

/**
 * The printer on the USB port: the first device whose interface 0 is a printer. UsbManager asks
 * the user for it and answers with the USB_PERMISSION broadcast; no printer or a refusal fails
 * with no message. The printer is opened on a worker thread, so the callback arrives on that
 * thread.
 */
abstract class BaseUSBPrinterConnection(protected val context: Context) : IPrinterConnection {
    protected val manager: UsbManager = context.getSystemService(UsbManager::class.java)

    override fun connect(permissionLauncher: IPermissionLauncher, callback: IConnectionCallback) {
        // Only interface 0 is checked. The count check is there because getInterface(0) on a
        // device with no interfaces throws.
        val device = manager.deviceList.values.firstOrNull {
            it.interfaceCount > 0 && it.getInterface(0).interfaceClass == UsbConstants.USB_CLASS_PRINTER
        }
        if (device == null) {
            callback.onFailure(null, null)
        } else if (manager.hasPermission(device)) {
            open(device, callback)
        } else {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(receiverContext: Context, intent: Intent) {
                    // The receiver unregisters from the outer context it was registered on, so it
                    // handles exactly one answer.
                    context.unregisterReceiver(this)
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        open(device, callback)
                    } else {
                        callback.onFailure(null, null)
                    }
                }
            }
            ContextCompat.registerReceiver(
                context, receiver, IntentFilter(IntentExtras.USB_PERMISSION), ContextCompat.RECEIVER_NOT_EXPORTED
            )
            // The system adds the device and the answer to this intent, so it must stay mutable.
            val intent = Intent(IntentExtras.USB_PERMISSION).setPackage(context.packageName)
            manager.requestPermission(device, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE))
        }
    }

    private fun open(device: UsbDevice, callback: IConnectionCallback) {
        // The callback runs on this worker thread, not the UI thread.
        Thread {
            if (init(device)) callback.onSuccess() else callback.onFailure(null, null)
        }.start()
    }

    /**
     * Opens [device]; true when it is ready for printing. Runs off the UI thread.
     */
    abstract fun init(device: UsbDevice): Boolean
}

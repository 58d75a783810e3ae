package pl.brilanex.asystentui

import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowUsbManager

/** Robolectric's UsbManager that also keeps the last connection opened, whose far end is the printer's. */
@Implements(UsbManager::class)
class PrinterUsbManager : ShadowUsbManager() {
    @Implementation
    override fun openDevice(device: UsbDevice): UsbDeviceConnection = super.openDevice(device).also { opened = it }

    companion object {
        /**
         * This lives in the companion object, so it outlives a single test and holds whichever
         * connection was opened last.
         */
        var opened: UsbDeviceConnection? = null

        /** A label printer on the USB port: interface 0 is a printer with a bulk OUT endpoint. */
        val printer: UsbDevice by lazy {
            // Bit 7 of address 0x01 is clear, which makes this an OUT endpoint. Max packet size is
            // 64 and the interval is 0.
            val out = UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)
            // The app can find this interface by its printer class.
            val printerInterface = UsbInterface(0, 0, null, UsbConstants.USB_CLASS_PRINTER, 1, 2).apply { setEndpoints(arrayOf(out)) }
            val configuration = UsbConfiguration(1, null, 0, 0).apply { setInterfaces(arrayOf(printerInterface)) }
            // lazy builds one instance, so the device added to the manager is the same object the
            // permission broadcast carries.
            UsbDevice.Builder("/dev/bus/usb/001/002", 0x04f9, 0x2100, 0, 0, 0, "Brother", "TD-2", "1.0",
                arrayOf(configuration), "1", false, false, false, false, false).build(IUsbSerialReader.Default())
        }

        /** What the printer got through the last connection opened. */
        fun received(): String {
            // available() counts only what is already buffered, so the read does not block.
            val sent = shadowOf(opened).outgoingDataStream
            return String(sent.readNBytes(sent.available()))
        }
    }
}

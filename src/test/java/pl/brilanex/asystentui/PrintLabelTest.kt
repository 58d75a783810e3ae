/*
 * Exercises ui.printLabel over Wi-Fi, Bluetooth and USB, and checks how failures are reported.
 * Each test builds the page's JSON request with the label Base64-encoded in 'data' and runs queued
 * work with idle(). Where the app asks for a permission, the test answers it, then checks both the
 * printLabel event the page gets back and the bytes that reached the printer. The reply comes from
 * a worker thread, so result polls the page's events instead of reading them once. A loopback
 * ServerSocket, Robolectric's Bluetooth socket and PrinterUsbManager act as the printer's end of
 * each connection.
 */
package pl.brilanex.asystentui

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.hardware.usb.UsbManager
import android.util.Base64
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.brilanex.asystentui.common.IntentExtras
import pl.brilanex.asystentui.label_printer.zpl.BluetoothPrinterConnection
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

class PrintLabelTest : AppTest() {
    /**
     * A ZPL label with CRLF line ends; the Wi-Fi test compares the bytes the printer received with
     * this exact text after the Base64 round trip.
     */
    private val zpl = "^XA\r\n^FO50,50^A0N,40,40^FDtestzpl^FS\r\n^XZ"
    /**
     * NO_WRAP keeps the Base64 on one line so it fits inside the single-quoted JSON values the
     * tests build.
     */
    private val data = Base64.encodeToString(zpl.toByteArray(), Base64.NO_WRAP)

    /** The page's printLabel event for [id], once the worker thread has sent it. */
    private fun result(id: String): JsonObject {
        // Polls up to 500 times with 10 ms sleeps, about 5 s in all, and returns the first event
        // whose id matches, so events for other requests are skipped.
        repeat(500) {
            events("printLabel").firstOrNull { it["id"].asString == id }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no printLabel event for $id")
    }

    @Test
    fun wifiZplPrintSendsTheDecodedLabelOnceWhenCountIsOmitted() {
        // Port 0 lets the OS pick a free port, and a backlog of 1 is enough for the single
        // connection the app opens.
        val printer = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        var received = ""
        // readBytes returns only at end of stream, so received is complete once the app closes its
        // side; it is set on this thread and read only after join.
        val listener = thread { printer.accept().use { received = String(it.getInputStream().readBytes()) } }

        // No count is given, so the assertion below expects exactly one copy of the label.
        ui.printLabel("{'id': 'w1', 'address': '127.0.0.1:${printer.localPort}', 'brand': 'ZPL', 'connectionType': 'WIFI', 'data': '$data'}")
        idle()

        // A successful print answers with only the id, so the whole event is compared with an
        // object holding just id w1.
        assertEquals(JsonObject().apply { addProperty("id", "w1") }, result("w1"))
        listener.join(5000)
        assertEquals(zpl, received)
    }

    @Test
    fun bluetoothPrintAsksForThePermissionThenWritesEachCopyToTheSerialPort() {
        val mac = "00:80:A3:7B:56:9B"
        // count 2 is expected to put the label on the socket twice, which the last assertion
        // checks as zpl + zpl.
        ui.printLabel("{'id': 'b1', 'address': '$mac', 'brand': 'ZEBRA', 'connectionType': 'BLUETOOTH', 'count': 2, 'data': '$data'}")
        idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.BLUETOOTH_CONNECT), request.requestedPermissions.toList())
        shadowOf(activity.application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // The app asks for BLUETOOTH_CONNECT before connecting; granting it in the shadow
        // application and then delivering result 0 (granted) lets the print continue.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        idle()

        assertEquals("b1", result("b1")["id"].asString)
        val adapter = activity.getSystemService(BluetoothManager::class.java).adapter
        // The shadow socket for this device and SPP_UUID holds in its output sink whatever the app
        // wrote.
        val port = shadowOf(adapter.getRemoteDevice(mac).createRfcommSocketToServiceRecord(BluetoothPrinterConnection.SPP_UUID))
        assertEquals(zpl + zpl, String(port.outputStreamSink.readNBytes(port.outputStreamSink.available())))
    }

    @Test
    @Config(shadows = [PrinterUsbManager::class])
    fun usbBrotherPrintWaitsForThePermissionThenSendsTsplInBulkTransfers() {
        val manager = activity.getSystemService(UsbManager::class.java)
        // The device is added without permission (false), so the app has to ask and wait for the
        // broadcast below before it opens the device.
        shadowOf(manager).addOrUpdateUsbDevice(PrinterUsbManager.printer, false)
        val tspl = "SIZE 50 mm,30 mm\r\nTEXT 10,10,\"3\",0,1,1,\"test\"\r\n"

        // For BROTHER_TYPE_B with count 3, the bytes checked below are CLS, then the TSPL data,
        // then PRINT 3,1.
        ui.printLabel("{'id': 'u1', 'brand': 'BROTHER_TYPE_B', 'connectionType': 'USB', 'count': 3, 'data': '${Base64.encodeToString(tspl.toByteArray(), Base64.NO_WRAP)}'}")
        idle()
        manager.grantPermission(PrinterUsbManager.printer)
        // Plays the system's answer to the USB permission request: the intent is limited to this
        // package and carries the device and the granted flag.
        activity.sendBroadcast(Intent(IntentExtras.USB_PERMISSION).setPackage(activity.packageName)
            .putExtra(UsbManager.EXTRA_DEVICE, PrinterUsbManager.printer).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
        idle()

        assertEquals("u1", result("u1")["id"].asString)
        assertEquals("CLS\r\n" + tspl + "PRINT 3,1\r\n", PrinterUsbManager.received())
    }

    @Test
    fun failuresReachThePageWithTheRequestsIdAndTheMessage() {
        // A server is opened only to learn a free port and is closed at once, so connecting to
        // that port fails.
        val closed = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        ui.printLabel("{'id': 'e1', 'address': '127.0.0.1:$closed', 'brand': 'ZPL', 'connectionType': 'WIFI', 'data': '$data'}")
        ui.printLabel("{'id': 'e2', 'address': '00:80:A3:7B:56:9B', 'brand': 'BROTHER', 'connectionType': 'BLUETOOTH', 'data': '$data'}")
        idle()
        val request = shadowOf(activity).lastRequestedPermission
        // -1 is PERMISSION_DENIED, so the Bluetooth request e2 ends with an error.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        idle()

        // The Wi-Fi failure reports a fixed Polish message, while the refused Bluetooth permission
        // reports the cant_connect_to_label_printer string.
        assertEquals("Błąd połączenia z drukarką", result("e1")["error"].asString)
        assertEquals(activity.getString(R.string.cant_connect_to_label_printer), result("e2")["error"].asString)
    }
}

/*
 * Checks that DataWedge setup happens only when the device maker is Zebra, and that scan and RFID
 * broadcasts to the activity become page events. DataWedge commands are found among all broadcasts
 * the application has sent, filtered by the DataWedge API action.
 */
package pl.brilanex.asystentui

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import pl.brilanex.asystentui.zebra.ZebraUtils

/** Zebra DataWedge: the app's profile is made at start, and its scan and RFID broadcasts reach the page. */
class ZebraTest : AppTest() {
    /**
     * broadcastIntents keeps every broadcast the application sent, so the filter also picks up
     * commands sent at start.
     */
    private fun dataWedgeCommands() =
        shadowOf(activity.application).broadcastIntents.filter { it.action == "com.symbol.datawedge.api.ACTION" }

    @Test
    fun onAZebraDeviceDataWedgeScansAndRfidReadsReachThePage() {
        assertTrue(dataWedgeCommands().isEmpty())
        // The profile is made at start, so the activity is torn down and built again after the
        // manufacturer is changed.
        controller.pause().stop().destroy()
        ShadowBuild.setManufacturer("Zebra Technologies")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()

        val commands = dataWedgeCommands()
        assertEquals("AsystentUI", commands[0].getStringExtra("com.symbol.datawedge.api.CREATE_PROFILE"))
        // Besides creating the profile, start sends four SET_CONFIG commands.
        assertEquals(4, commands.count { it.hasExtra("com.symbol.datawedge.api.SET_CONFIG") })

        // Scans arrive on the action made of the package name plus ".SCAN"; the label type becomes
        // the event's format.
        activity.sendBroadcast(Intent("${activity.packageName}.SCAN")
            .putExtra(ZebraUtils.DATAWEDGE_KEY_DATA, "5901234123457")
            .putExtra(ZebraUtils.DATAWEDGE_KEY_LABEL_TYPE, "LABEL-TYPE-EAN13"))
        // The legacy data key carries tag IDs one per line; the trailing newline adds no tag, so
        // two tags reach the page.
        activity.sendBroadcast(Intent("${activity.packageName}.RFID")
            .putExtra(ZebraUtils.DATAWEDGE_KEY_DATA_LEGACY, "E2801160600002054CC2096F\nE2801160600002054CC20970\n"))
        idle()
        val scan = events("onBarcode").single()
        assertEquals("LABEL-TYPE-EAN13", scan["format"].asString)
        assertEquals("5901234123457", scan["code"].asString)
        // Each tag goes out with empty locationInfo and multiTagLocateInfo objects, in the order
        // read.
        assertEquals(
            "window.dispatchEvent(new CustomEvent('onRFID', {detail: [" +
                "{\"tagID\":\"E2801160600002054CC2096F\",\"locationInfo\":{},\"multiTagLocateInfo\":{}}," +
                "{\"tagID\":\"E2801160600002054CC20970\",\"locationInfo\":{},\"multiTagLocateInfo\":{}}]}));",
            scripts().single { it.contains("onRFID") }
        )
    }
}

/*
 * Drives RFID tag locating through ui, with a reader registered in Readers.attached and tag
 * sightings simulated in the test. tagInRange reports a distance to every attached reader. located
 * parses each onLocatedRFID script the page ran into the JSON array of tags it carried. The @After
 * step empties Readers.attached so one test's reader does not carry over into the next.
 */
package pl.brilanex.asystentui

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.zebra.rfid.api3.ReaderDevice
import com.zebra.rfid.api3.Readers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class RfidTest : AppTest() {
    private val twoTags = "[{'tagID': 'E28068940000402D81314C8F'},{'tagID': 'E28068940000402D81314C8E'}]"

    /** The detail of each `onLocatedRFID` event: the requested tags with their distances. */
    private fun located(): List<JsonArray> = scripts()
        .filter { it.startsWith("window.dispatchEvent(new CustomEvent('onLocatedRFID'") }
        .map { JsonParser.parseString(it.substringAfter("{detail: ").removeSuffix("}));")).asJsonArray }

    /**
     * Sends the sighting to every attached reader; with none attached it does nothing.
     */
    private fun tagInRange(tagID: String, distance: Short) = Readers.attached.forEach { it.rfidReader.tagInRange(tagID, distance) }

    @After
    fun detachReader() = Readers.attached.clear()

    @Test
    fun locatesTwoTagsOneInRangeUntilStopped() {
        // A reader is attached before locating starts; the last test shows the error the page gets
        // when none is.
        Readers.attached.add(ReaderDevice("RFD4031"))
        ui.startTagLocationing(twoTags)
        tagInRange("E28068940000402D81314C8F", 40)
        tagInRange("E28068940000402D81314C8F", 75)
        ui.stopTagLocationing()
        // This sighting comes after stopTagLocationing, so its 90 must not appear in any report.
        tagInRange("E28068940000402D81314C8F", 90)
        idle()

        val reports = located()
        // The test expects two reports, the last holding 75, so the sighting after the stop
        // produced none.
        assertEquals(2, reports.size)
        val (inRange, notInRange) = reports.last().map { it.asJsonObject }
        assertEquals("E28068940000402D81314C8F", inRange["tagID"].asString)
        assertEquals(75, inRange["multiTagLocateInfo"].asJsonObject["relativeDistance"].asInt)
        // A tag that was never in range is still listed, but without relativeDistance.
        assertFalse(notInRange["multiTagLocateInfo"].asJsonObject.has("relativeDistance"))
    }

    @Test
    fun locatesOneTagWithTagLocationing() {
        Readers.attached.add(ReaderDevice("RFD4031"))
        tagInRange("E28068940000402D81314C8F", 30)
        ui.startTagLocation("[{'tagID': 'E28068940000402D81314C8F'}]")
        idle()

        // Locating one tag reports under locationInfo, where locating several uses
        // multiTagLocateInfo.
        assertEquals(30, located().single()[0].asJsonObject["locationInfo"].asJsonObject["relativeDistance"].asInt)
    }

    @Test
    fun withNoReaderConnectedTheErrorGoesToThePage() {
        ui.startTagLocation(twoTags)
        idle()

        // With Readers.attached empty, the error comes back as a startTagLocation event.
        assertEquals("Nie podłączono czytnika RFID", events("startTagLocation").single()["error"].asString)
    }
}

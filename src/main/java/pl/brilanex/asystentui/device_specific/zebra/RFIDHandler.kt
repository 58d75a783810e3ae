package pl.brilanex.asystentui.device_specific.zebra

import android.content.Context
import android.util.ArrayMap
import com.google.gson.Gson
import com.zebra.rfid.api3.ENUM_TRANSPORT
import com.zebra.rfid.api3.RFIDReader
import com.zebra.rfid.api3.Readers
import com.zebra.rfid.api3.RfidEventsListener
import com.zebra.rfid.api3.RfidReadEvents
import com.zebra.rfid.api3.RfidStatusEvents
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.common.json.RFIDTagJson
import pl.brilanex.asystentui.interfaces.IRFIDCallback

/**
 * Locates RFID tags with the first Zebra reader (RFID API3): one tag with TagLocationing, several
 * with MultiTagLocate. While locating runs, every read sends all the requested tags, each with the
 * last relative distance read for it, to [rfidCallback].
 */
class RFIDHandler(private val context: Context, private val rfidCallback: IRFIDCallback) : RfidEventsListener {
    private val gson = Gson()

    /** Connected on the first start and kept for the later ones. */
    private var reader: RFIDReader? = null

    private var locatedTags: List<RFIDTagJson> = emptyList()

    private fun connect(): RFIDReader? {
        // A reader that is still connected is reused; a disconnected one is replaced by a fresh
        // connection.
        reader?.let { if (it.isConnected) return it }
        // The first reader on the serial service transport is used. With none, connect returns
        // null.
        val readerDevice = Readers(context, ENUM_TRANSPORT.SERVICE_SERIAL).GetAvailableRFIDReaderList().firstOrNull()
            ?: return null
        val reader = readerDevice.rfidReader
        reader.connect()
        // The listener and tag read events must be on, or eventReadNotify is never called.
        reader.Events.addEventsListener(this)
        reader.Events.setTagReadEvent(true)
        rfidCallback.log("RFID reader connected: ${readerDevice.name}")
        // The reader is stored only after connect has returned.
        this.reader = reader
        return reader
    }

    /**
     * With no reader attached the page gets a `startTagLocation` event with the error. Several tags
     * are searched with their rssiValueLimit, or [RSSI_VALUE_LIMIT] when the page sends none.
     */
    fun start(tags: List<RFIDTagJson>) {
        val reader = connect()
        if (reader == null) {
            rfidCallback.dispatchEvent(START_TAG_LOCATION, hashMapOf("error" to context.getString(R.string.rfid_reader_not_connected)))
            return
        }
        // locatedTags is set before locating starts, so that read events and stop see the new
        // list.
        locatedTags = tags
        // Exactly one tag uses TagLocationing. Zero or several tags use MultiTagLocate, so an
        // empty list imports an empty item list.
        if (tags.size == 1) {
            reader.Actions.TagLocationing.Perform(tags[0].tagID, null, null)
        } else {
            val items = ArrayMap<String, String>()
            // The limit goes in as text, e.g. a null limit gives "-50". For a repeated tagID the
            // later limit wins.
            tags.forEach { items[it.tagID] = (it.multiTagLocateInfo.rssiValueLimit ?: RSSI_VALUE_LIMIT).toString() }
            // The purge stops tags of an earlier search from being located again.
            reader.Actions.MultiTagLocate.purgeItemList()
            reader.Actions.MultiTagLocate.importItemList(items)
            reader.Actions.MultiTagLocate.perform()
        }
    }

    fun stop() {
        // Without a reader from an earlier start there is nothing to stop.
        val reader = reader ?: return
        // The action is chosen by the size of the last start's list, which must match the choice
        // made in start.
        if (locatedTags.size == 1) {
            reader.Actions.TagLocationing.Stop()
        } else {
            reader.Actions.MultiTagLocate.stop()
        }
    }

    override fun eventReadNotify(rfidReadEvents: RfidReadEvents?) {
        // At most 100 tags are read per event; with no reader the event is dropped.
        val readTags = reader?.Actions?.getReadTags(100) ?: return
        for (tag in readTags) {
            // If the page listed a tag twice, both entries are updated.
            for (located in locatedTags.filter { it.tagID == tag.tagID }) {
                if (tag.isContainsLocationInfo) {
                    located.locationInfo.relativeDistance = tag.LocationInfo.relativeDistance
                }
                if (tag.isContainsMultiTagLocateInfo) {
                    located.multiTagLocateInfo.relativeDistance = tag.MultiTagLocateInfo.relativeDistance
                }
            }
        }
        // The whole list is sent even when no requested tag was read. Each tag keeps the distance
        // from its last read.
        rfidCallback.onLocatedRFID(gson.toJson(locatedTags))
    }

    /** Trigger, battery and connection events play no part in locating. */
    override fun eventStatusNotify(rfidStatusEvents: RfidStatusEvents?) {
    }

    companion object {
        const val START_TAG_LOCATION = "startTagLocation"

        /** Zebra's reference RSSI for a tag's search distance in MultiTagLocate. */
        const val RSSI_VALUE_LIMIT: Short = -50
    }
}

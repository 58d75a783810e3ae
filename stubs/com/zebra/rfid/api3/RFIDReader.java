// Stand-in for Zebra's RFID API3 library (com.zebra.rfid.api3, which no registry serves):
// RFIDReader, a plain handheld reader. Its antenna field holds the tags the host puts in range,
// each at a relative distance; while the reader locates, Actions reports those it looks for.
package com.zebra.rfid.api3;

import java.util.LinkedHashMap;

public class RFIDReader {
    public final Actions Actions = new Actions(this);
    public final Events Events = new Events(this);

    /** Tags in the antenna's field, with their relative distance (0-100). */
    final LinkedHashMap<String, Short> inRange = new LinkedHashMap<>();
    private final ReaderDevice device;
    private boolean connected;

    RFIDReader(ReaderDevice device) {
        this.device = device;
    }

    public void connect() {
        // Only sets a flag; the library's connect links to the reader.
        connected = true;
    }

    /** Connected and still attached to the device. */
    public boolean isConnected() {
        return connected && Readers.attached.contains(device);
    }

    /** The host's part: the tag [tagID] comes into the antenna's field (or moves) at [relativeDistance]. */
    public void tagInRange(String tagID, short relativeDistance) {
        inRange.put(tagID, relativeDistance);
        Actions.report();
    }
}

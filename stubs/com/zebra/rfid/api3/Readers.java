// Stand-in for Zebra's RFID API3 library (com.zebra.rfid.api3, which no registry serves): Readers,
// with only the members the app's RFIDHandler calls. The readers it lists are those attached to
// the device; the host attaches one (a plugged-in sled, a paired handheld) by adding it to attached.
package com.zebra.rfid.api3;

import android.content.Context;

import java.util.ArrayList;

public class Readers {
    /** The RFID readers attached to the device, as the host plugs them in or pairs them. */
    public static final ArrayList<ReaderDevice> attached = new ArrayList<>();

    /**
     * Both ignored; the library uses the transport.
     */
    public Readers(Context context, ENUM_TRANSPORT transport) {
    }

    public ArrayList<ReaderDevice> GetAvailableRFIDReaderList() {
        return new ArrayList<>(attached);
    }
}

// Stand-in for Zebra's RFID API3 library (com.zebra.rfid.api3, which no registry serves):
// RfidEventsListener, what a reader's Events call.
package com.zebra.rfid.api3;

public interface RfidEventsListener {
    void eventReadNotify(RfidReadEvents rfidReadEvents);

    void eventStatusNotify(RfidStatusEvents rfidStatusEvents);
}

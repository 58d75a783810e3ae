// Stand-in for Zebra's RFID API3 library (com.zebra.rfid.api3, which no registry serves):
// RfidStatusEvents, a status event from a reader (trigger, battery, disconnection); this stand-in
// raises none.
package com.zebra.rfid.api3;

import java.util.EventObject;

public class RfidStatusEvents extends EventObject {
    RfidStatusEvents(Object source) {
        super(source);
    }
}

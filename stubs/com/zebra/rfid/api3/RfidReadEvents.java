// Stand-in for Zebra's RFID API3 library (com.zebra.rfid.api3, which no registry serves):
// RfidReadEvents, a read event from a reader (the tags wait in Actions.getReadTags).
package com.zebra.rfid.api3;

import java.util.EventObject;

public class RfidReadEvents extends EventObject {
    RfidReadEvents(Object source) {
        super(source);
    }
}

// Stand-in for Zebra's RFID API3 library (com.zebra.rfid.api3, which no registry serves):
// Events, the reader's event listeners; read events reach them only once enabled.
package com.zebra.rfid.api3;

import java.util.ArrayList;

public class Events {
    private final RFIDReader reader;
    private final ArrayList<RfidEventsListener> listeners = new ArrayList<>();
    private boolean tagReadEvent;

    Events(RFIDReader reader) {
        this.reader = reader;
    }

    public void addEventsListener(RfidEventsListener listener) {
        listeners.add(listener);
    }

    public void setTagReadEvent(boolean enable) {
        tagReadEvent = enable;
    }

    void readNotify() {
        if (tagReadEvent) {
            for (RfidEventsListener listener : new ArrayList<>(listeners)) {
                listener.eventReadNotify(new RfidReadEvents(reader));
            }
        }
    }
}

// Stand-in for Zebra's RFID API3 library (com.zebra.rfid.api3, which no registry serves):
// ReaderDevice, one listed reader with its RFIDReader.
package com.zebra.rfid.api3;

public class ReaderDevice {
    private final String name;
    private final RFIDReader rfidReader = new RFIDReader(this);

    public ReaderDevice(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public RFIDReader getRFIDReader() {
        return rfidReader;
    }
}

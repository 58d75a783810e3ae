// Stand-in for Zebra's RFID API3 library (com.zebra.rfid.api3, which no registry serves):
// MultiTagLocateInfo, a MultiTagLocate read's relative distance (0-100).
package com.zebra.rfid.api3;

public class MultiTagLocateInfo {
    private final short relativeDistance;

    MultiTagLocateInfo(short relativeDistance) {
        this.relativeDistance = relativeDistance;
    }

    public short getRelativeDistance() {
        return relativeDistance;
    }
}

// Stand-in for Zebra's RFID API3 library (com.zebra.rfid.api3, which no registry serves):
// LocationInfo, a TagLocationing read's relative distance (0-100).
package com.zebra.rfid.api3;

public class LocationInfo {
    private final short relativeDistance;

    LocationInfo(short relativeDistance) {
        this.relativeDistance = relativeDistance;
    }

    public short getRelativeDistance() {
        return relativeDistance;
    }
}

// Stand-in for Zebra's RFID API3 library (com.zebra.rfid.api3, which no registry serves):
// TagData, one read tag with the locate info of the operation that read it.
package com.zebra.rfid.api3;

public class TagData {
    public final LocationInfo LocationInfo;
    public final MultiTagLocateInfo MultiTagLocateInfo;
    private final String tagID;

    TagData(String tagID, LocationInfo locationInfo, MultiTagLocateInfo multiTagLocateInfo) {
        this.tagID = tagID;
        this.LocationInfo = locationInfo;
        this.MultiTagLocateInfo = multiTagLocateInfo;
    }

    public String getTagID() {
        return tagID;
    }

    public boolean isContainsLocationInfo() {
        return LocationInfo != null;
    }

    public boolean isContainsMultiTagLocateInfo() {
        return MultiTagLocateInfo != null;
    }
}

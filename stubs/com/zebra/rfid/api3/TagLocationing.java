// Stand-in for Zebra's RFID API3 library (com.zebra.rfid.api3, which no registry serves):
// TagLocationing, locating one tag; each read carries its LocationInfo.
package com.zebra.rfid.api3;

public class TagLocationing {
    private final Actions actions;
    /** The tag being located, null when stopped. */
    String tagID;

    TagLocationing(Actions actions) {
        this.actions = actions;
    }

    public void Perform(String tagPattern, String tagMask, AntennaInfo antennaInfo) {
        tagID = tagPattern;
        actions.report();
    }

    public void Stop() {
        tagID = null;
    }
}

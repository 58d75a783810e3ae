// Stand-in for Zebra's RFID API3 library (com.zebra.rfid.api3, which no registry serves):
// MultiTagLocate, locating the tags of an imported item list (tag ID -> reference RSSI); each read
// carries its MultiTagLocateInfo.
package com.zebra.rfid.api3;

import android.util.ArrayMap;

import java.util.TreeMap;

public class MultiTagLocate {
    private final Actions actions;
    TreeMap<String, String> items = new TreeMap<>();
    boolean performing;

    MultiTagLocate(Actions actions) {
        this.actions = actions;
    }

    public int purgeItemList() {
        items.clear();
        return 0;
    }

    public int importItemList(ArrayMap<String, String> TagsMap) {
        items.putAll(TagsMap);
        return items.size();
    }

    public void perform() {
        performing = true;
        actions.report();
    }

    public void stop() {
        performing = false;
    }
}

// Stand-in for Zebra's RFID API3 library (com.zebra.rfid.api3, which no registry serves):
// Actions, the reader's locate operations and its buffer of read tags.
package com.zebra.rfid.api3;

import java.util.ArrayList;

public class Actions {
    public final TagLocationing TagLocationing;
    public final MultiTagLocate MultiTagLocate;

    private final RFIDReader reader;
    private final ArrayList<TagData> readTags = new ArrayList<>();

    Actions(RFIDReader reader) {
        this.reader = reader;
        TagLocationing = new TagLocationing(this);
        MultiTagLocate = new MultiTagLocate(this);
    }

    /** Takes up to [maxTags] tags from the read buffer, oldest first. */
    public TagData[] getReadTags(int maxTags) {
        synchronized (readTags) {
            // With nothing waiting this gives an empty array, where the library gives null.
            int count = Math.min(maxTags, readTags.size());
            TagData[] tags = readTags.subList(0, count).toArray(new TagData[0]);
            readTags.subList(0, count).clear();
            return tags;
        }
    }

    /** Reads the tags being located that are in the antenna's field, then raises a read event. */
    void report() {
        ArrayList<TagData> read = new ArrayList<>();
        String locatedTag = TagLocationing.tagID;
        if (locatedTag != null && reader.inRange.containsKey(locatedTag)) {
            read.add(new TagData(locatedTag, new LocationInfo(reader.inRange.get(locatedTag)), null));
        }
        if (MultiTagLocate.performing) {
            for (String tagID : MultiTagLocate.items.keySet()) {
                if (reader.inRange.containsKey(tagID)) {
                    read.add(new TagData(tagID, null, new MultiTagLocateInfo(reader.inRange.get(tagID))));
                }
            }
        }
        if (!read.isEmpty()) {
            synchronized (readTags) {
                readTags.addAll(read);
            }
            reader.Events.readNotify();
        }
    }
}

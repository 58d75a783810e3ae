/*
 * Parses a comma-separated battery stats reply into a Name and a Value, taking their column
 * positions from the metadata. The metadata must be a BatteryStatsIndexes, or the cast throws
 * ClassCastException.
 */
package com.zebra.ASCII_SDK;

import unnamed.BatteryStatsIndexes;

public class Response_BatteryStats extends ResponseMsg {
    /*
    Battery stats
     */
    public String Name;
    public String Value;

    public Response_BatteryStats() {
       super();
    }

    public static Response_BatteryStats FromString(String ASCIIResponse,
            MetaData metaData ) {

        BatteryStatsIndexes bsi = (BatteryStatsIndexes) metaData;
        Response_BatteryStats bs = new Response_BatteryStats();
        // The limit of -1 keeps trailing empty fields: "a,b,," gives 4 elements, so a column index
        // of 3 still resolves, to an empty string.
        String [] arr = ASCIIResponse.split(",", -1);


        // An index of -1, or one at or past the field count, leaves Name null.
        if(-1 != bsi.nameIndex
                && bsi.nameIndex < arr.length) {
            String value = arr[bsi.nameIndex];
            if (null != value) {
                bs.Name = value;
            }
        }

        if(-1 != bsi.valueIndex
                && bsi.valueIndex < arr.length) {
            String value = arr[bsi.valueIndex];
            if (null != value) {
                bs.Value = value;
            }
        }

        return bs;
    }

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.BATTERYSTATS;
    }
}

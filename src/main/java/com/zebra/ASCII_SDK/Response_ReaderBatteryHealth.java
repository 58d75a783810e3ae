/*
 * Parses a comma-separated battery health reply, converting the field at the metadata's
 * healthIndex to an int through ParseValueTypeFromString.
 */
package com.zebra.ASCII_SDK;

import unnamed.BatteryHealthIndex;

public class Response_ReaderBatteryHealth extends ResponseMsg {
    /*
    Battery health 
     */
    public int BatteryHealth;

    public Response_ReaderBatteryHealth(){
        super();
    }

    public static Response_ReaderBatteryHealth FromString(String ASCIIResponse,
            MetaData metaData ) {

        BatteryHealthIndex bhi = (BatteryHealthIndex) metaData;
        Response_ReaderBatteryHealth rbh = new Response_ReaderBatteryHealth();
        String [] arr = ASCIIResponse.split(",", -1);


        // When the index is -1 or beyond the fields, BatteryHealth keeps its default of 0, which
        // cannot be told apart from a reported 0.
        if(-1 != bhi.healthIndex
        && bhi.healthIndex < arr.length) {
            String value = arr[bhi.healthIndex];
            if (null != value) {
                rbh.BatteryHealth = (int) ASCIIUtil.ParseValueTypeFromString(value, "int", "");
            }
        }

        return rbh;
    }

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.READERBATTERYHEALTH;
    }
}

/*
 * Parses a comma-separated power state reply, converting the field at the metadata's stateIndex to
 * an int and storing it in Power_State.
 */
package com.zebra.ASCII_SDK;

import unnamed.PowerStateIndex;

public class Response_ReaderPowerState extends ResponseMsg {
    /*
    Reader Power Info
     */
    public int Power_State;

    public Response_ReaderPowerState(){
        super();
    }

    public static Response_ReaderPowerState FromString(String ASCIIResponse,
            MetaData metaData ) {

        PowerStateIndex psi = (PowerStateIndex) metaData;
        Response_ReaderPowerState rps = new Response_ReaderPowerState();
        String [] arr = ASCIIResponse.split(",", -1);


        // Example: stateIndex 1 on "ok,2" gives a Power_State of 2; an index of -1 or beyond the
        // fields keeps the default of 0.
        if(-1 != psi.stateIndex
        && psi.stateIndex < arr.length) {
            String value = arr[psi.stateIndex];
            if (null != value) {
                rps.Power_State = (int) ASCIIUtil.ParseValueTypeFromString(value, "int", "");
            }
        }

        return rps;
    }

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.READERPOWERSTATE;
    }
}

/*
 * Parses a comma-separated cradle status reply, copying the field at the metadata's statusIndex
 * into cradleStatus as text.
 */
package com.zebra.ASCII_SDK;

import unnamed.CradleStatusIndex;

public class Response_CradleStatus extends ResponseMsg {
    /*
    Cradle Status
     */
    public String cradleStatus;

    public Response_CradleStatus(){
        super();
    }

    public static Response_CradleStatus FromString(String ASCIIResponse,
            MetaData metaData ) {

        CradleStatusIndex csi = (CradleStatusIndex) metaData;
        Response_CradleStatus terminal = new Response_CradleStatus();
        // The limit of -1 keeps trailing empty fields, so a column that is present but empty
        // yields an empty string rather than leaving cradleStatus null.
        String [] arr = ASCIIResponse.split(",", -1);


        if(-1 != csi.statusIndex
        && csi.statusIndex < arr.length) {
            String value = arr[csi.statusIndex];
            if (null != value) {
                terminal.cradleStatus = value;
            }
        }

        return terminal;
    }

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.CRADLESTATUS;
    }
}

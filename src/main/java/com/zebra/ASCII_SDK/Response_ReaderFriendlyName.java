/*
 * Parses a comma-separated reply into FriendlyName, taking the field at the metadata's nameIndex
 * as plain text.
 */
package com.zebra.ASCII_SDK;

import unnamed.FriendlyNameIndex;

public class Response_ReaderFriendlyName extends ResponseMsg{
    /*
    Reader Info
     */
    public String FriendlyName;

    public Response_ReaderFriendlyName(){
        super();
    }

    public static Response_ReaderFriendlyName FromString(String ASCIIResponse,
            MetaData metaData ) {

        FriendlyNameIndex fni = (FriendlyNameIndex) metaData;
        Response_ReaderFriendlyName rfn = new Response_ReaderFriendlyName();
        String [] arr = ASCIIResponse.split(",", -1);


        // An index of -1 or past the last field leaves FriendlyName null; because of the -1 split
        // limit, an empty trailing name comes back as an empty string.
        if(-1 != fni.nameIndex
        && fni.nameIndex < arr.length) {
            String value = arr[fni.nameIndex];
            if (null != value) {
                rfn.FriendlyName= value;
            }
        }

        return rfn;
    }

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.READERFRIENDLYNAME;
    }
}

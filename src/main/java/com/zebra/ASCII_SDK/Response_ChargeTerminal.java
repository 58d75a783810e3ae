/*
 * Parses a comma-separated charge terminal reply, copying the field at the ChargeTerminalIndex
 * statusIndex into ChargeTerminalStatus as text.
 */
package com.zebra.ASCII_SDK;

import unnamed.ChargeTerminalIndex;

public class Response_ChargeTerminal extends ResponseMsg {
    /*
      Charging terminal
     */
    public String ChargeTerminalStatus;

    public Response_ChargeTerminal(){
        super();
    }

    public static Response_ChargeTerminal FromString(String ASCIIResponse,
            MetaData metaData ) {

        ChargeTerminalIndex cti = (ChargeTerminalIndex) metaData;
        Response_ChargeTerminal terminal = new Response_ChargeTerminal();
        String [] arr = ASCIIResponse.split(",", -1);


        // An index of -1, or one past the last field, leaves the status null; for example,
        // statusIndex 2 on "x,y" finds only 2 fields.
        if(-1 != cti.statusIndex
        && cti.statusIndex < arr.length) {
            String value = arr[cti.statusIndex];
            if (null != value) {
                terminal.ChargeTerminalStatus= value;
            }
        }

        return terminal;
    }

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.CHARGETERMINAL;
    }
}

// Stand-in for Zebra's RFID API3 library (com.zebra.rfid.api3, which no registry serves):
// ENUM_TRANSPORT, with only the transport the app's RFIDHandler asks Readers for.
package com.zebra.rfid.api3;

public enum ENUM_TRANSPORT {
    SERVICE_SERIAL
}

// Stand-in for Zebra's RFID API3 library (com.zebra.rfid.api3, which no registry serves):
// AntennaInfo, the antennas an operation uses; the app passes none (all antennas).
package com.zebra.rfid.api3;

public class AntennaInfo {
}

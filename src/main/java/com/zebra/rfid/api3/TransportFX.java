/*
 * Implements the LedController interface for FX readers with no real transport: Connect reports
 * success for any address, queries return null, false or 0, and writes, queue setup, mode switches
 * and LED calls are ignored.
 */
package com.zebra.rfid.api3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;

import unnamed.LedController;

/**
 * Stub transport used for FX readers.
 */
public class TransportFX extends LedController {

    /**
     * Shares RFIDReader's static logger, so its level and handlers apply here too.
     */
    public static final RFIDLogger LOGGER = RFIDReader.LOGGER;

    @Override
    public boolean Connect(String sAddress) {
        return true;
    }

    @Override
    public boolean ReConnect() {
        LOGGER.log(Level.INFO, "ReConnect");
        throw null;
    }

    @Override
    public void Disconnect() {

    }

    @Override
    public void SetQueue(BlockingQueue<String> queue) {

    }

    @Override
    public void WriteData(String data) throws IOException {

    }


    /**
     * Returns null rather than an empty list, so callers must check for null.
     */
    @Override
    public ArrayList<String> GetAvailableReaders() {

        return null;
    }

    @Override
    public void LedBlink() {

    }

    @Override
    public void SetLedBlinkEnable(boolean blinkEnable) {

    }

    /**
     * Always null, since this transport has no data source.
     */
    public String ReadData() {
        return null;
    }

    @Override
    public void switchMode() {

    }

    public String getServiceConfig(String jsonString) {

        return null;
    }

    /**
     * Always reports failure without changing any setting.
     */
    public boolean setServiceConfig(String serviceName, String enable) {

        return false;
    }

    public void setRfidPowerEnable(int enable) {

    }

    /**
     * Always 0 whatever was passed to setRfidPowerEnable.
     */
    public int getRfidPowerEnable() {
        return 0;
    }

    public void DeInit() { }

    /**
     * Reports false without attempting any update.
     */
    public boolean doFirmwareUpdate(String filePath, boolean isUpdateNeeded) { return false; }
}

// Stand-in for the Brother label library (com.example.brotherdll), which no registry serves: only
// the members the app calls. A TSPL printer on Bluetooth, an RFCOMM socket to its serial port
// service: openport answers "1" when the port is open and "-1" when not; clearbuffer sends CLS and
// printlabel PRINT.
package com.example.brotherdll;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

public class BrotherActivity {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private BluetoothSocket socket;

    @SuppressWarnings("deprecation")
    public String openport(String address) {
        try {
            socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
                    .createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            return "1";
        } catch (Exception e) {
            return "-1";
        }
    }

    public void closeport() throws IOException {
        socket.close();
    }

    public void clearbuffer() throws IOException {
        sendcommand("CLS\r\n");
    }

    public void sendcommand(String message) throws IOException {
        socket.getOutputStream().write(message.getBytes());
    }

    public void printlabel(int quantity, int copy) throws IOException {
        sendcommand("PRINT " + quantity + "," + copy + "\r\n");
    }
}

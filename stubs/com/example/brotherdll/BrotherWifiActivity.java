// Stand-in for the Brother label library (com.example.brotherdll), which no registry serves: only
// the members the app calls. A TSPL printer on a TCP socket: openport answers "1" when the port is
// open and "-1" when not; clearbuffer sends CLS and printlabel PRINT.
package com.example.brotherdll;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class BrotherWifiActivity {
    private final Socket socket = new Socket();

    public String openport(String ipaddress, int portnumber) {
        try {
            socket.connect(new InetSocketAddress(ipaddress, portnumber), 5000);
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

// Stand-in for the Brother label library (com.example.brotherdll), which no registry serves: only
// the members the app calls. A TSPL printer on USB: openport claims interface 0 and finds its bulk
// OUT endpoint, answering "1" when the port is open and "-1" when not; the commands go in bulk
// transfers; clearbuffer sends CLS and printlabel PRINT.
package com.example.brotherdll;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.IOException;

public class BrotherUSBActivity {
    private UsbDeviceConnection usbConnection;
    private UsbEndpoint outEndpoint;

    public String openport(UsbManager manager, UsbDevice device) {
        UsbInterface usbInterface = device.getInterface(0);
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK
                    && endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                outEndpoint = endpoint;
            }
        }
        usbConnection = manager.openDevice(device);
        if (outEndpoint == null || usbConnection == null || !usbConnection.claimInterface(usbInterface, true)) {
            return "-1";
        }
        return "1";
    }

    public void closeport() {
        usbConnection.close();
    }

    public void clearbuffer() throws IOException {
        sendcommand("CLS\r\n");
    }

    public void sendcommand(String message) throws IOException {
        byte[] data = message.getBytes();
        if (usbConnection.bulkTransfer(outEndpoint, data, data.length, 5000) < 0) {
            throw new IOException("USB transfer failed");
        }
    }

    public void printlabel(int quantity, int copy) throws IOException {
        sendcommand("PRINT " + quantity + "," + copy + "\r\n");
    }
}

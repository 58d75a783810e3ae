/*
 * Runs one USB transfer step on the connection and endpoints kept in static fields of
 * BrotherUSBActivity, reporting through fields on the given activity. transferStatus is 0 after a
 * successful transfer and 1 after a failed one. Reads also set receivedLength and append to
 * receivedText. Mode 0 reads once, mode 1 reads repeatedly until a read fails, and mode 2 writes
 * sendData. Any other mode sends two "FEED 100\n" commands with the activity's timeout. Modes 0 to
 * 2 first pause 100 ms.
 */
package unnamed;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.util.Log;

import com.example.brotherdll.BrotherUSBActivity;

/**
 * 【説　　　明】USB通信スレッド処理管理クラス
 */
public final class UsbTransferTask implements Runnable {
    public final BrotherUSBActivity activity;

    public UsbTransferTask(BrotherUSBActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Fixed at construction; 0, 1 and 2 are explicit cases and any other value runs the default
     * branch.
     */
    public final int mode;

    @Override
    public final void run() {
        int i;
        switch (mode) {
            case 0:
                try {
                    // An interrupt only cuts the pause short; the transfer still follows.
                    Thread.sleep((long) 100);
                } catch (InterruptedException e) {
                    /* do nothing */
                }
                byte[] buffer = new byte[120 + 8];
                // bulkTransfer returns the byte count or a negative value on failure. Here zero is
                // treated as a failure too, since only a positive count counts as success.
                int i2 = BrotherUSBActivity.usbConnection.bulkTransfer(BrotherUSBActivity.inEndpoint, buffer, buffer.length, 100);
                if (i2 > 0) {
                    activity.transferStatus = 0;
                    activity.receivedLength = i2;
                    int i3 = 0;
                    while (i3 < activity.receivedLength - 1) {
                        activity.receivedText.append((char) buffer[i3]);
                        i3++;
                    }
                    return;
                }
                activity.transferStatus = 1;
                return;

            case 1:
                // Each pass reads a fresh 128-byte buffer and appends to receivedText, so text
                // accumulates across reads. The only exit is the return on a read of zero or fewer
                // bytes.
                do {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException interruptedException) {
                    }

                    byte[] buffer2 = new byte[128];
                    int i5 = BrotherUSBActivity.usbConnection.bulkTransfer(BrotherUSBActivity.inEndpoint, buffer2, buffer2.length, 100);
                    if (i5 <= 0) {
                        activity.transferStatus = 1;
                        return;
                    } else {
                        activity.transferStatus = 0;
                        activity.receivedLength = i5;
                    }
                    for (i = 0; i < activity.receivedLength - 1; i++) {
                        activity.receivedText.append((char) buffer2[i]);
                    }
                }
                while (true);
            case 2:
                try {
                    Thread.sleep((long) 100);
                } catch (InterruptedException e2) {
                    /* do nothing */
                }
                UsbDeviceConnection connection = BrotherUSBActivity.usbConnection;
                UsbEndpoint endpoint = BrotherUSBActivity.outEndpoint;
                byte[] data = activity.sendData;
                // Writes sendData through the out endpoint with a 300 ms timeout, and success means
                // a positive byte count.
                if (connection.bulkTransfer(endpoint, data, data.length, 300) > 0) {
                    activity.transferStatus = 0;
                } else {
                    activity.transferStatus = 1;
                }
                return;
            default:
                Log.d("DemoKit", "send finish. ");
                // Two separate arrays hold the same command bytes in the platform default charset,
                // one for each write.
                byte[] temp = "FEED 100\n".getBytes();
                byte[] temp2 = "FEED 100\n".getBytes();
                int timeout = activity.timeout;
                // Both writes use the activity's timeout; their results are ignored and
                // transferStatus is not updated in this branch.
                BrotherUSBActivity.usbConnection.bulkTransfer(BrotherUSBActivity.outEndpoint, temp, temp.length, timeout);
                BrotherUSBActivity.usbConnection.bulkTransfer(BrotherUSBActivity.outEndpoint, temp2, temp2.length, timeout);
        }
    }
}

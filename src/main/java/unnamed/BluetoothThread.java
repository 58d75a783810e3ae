/*
 * Runs one of three Bluetooth RFCOMM jobs, chosen by the constructor and recorded in mode. The
 * jobs are listening for incoming connections for a BtAdapterHandler, reading packets from an open
 * socket for that handler, and opening an outgoing connection for a BluetoothService. All three
 * share socket and channel, but each mode stores something different in them, and both run and
 * cancel switch on mode to decide how to use them. An accepted socket goes to
 * handler.startConnection, a completed outgoing connect starts a ConnectedThread owned by the
 * service, and the read loop hands each reassembled packet to the handler's connected scanner.
 * cancel is called from another thread to stop run by closing that mode's socket.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zebra.rfid.api3.RFIDLogger;
import com.zebra.scannercontrol.BluetoothManager$FasterFirmwareUpdateThread;
import com.zebra.scannercontrol.SDKHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;
import java.util.logging.Level;

public final class BluetoothThread extends Thread {

    /**
     * In accept mode this is the most recently accepted socket, reset to null when that peer is
     * rejected. In connected mode it is the socket given to the constructor. In connect mode it is
     * the RFCOMM socket created for the device, or null if creating it failed.
     */
    public BluetoothSocket socket;
    // 0 = accept thread, 1 = connected thread, 2 = connect thread
    public final int mode;
    /**
     * Holds a BtAdapterHandler in accept and connected mode and a BluetoothService in connect
     * mode; run casts it to match, so the constructor that was used fixes its type.
     */
    public final Object owner;
    /**
     * In accept mode this is the current BluetoothServerSocket, which is null until run opens the
     * first one. In connected mode it is a BufferedReader over the socket's input stream, or null
     * if the input stream could not be opened. In connect mode it is the target BluetoothDevice.
     */
    public Object channel;

    /**
     * Writes every byte of the whole array as "0x", two uppercase hex digits and a space, so {1,
     * -1} gives "0x01 0xFF ". Unused tail bytes of a buffer are printed too.
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < bytes.length; ++i) {
            builder.append("0x");
            builder.append(String.format("%02X", bytes[i]));
            builder.append(" ");
        }

        return builder.toString();
    }

    /**
     * Accept mode starts with no server socket and no socket; run fills in both.
     */
    public BluetoothThread(BtAdapterHandler handler)
    {
        mode = 0;
        owner = handler;
        channel = null;
        socket = null;
    }

    /**
     * Connected mode opens both streams up front. If getInputStream throws, channel stays null and
     * the read loop in run only sleeps; if only getOutputStream throws, the reader is kept and the
     * output stream becomes null.
     */
    public BluetoothThread(BtAdapterHandler handler, BluetoothSocket socket) {
        mode = 1;
        owner = handler;
        Log.d("BluetoothManager", "create ConnectedThread");
        this.socket = socket;
        OutputStream outputStream;

        try {
            InputStream inputStream = socket.getInputStream();
            this.channel = new BufferedReader(new InputStreamReader(inputStream));
            outputStream = socket.getOutputStream();
        } catch (IOException e) {
            Log.e("BluetoothManager", "temp sockets not created", e);
            outputStream = null;
        }

        // The output stream, or null after a failure, is written to the static field Y of b rather
        // than kept in this object, so whichever connected-mode instance was built last decides
        // its value.
        com.zebra.scannercontrol.b.Y = outputStream;
    }

    /**
     * The socket is only created here and not connected. If creation throws, socket is null and
     * run sends that case down the same failure path as a failed connect.
     */
    public BluetoothThread(BluetoothService service, BluetoothDevice device) {
        mode = 2;
        owner = service;
        channel = device;
        BluetoothSocket createdSocket;

        try {
            createdSocket = device.createRfcommSocketToServiceRecord(BluetoothService.SERVICE_UUID);
        } catch (IOException e) {
            BluetoothService.LOGGER.log(Level.WARNING, "create() failed", e);
            createdSocket = null;
        }

        this.socket = createdSocket;
    }

    /**
     * Each mode closes what its run is blocked on or polling. Any IOException from closing is
     * logged and not rethrown.
     */
    public final void cancel() {
        switch (mode) {
        case 0:
            Log.i("BluetoothManager", "cancel " + this);

            try {
                // channel can still be null if cancel runs before run has opened a server socket.
                // Closing the server socket makes a pending accept() in run throw IOException,
                // which ends the whole accept loop.
                BluetoothServerSocket channel = (BluetoothServerSocket) this.channel;
                if (channel != null) {
                    channel.close();
                }
            } catch (IOException e) {
                Log.i("BluetoothManager", "close() of server failed" + e);
            }
            break;
        case 1:
            try {
                // interrupt sets the flag that the read loop in run tests before each poll. The
                // 100 ms sleep runs on the calling thread, not this one, and comes before the
                // socket is closed; once the socket is closed, further stream calls in run throw
                // IOException and run returns.
                this.interrupt();
                Thread.sleep(100L);
                Log.i("BluetoothManager", "Closing mmSocket");
                this.socket.close();
            } catch (IOException | InterruptedException e) {
                Log.e("BluetoothManager", "close() of connect socket failed", e);
            }
            break;
        default:
            // In connect mode, closing the socket while connect() is blocked makes it throw, so
            // run takes the failure path. If the socket was never created, this call throws
            // NullPointerException.
            try {
                this.socket.close();
            } catch (IOException e) {
                BluetoothService.LOGGER.log(Level.WARNING, "close() of connect socket failed", e);
            }
            break;
        }

    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                BtAdapterHandler handler = (BtAdapterHandler) owner;
                Log.i("BluetoothManager", "AcceptThread BEGIN mAcceptThread" + this);
                this.setName("AcceptThread");

                try {
                    // The outer loop repeats while the static flag SDKHandler.z is true. Each pass
                    // walks handler.serviceUuids in order and opens one listener per UUID.
                    while (SDKHandler.z) {
                        int uuidIndex = 0;

                        while (true) {
                            BluetoothAdapter adapter = handler.adapter;
                            if (uuidIndex >= handler.serviceUuids.size()) {
                                break;
                            }

                            // The new server socket is stored in channel so that cancel can close
                            // it. accept() then blocks until a peer connects or the socket is
                            // closed.
                            channel = adapter.listenUsingRfcommWithServiceRecord("ZebraScannerSDK", (UUID) handler.serviceUuids.get(uuidIndex));
                            Log.i("BluetoothManager", "AcceptThread waiting for connections");
                            adapter.startDiscovery();
                            socket = ((BluetoothServerSocket) channel).accept();
                            Log.i("BluetoothManager", "AcceptThread connection is established" + this);
                            if (socket != null) {
                                BluetoothClass deviceClass = socket.getRemoteDevice().getBluetoothClass();
                                // A peer whose Bluetooth class is null is rejected: both the
                                // accepted socket and this UUID's listener are closed, and the
                                // loop moves on to the next UUID.
                                if (deviceClass == null) {
                                    Log.i("BluetoothManager", "AcceptThread Device class is null. Ignore it.");
                                    socket.close();
                                    socket = null;
                                    ((BluetoothServerSocket) channel).close();
                                } else if (deviceClass.getMajorDeviceClass() != 0 && deviceClass.getMajorDeviceClass() != 7936 && deviceClass.getMajorDeviceClass() != 1280 && deviceClass.getMajorDeviceClass() != 1536 && deviceClass.getMajorDeviceClass() != 1792) {
                                    // Reached when the major device class is none of the five
                                    // values listed in the condition; the peer is logged and
                                    // dropped in the same way as the null-class case.
                                    Log.i("BluetoothManager", "AcceptThread Device Name = " + this.socket.getRemoteDevice().getName() + " Class = " + deviceClass.getMajorDeviceClass() + ". Ignore it.");
                                    socket.close();
                                    socket = null;
                                    ((BluetoothServerSocket) channel).close();
                                } else if (handler.connectedScanner != null && socket != null) {
                                    // While a scanner is already connected, every new connection
                                    // is closed straight away. On this path the listening socket
                                    // is not closed here, and channel is overwritten when the next
                                    // UUID is tried.
                                    socket.close();
                                    socket = null;
                                    Log.i("BluetoothManager", "Reject new connection. Other Scanner already connected!");
                                } else {
                                    String address = socket.getRemoteDevice().getAddress();
                                    if (handler.connectedScanner != null) {
                                        Log.i("BluetoothManager", "AcceptThread there is a already connected scanner. Check it is same as new one.");
                                        if (address.equals(handler.connectedScanner.getScannerHWSerialNumber())) {
                                            Log.i("BluetoothManager", "AcceptThread Already connected scanner is same as new one. Ignore.");
                                            break;
                                        }

                                        Log.i("BluetoothManager", "AcceptThread there is a already connected scanner set its auto session re-establishment to false");
                                        handler.connectedScanner.h = false;
                                    }

                                    // Any earlier connection thread is cancelled and cleared
                                    // before the new socket is handed over, so the handler keeps
                                    // at most one connection thread.
                                    BluetoothThread previousThread = handler.connectionThread;
                                    if (previousThread != null) {
                                        previousThread.cancel();
                                        handler.connectionThread = null;
                                    }

                                    com.zebra.scannercontrol.b currentScanner = handler.connectedScanner;
                                    if (currentScanner != null && 1 == currentScanner.K) {
                                        Log.i("BluetoothManager", "AcceptThread ConnectionDirection is 1");
                                        BluetoothDevice pairedDevice = handler.getPairedDevice();
                                        if (pairedDevice != null) {
                                            Log.i("BluetoothManager", "AcceptThread un-pair device; " + pairedDevice.getName());
                                        }
                                    }

                                    this.socket.getRemoteDevice().getAddress();
                                    BluetoothDevice remoteDevice = this.socket.getRemoteDevice();
                                    // The hand-off happens only when both the remote device and
                                    // the static deviceManager are non-null; if either is null,
                                    // the code skips straight to closing the listener.
                                    if (remoteDevice != null && BtAdapterHandler.deviceManager != null) {
                                        Log.i("BluetoothManager", "Calling bluetoothDeviceAppeared for " + remoteDevice.getName());
                                        com.zebra.scannercontrol.b scanner = BtAdapterHandler.deviceManager.e(remoteDevice);
                                        // connectedScanner is set before startConnection runs. The
                                        // connected-mode loop in this class only parses packets
                                        // while that field is non-null; otherwise it reads lines
                                        // of text.
                                        handler.connectedScanner = scanner;
                                        Log.i(com.zebra.scannercontrol.b.X, "setConnectionDirection to " + 1);
                                        scanner.K = 1;
                                        BluetoothSocket acceptedSocket = this.socket;
                                        acceptedSocket.getRemoteDevice();
                                        handler.startConnection(acceptedSocket);
                                        handler.connectedScanner.a(new CommandPacket((short) 2013, ""), new CallbackHolder(20), false);
                                        BtAdapterHandler.deviceManager.B(handler.connectedScanner);
                                    }

                                    ((BluetoothServerSocket) channel).close();
                                }
                            }
                            // Advances to the next UUID after every outcome, whether accepted or
                            // rejected; after the last UUID the outer loop starts again from the
                            // first.
                            ++uuidIndex;
                        }
                    }
                } catch (IOException e) {
                    // Any IOException from listening, accepting or closing, including the one
                    // caused by cancel, ends the accept thread.
                    Log.i("BluetoothManager", "accept() failed" + e);
                }

                Log.i("BluetoothManager", "END mAcceptThread");
                break;
            }
            case 1: {
                BufferedReader reader = (BufferedReader) this.channel;
                BtAdapterHandler handler = (BtAdapterHandler) this.owner;
                BluetoothSocket connectedSocket = this.socket;
                Log.i("BluetoothManager", "BEGIN mConnectedThread" + this.getName());
                // A single length byte can encode at most 255, and a full packet is that length
                // plus two bytes, so 257 bytes holds the largest packet before any growth is
                // needed.
                byte[] buffer = new byte[257];
                long lastPacketTime = System.nanoTime();
                int received = 0;
                int packetLength = 0;
                // Works as a boolean: 1 means the next chunk starts a packet and carries its
                // length byte, and 0 means chunks are being appended to a packet.
                int awaitingFirstPacket = 1;

                while (!Thread.interrupted()) {
                    if (reader != null) {
                        try {
                            // Polling available() instead of blocking on read keeps the loop able
                            // to check the interrupt flag and the one-second gap timeout.
                            if (connectedSocket.getInputStream().available() > 0) {
                                if (handler.connectedScanner != null) {
                                    int available = connectedSocket.getInputStream().available();
                                    byte[] chunk = new byte[available];
                                    if (connectedSocket.getInputStream().read(chunk) > 0) {
                                        if (awaitingFirstPacket != 0) {
                                            // The first byte is read as unsigned; for example,
                                            // 0x0A gives a length of 10, and the packet is
                                            // complete once 12 bytes have arrived.
                                            packetLength = chunk[0] & 0xff;
                                            Log.i("BluetoothManager", "First Packet Received. Packet Length = " + String.valueOf(packetLength) + ". Buffer Length =" + available + ". Set t0 to = " + lastPacketTime);
                                            if (available > 257) {
                                                // A first chunk larger than 257 bytes replaces the
                                                // buffer with one exactly its size, so the arraycopy
                                                // that follows fits.
                                                buffer = new byte[available];
                                            }

                                            System.arraycopy(chunk, 0, buffer, 0, available);
                                            received += available;
                                            lastPacketTime = System.nanoTime();
                                            awaitingFirstPacket = 0;
                                        } else if (System.nanoTime() - lastPacketTime > 1000000000L) {
                                            // More than one second after the previous chunk, the
                                            // partial packet is dropped and this chunk is
                                            // discarded as well, not copied. The completion check
                                            // below then sees 0 received and nothing is delivered.
                                            Log.i("BluetoothManager", "Time Elapse between two packets are greater than 1s. Reset buffers ");
                                            Log.i("tmpBuffer rcv\'d:", toHexString(buffer));
                                            buffer = new byte[257];
                                            received = 0;
                                            packetLength = 0;
                                            awaitingFirstPacket = 1;
                                        } else {
                                            if (received + available > buffer.length) {
                                                // Grows the buffer to exactly received plus
                                                // available, keeping the bytes already collected.
                                                buffer = Arrays.copyOf(buffer, received + available);
                                            }

                                            System.arraycopy(chunk, 0, buffer, received, available);
                                            received += available;
                                            lastPacketTime = System.nanoTime();
                                            Log.i("BluetoothManager", "Current Length = " + String.valueOf(received) + " out of " + String.valueOf(packetLength + 2) + " set t0 to = " + lastPacketTime);
                                        }

                                        // A complete packet is its length byte plus two more bytes
                                        if (received >= packetLength + 2) {
                                            // Example: a length byte of 10 followed by chunks of 5
                                            // and 7 bytes gives 5, then 12, which meets 10 + 2.
                                            // Any extra bytes in the final chunk are delivered
                                            // together with the packet, not split off.
                                            StringBuilder hex = new StringBuilder();
                                            for (int i = 0; i < received; i++) {
                                                hex.append("0x");
                                                hex.append(String.format("%02X", buffer[i]));
                                                hex.append(" ");
                                            }
                                            Log.i("BluetoothManager", new StringBuilder().append(received).append(" SSI bytes rcv\'d: ").append(hex.toString()).toString());
                                            // V is given the count and the buffer; the buffer can
                                            // be longer than the count, so only the first received
                                            // bytes belong to the packet.
                                            handler.connectedScanner.V(received, buffer);
                                            // The static flag limits the firmware-update thread to
                                            // one start per process. The flag is set even when the
                                            // remote device is null and no thread was started.
                                            if (com.zebra.scannercontrol.i.FASTER_FIRMWARE_SUPPORTED && !com.zebra.scannercontrol.i.FASTER_FIRMWARE_THREAD_STARTED) {
                                                BluetoothDevice remoteDevice = connectedSocket.getRemoteDevice();
                                                if (remoteDevice != null) {
                                                    (new BluetoothManager$FasterFirmwareUpdateThread(handler, remoteDevice)).start();
                                                } else {
                                                    Log.e("BluetoothManager", "Target bluetooth device is not initialized.");
                                                }

                                                Log.i("BluetoothManager", "Faster Firmware Thread started");
                                                com.zebra.scannercontrol.i.FASTER_FIRMWARE_THREAD_STARTED = true;
                                            }

                                            // Resets everything so the next chunk is read as the
                                            // start of a new packet with its own length byte.
                                            buffer = new byte[257];
                                            received = 0;
                                            packetLength = 0;
                                            awaitingFirstPacket = 1;
                                        }
                                    }
                                } else {
                                    Log.i("DATA FROM BT", reader.readLine());
                                }
                            } else if (System.nanoTime() - lastPacketTime > 1000000000L && received > 0) {
                                Log.i("BluetoothManager", "Time Elapse between two packets are greater than 1s and scanner buffer doesn't contain an data. Reset buffers ");
                                Log.i("tmpBuffer rcv\'d:", toHexString(buffer));
                                buffer = new byte[257];
                                received = 0;
                                packetLength = 0;
                                awaitingFirstPacket = 1;
                            }
                        } catch (IOException e) {
                            Log.i("BluetoothManager", "disconnected" + e);
                            e.printStackTrace();
                            // A read failure, including one caused by cancel closing the socket,
                            // sets the handler to state 1 unless it is already in state 4, and
                            // then ends the thread.
                            if (handler.state != 4) {
                                handler.setState(1);
                            }
                            return;
                        }
                    }

                    try {
                        // Waits 50 ms between polls of available().
                        Thread.sleep(50L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 2: {
                RFIDLogger logger = BluetoothService.LOGGER;
                Level level = Level.INFO;
                logger.log(level, "BEGIN mConnectThread");
                this.setName("ConnectThread");
                BluetoothService service = (BluetoothService) this.owner;
                // Discovery is stopped before connect(), because it competes with the connection
                // attempt for the radio.
                if (((BluetoothService) this.owner).adapter.isDiscovering()) {
                    ((BluetoothService) this.owner).adapter.cancelDiscovery();
                }

                try {
                    // A socket that failed to create in the constructor is turned into an
                    // IOException so that it goes through the same failure handling as a failed
                    // connect.
                    if (this.socket == null) {
                        throw new IOException("socket not created");
                    }
                    this.socket.connect();
                } catch (IOException e) {
                    logger.log(level, "BT connection failed " + e.toString());
                    if (e.getCause() != null) {
                        logger.log(level, "BT connection failed cause " + e.getCause());
                    }

                    if (e.getMessage() != null) {
                        logger.log(level, "BT connection failed str description " + e.getMessage());
                    }

                    // On failure the order is: set state 1, post message 15 carrying a toast text
                    // and the device, call resetConnection, call clearConnection, close the socket
                    // if there is one, and finally call resetConnection again.
                    BluetoothDevice failedDevice = (BluetoothDevice) this.channel;
                    service.setState(1);
                    Handler messageHandler = service.handler;
                    Message message = messageHandler.obtainMessage(15);
                    Bundle bundle = new Bundle();
                    bundle.putString("toast", "Unable to connect device");
                    bundle.putParcelable("com.rfid.data.bluetooth.device", failedDevice);
                    message.setData(bundle);
                    messageHandler.sendMessage(message);
                    service.resetConnection();
                    service.clearConnection();

                    try {
                        if (this.socket != null) {
                            this.socket.close();
                        }
                    } catch (IOException closeException) {
                        BluetoothService.LOGGER.log(Level.WARNING, "unable to close() socket during connection failure", closeException);
                    }

                    ((BluetoothService) this.owner).resetConnection();
                    return;
                }

                // After a successful connect, this thread removes itself from
                // service.connectThread under the service lock.
                synchronized (service) {
                    service.connectThread = null;
                }

                BluetoothSocket connectedSocket = this.socket;
                BluetoothDevice device = (BluetoothDevice) this.channel;
                synchronized (service) {
                    logger.log(level, "BluetoothService: connected");
                    // Still holding the service lock, any connect thread and any connected thread
                    // that remain are cancelled and cleared, so the new ConnectedThread is the
                    // only one referenced.
                    BluetoothThread previousConnectThread = service.connectThread;
                    if (previousConnectThread != null) {
                        previousConnectThread.cancel();
                        service.connectThread = null;
                    }

                    ConnectedThread previousConnectedThread = service.connectedThread;
                    if (previousConnectedThread != null) {
                        previousConnectedThread.cancel();
                        service.connectedThread = null;
                    }

                    (service.connectedThread = new ConnectedThread(service, connectedSocket, device)).setPriority(10);
                    // The new thread runs at priority 10, which is Thread.MAX_PRIORITY. Message 12
                    // then sends the device name, and the state is set to 3.
                    service.connectedThread.start();
                    Message message = service.handler.obtainMessage(12);
                    Bundle bundle = new Bundle();
                    bundle.putString("device_name", device.getName());
                    message.setData(bundle);
                    service.handler.sendMessage(message);
                    service.setState(3);
                }
                break;
            }
        }

    }
}

package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zebra.scannercontrol.BluetoothLEScanner$SSIDecodeDataPlus;
import com.zebra.scannercontrol.DecodeDataProcessor;
import com.zebra.scannercontrol.a;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class BleGattCallback extends BluetoothGattCallback {
    private static final String UUID_INFO_INPUT = "4b0e1f59-c0f4-4eee-91ad-da9a1532ea00";

    public final BleDeviceManager manager;

    public BleGattCallback(BleDeviceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        Log.i("BluetoothLEManager", "BluetoothGattCallback: onConnectionStateChange status = " + status + " newState = " + newState);
        Intent intent;
        Message message;
        switch(newState) {
            case 0:
                Log.i("BluetoothLEManager", "BluetoothGattCallback: onConnectionStateChange STATE_DISCONNECTED");
                if (this.manager.gatt != null) {
                    this.manager.gatt.disconnect();
                }

                BluetoothDevice device = gatt.getDevice();
                if (device != null) {
                    // removeBond is hidden, so it is called by reflection
                    try {
                        device.getClass().getMethod("removeBond", (Class[]) null).invoke(device, (Object[]) null);
                    } catch (Exception e) {
                        Log.e("BluetoothLEManager", "**************************************** unpairDevice Exception occurred");
                    }
                }

                intent = new Intent();
                intent.putExtra("connected_or_disconnected_device", gatt.getDevice());
                message = this.manager.handler.obtainMessage(2, intent);
                this.manager.handler.sendMessage(message);
                break;
            case 2:
                Log.i("BluetoothLEManager", "BluetoothGattCallback: onConnectionStateChange STATE_CONNECTED");
                intent = new Intent();
                intent.putExtra("connected_or_disconnected_device", gatt.getDevice());
                message = this.manager.handler.obtainMessage(1, intent);
                this.manager.handler.sendMessage(message);
        }

    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        Log.i("BluetoothLEManager", "BluetoothGattCallback: onServicesDiscovered");
        Intent intent = new Intent();
        Message message = this.manager.handler.obtainMessage(3, intent);
        this.manager.handler.sendMessage(message);
    }

    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        Log.i("BluetoothLEManager", "BluetoothGattCallback: onCharacteristicRead");
    }

    @Override
    public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        Log.i("BluetoothLEManager", "BluetoothGattCallback: onCharacteristicWrite");
        if ("21f9e2b9-e59c-4e49-84e9-8cf2be479d0b".equalsIgnoreCase(characteristic.getUuid().toString())) {
            Intent intent = new Intent();
            intent.putExtra("characteristics_uuid", characteristic.getUuid().toString());
            intent.putExtra("characteristics_data", characteristic.getValue());
            Message message = this.manager.handler.obtainMessage(5, intent);
            this.manager.handler.sendMessageDelayed(message, 2000L);
        } else {
            Log.i("BluetoothLEManager", "BluetoothGattCallback: onCharacteristicWrite  characteristic = " + characteristic.getUuid() + " data = ** Use Debug Build ***");
            if (this.manager.scanner != null) {
                this.manager.scanner.M.countDown();
            }

        }
    }

    @Override
    public final void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        Log.i("BluetoothLEManager", "BluetoothGattCallback: onDescriptorRead");
    }

    @Override
    public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        Log.i("BluetoothLEManager", "BluetoothGattCallback: onDescriptorWrite. UUID = " + descriptor.getUuid().toString() + " status = " + status);
        Object lock = BleDeviceManager.descriptorWriteLock;
        synchronized(lock) {
            Log.i("BluetoothLEManager", "BluetoothGattCallback: onDescriptorWrite. notify WAIT_OBJECT_DESCRIPTOR_WRITE");
            lock.notify();
        }
    }

    @Override
    public final void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        Log.i("BluetoothLEManager", "BluetoothGattCallback: onReadRemoteRssi");
    }

    @Override
    public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        Log.i("BluetoothLEManager", "BluetoothGattCallback: onMtuChanged");
    }

    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        Log.i("BluetoothLEManager", "BluetoothGattCallback: onCharacteristicChanged: UUID = " + characteristic.getUuid() + " Data = ** Use Debug Build ***");
        String uuid = characteristic.getUuid().toString();
        byte[] value = characteristic.getValue();
        if (UUID_INFO_INPUT.equalsIgnoreCase(uuid)) {
            Log.i("BluetoothLEManager", "GATT_CHARACTERISTICS_CHANGED UUID_INFO_INPUT received");
            boolean accepted;
            if (BleDeviceManager.firstPacket) {
                accepted = value != null && value.length >= 2;
                if (accepted) {
                    BleDeviceManager.expectedLength = 0;
                    BleDeviceManager.expectedLength = (char)(BleDeviceManager.expectedLength | (value[0] & 255) << 0);
                    BleDeviceManager.expectedLength = (char)(BleDeviceManager.expectedLength | (value[1] & 255) << 8);
                    Log.i("BluetoothLEManager", "UUID_INFO_INPUT: First packet. Length=" + BleDeviceManager.expectedLength);
                    BleDeviceManager.firstPacket = false;
                    if (BleDeviceManager.expectedLength > 20) {
                        this.manager.buffer = new byte[BleDeviceManager.expectedLength];
                    }

                    accepted = this.manager.buffer != null && value.length <= this.manager.buffer.length;
                    if (accepted) {
                        System.arraycopy(value, 0, this.manager.buffer, 0, value.length);
                    }
                }
            } else {
                accepted = value != null && this.manager.buffer != null
                        && BleDeviceManager.receivedLength >= 0
                        && value.length <= this.manager.buffer.length - BleDeviceManager.receivedLength;
                if (accepted) {
                    System.arraycopy(value, 0, this.manager.buffer, BleDeviceManager.receivedLength, value.length);
                }
            }

            if (accepted) {
                BleDeviceManager.receivedLength += value.length;
            } else {
                Log.i("BluetoothLEManager", "UUID_INFO_INPUT: packet does not fit the expected length. Discarding.");
                this.manager.buffer = new byte[20];
                BleDeviceManager.receivedLength = 0;
                BleDeviceManager.expectedLength = 0;
                BleDeviceManager.firstPacket = true;
            }
            if (accepted && BleDeviceManager.receivedLength >= BleDeviceManager.expectedLength) {
                Log.i("tmpBuffer ", "** Use Debug Build ***");
                a scanner = this.manager.scanner;
                // Skip the two length bytes at the start of the buffer
                int dataLength = BleDeviceManager.receivedLength - 2;
                byte[] data = new byte[dataLength];
                System.arraycopy(this.manager.buffer, 2, data, 0, dataLength);
                Log.i("readDataFromScanner processing buffer ", "** Use Debug Build ***");

                char command = dataLength >= 2 ? (char) (data[1] & 0xff) : '\0';
                if (command == 'p') {
                    Log.i(a.V, "processDeltaCommand SESSION_LOCK_REQ");
                    char[] response = new char[257];
                    response[0] = '\0';
                    response[1] = 'q';
                    response[2] = '\0';
                    response[0] = '\u0003';
                    int sum = 0;
                    for (int j = 0; j < response[0]; j++) {
                        sum += response[j];
                    }
                    int checksum = -sum;
                    response[3] = (char) (checksum >> 8 & 0xff);
                    response[4] = (char) (checksum & 0xff);
                    try {
                        scanner.K(String.valueOf(response, 0, 5).getBytes("ISO-8859-1"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else if (command == 'r') {
                    Log.i(a.V, "processDeltaCommand SESSION_LOCK_END");
                    scanner.G();
                } else if (command == '\u0093') {
                    Log.i(a.V, "processDeltaCommand SSI_PARAM_BARCODE");
                    a.Y = -1;
                    char[] response = new char[257];
                    response[0] = '\0';
                    response[1] = '\u00e6';
                    response[2] = '\u0004';
                    response[3] = '\0';
                    response[4] = '\u0001';
                    response[0] = '\u0005';
                    int sum = 0;
                    for (int j = 0; j < response[0]; j++) {
                        sum += response[j];
                    }
                    int checksum = -sum;
                    response[5] = (char) (checksum >> 8 & 0xff);
                    response[6] = (char) (checksum & 0xff);
                    try {
                        scanner.K(String.valueOf(response, 0, 7).getBytes("ISO-8859-1"));
                        Log.i(a.V, "ackParamBarcode command write successful");
                        a.Y = 1;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Parse SSI packets: length, opcode, source, status, payload, 16-bit checksum
                    SsiPacket packet = null;
                    int state = 0;
                    for (int i = 0; i < dataLength; i++) {
                        char c = (char) (data[i] & 0xff);
                        switch (state) {
                            case 0:
                                packet = new SsiPacket();
                                packet.length = c;
                                if (c >= '\u0004' && c <= '\u00ff') {
                                    packet.computedChecksum = 65536 - c;
                                    state = 1;
                                    break;
                                }
                                i--;
                                state = 7;
                                break;
                            case 1:
                                packet.opcode = c;
                                packet.computedChecksum -= c;
                                state = 2;
                                break;
                            case 2:
                                packet.computedChecksum -= c;
                                state = 3;
                                break;
                            case 3:
                                packet.status = c;
                                packet.computedChecksum -= c;
                                state = packet.length == 4 ? 5 : 4;
                                packet.index = 4;
                                break;
                            case 4: {
                                packet.data[packet.index - 4] = c;
                                int index = packet.index = packet.index + 1;
                                packet.computedChecksum -= c;
                                if (index == packet.length) {
                                    state = 5;
                                }
                                break;
                            }
                            case 5:
                                packet.data[packet.index - 4] = '\0';
                                packet.checksum = c << 8;
                                state = 6;
                                break;
                            case 6: {
                                packet.checksum |= c;
                                if (packet.checksum == packet.computedChecksum) {
                                    int opcode = packet.opcode;
                                    if (opcode == 115) {
                                        // Multi-packet data
                                        Handler handler = scanner.U;
                                        char[] payload = packet.data;
                                        int packetNumber = payload[0];
                                        Log.i(a.V, "processMultiPacketData: Packet Number =  " + packetNumber + " last packet number = " + scanner.P);
                                        if (scanner.P >= 255) {
                                            // The one-byte packet number wraps after 255 packets
                                            packetNumber = scanner.P + 1;
                                            Log.i(a.V, "processMultiPacketData: WORKAROUND required. More than 255 packets. Making currentPacketNumber = " + packetNumber);
                                        }
                                        int lastPacketNumber = scanner.P;
                                        if (packetNumber != 0 && packetNumber != lastPacketNumber + 1) {
                                            // Out of sequence: send a NAK
                                            a.Y = -1;
                                            char[] response = new char[257];
                                            response[0] = '\0';
                                            response[1] = '\u00d1';
                                            response[2] = '\u0004';
                                            response[3] = '\0';
                                            response[4] = '\u0001';
                                            response[0] = '\u0005';
                                            int sum = 0;
                                            for (int j = 0; j < response[0]; j++) {
                                                sum += response[j];
                                            }
                                            int checksum = -sum;
                                            response[5] = (char) (checksum >> 8 & 0xff);
                                            response[6] = (char) (checksum & 0xff);
                                            try {
                                                scanner.K(String.valueOf(response, 0, 7).getBytes("ISO-8859-1"));
                                                a.Y = 1;
                                            } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            int payloadLength;
                                            if (packetNumber == 0) {
                                                if (lastPacketNumber != -1) {
                                                    Log.i(a.V, "New processMultiPacketData session while previous is not terminated");
                                                    a.Z.reset();
                                                    a.a0.reset();
                                                }
                                                scanner.P = 0;
                                                scanner.S = payload[1];
                                                scanner.Q = 0;
                                                scanner.R = 0;
                                                scanner.Q = payload[2] << 24 | payload[3] << 16 | payload[4] << 8 | payload[5];
                                                if (243 == scanner.S && scanner.N) {
                                                    payloadLength = packet.length - 13;
                                                } else {
                                                    payloadLength = packet.length - 10;
                                                }
                                                Log.i(a.V, "processMultiPacketData: First Packet Payload Type =  " + String.format("%02x", Integer.valueOf(scanner.S)) + " Size =  " + scanner.Q);
                                            } else {
                                                payloadLength = packet.length - 5;
                                                scanner.P = packetNumber;
                                            }
                                            if (243 == scanner.S) {
                                                try {
                                                    if (packetNumber == 0) {
                                                        scanner.T = payload[6];
                                                        payloadLength--;
                                                    }
                                                    if (scanner.N) {
                                                        int count;
                                                        if (packetNumber == 0) {
                                                            count = payloadLength + 3;
                                                        } else {
                                                            count = payloadLength;
                                                        }
                                                        byte[] bytes = new byte[Math.max(0, count)];
                                                        for (int j = 0; j < count; j++) {
                                                            if (packetNumber == 0) {
                                                                bytes[j] = (byte) payload[j + 7];
                                                            } else {
                                                                bytes[j] = (byte) payload[j + 1];
                                                            }
                                                        }
                                                        a.a0.write(bytes);
                                                    } else {
                                                        byte[] bytes = new byte[Math.max(0, payloadLength)];
                                                        for (int j = 0; j < payloadLength; j++) {
                                                            if (packetNumber == 0) {
                                                                bytes[j] = (byte) payload[j + 6];
                                                            } else {
                                                                bytes[j] = (byte) payload[j + 1];
                                                            }
                                                        }
                                                        a.a0.write(bytes);
                                                    }
                                                    scanner.R = scanner.N && packetNumber == 0 ? payloadLength + 3 + scanner.R : scanner.R + payloadLength;
                                                    Message message = handler.obtainMessage(3, new Intent());
                                                    message.arg1 = scanner.P;
                                                    handler.sendMessageDelayed(message, 100L);
                                                    Log.i(a.V, "Total Received = " + scanner.R + " Current Packet Data Length =  " + payloadLength + " Total Length = " + scanner.Q);
                                                    if (scanner.R >= scanner.Q) {
                                                        byte[] decodeDataForBarcodeEvent = DecodeDataProcessor.getDecodeDataForBarcodeEvent(a.a0, scanner.N, scanner.q);
                                                        Log.i(a.V, "ProtocolDefs.DECODE_DATA Barcode Data = ** Use Debug Build *** Type = " + scanner.T);
                                                        scanner.barcodeEvent(decodeDataForBarcodeEvent, scanner.T);
                                                        handler.sendMessageDelayed(handler.obtainMessage(2, new Intent()), 4000L);
                                                        a.Z.reset();
                                                        a.a0.reset();
                                                        scanner.P = -1;
                                                    }
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    } else if (opcode == 128) {
                                        // Management response
                                        synchronized (a.X) {
                                            try {
                                                int count = packet.length - 4;
                                                byte[] bytes = new byte[count];
                                                char[] payload = packet.data;
                                                for (int j = 0; j < count; j++) {
                                                    bytes[j] = (byte) payload[j];
                                                }
                                                a.b0.write(bytes);
                                                Log.i("processMgmtData mgmtData.write ", "** Use Debug Build ***");
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                            Log.i(a.V, "processMgmtData notify WAIT_OBJECT_SSI_MGMT_RSP");
                                            a.Y = 1;
                                            a.X.notify();
                                        }
                                    } else if (opcode == 145 || opcode == 208) {
                                        Object lock = a.W;
                                        synchronized (lock) {
                                            Log.i(a.V, "processData notify WAIT_OBJECT_CMD_ACK_NACK: Status SSI_STATUS_SUCCESS.");
                                            a.Y = 1;
                                            lock.notify();
                                        }
                                    } else if (opcode == 243) {
                                        // Decode data
                                        if ((packet.status & 2) > 0) {
                                            try {
                                                Log.i(a.V, "ProtocolDefs.DECODE_DATA decode data Continuation enqueue into buffer");
                                                if (scanner.N) {
                                                    byte[] bytes = BluetoothLEScanner$SSIDecodeDataPlus.a(packet);
                                                    if (bytes != null) {
                                                        a.a0.write(bytes);
                                                    }
                                                } else {
                                                    int count = packet.length - 5;
                                                    byte[] bytes = new byte[Math.max(0, count)];
                                                    char[] payload = packet.data;
                                                    for (int j = 1; j <= count; j++) {
                                                        bytes[j - 1] = (byte) payload[j];
                                                    }
                                                    a.a0.write(bytes);
                                                }
                                            } catch (IOException e) {
                                                Log.i(a.V, "ProtocolDefs.DECODE_DATA Exception occurred. " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                        } else {
                                            Log.i(a.V, "ProtocolDefs.DECODE_DATA Final packet received");
                                            try {
                                                Log.i(a.V, "ProtocolDefs.DECODE_DATA decode data enqueue into buffer");
                                                if (scanner.N) {
                                                    byte[] bytes = BluetoothLEScanner$SSIDecodeDataPlus.a(packet);
                                                    if (bytes != null) {
                                                        a.a0.write(bytes);
                                                    }
                                                } else {
                                                    int count = packet.length - 5;
                                                    byte[] bytes = new byte[Math.max(0, count)];
                                                    char[] payload = packet.data;
                                                    for (int j = 1; j <= count; j++) {
                                                        bytes[j - 1] = (byte) payload[j];
                                                    }
                                                    a.a0.write(bytes);
                                                }
                                            } catch (IOException e) {
                                                Log.i(a.V, "ProtocolDefs.DECODE_DATA Exception occurred. " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            boolean retransmit = (packet.status & 1) > 0;
                                            if (retransmit) {
                                                Log.i(a.V, "ProtocolDefs.DECODE_DATA retransmit");
                                            }
                                            if (retransmit && Arrays.equals(a.c0, a.a0.toByteArray())) {
                                                Log.i(a.V, "ProtocolDefs.DECODE_DATA retransmit and same as previous barcode. Ignore this.");
                                            } else {
                                                byte[] decodeDataForBarcodeEvent = DecodeDataProcessor.getDecodeDataForBarcodeEvent(a.a0, scanner.N, scanner.q);
                                                char barcodeType = packet.data[0];
                                                Log.i(a.V, "ProtocolDefs.DECODE_DATA Barcode Data = ** Use Debug Build *** Type = " + (int) barcodeType);
                                                scanner.barcodeEvent(decodeDataForBarcodeEvent, barcodeType);
                                            }
                                            a.c0 = a.a0.toByteArray();
                                            a.Z.reset();
                                            a.a0.reset();
                                        }
                                        Handler handler = scanner.U;
                                        Message message = handler.obtainMessage(1, new Intent());
                                        handler.sendMessageDelayed(message, 500L);
                                    } else if (opcode == 209) {
                                        Object lock = a.W;
                                        synchronized (lock) {
                                            Log.i(a.V, "processData notify WAIT_OBJECT_CMD_ACK_NACK: Status SSI_STATUS_FAILED.");
                                            a.Y = 0;
                                            lock.notify();
                                        }
                                    }
                                }
                                if (dataLength > i + 1) {
                                    Log.i(a.V, "RECEIVED DATA CONTAINS MORE THAN ONE SSI PACKET");
                                    state = 0;
                                }
                                break;
                            }
                            case 7:
                                dataLength = 0;
                                break;
                            default:
                                break;
                        }
                    }
                }

                this.manager.buffer = new byte[20];
                BleDeviceManager.receivedLength = 0;
                BleDeviceManager.expectedLength = 0;
                BleDeviceManager.firstPacket = true;
            }

            --BleDeviceManager.localCredits;
            Log.i("BluetoothLEManager", "BluetoothGattCallback: onCharacteristicChanged: localCredits = " + BleDeviceManager.localCredits);
            if (!this.manager.scanner.z && BleDeviceManager.localCredits <= 30) {
                if (this.manager.asyncTaskCreditSender != null) {
                    Log.i("BluetoothLEManager", "requestCredits: asyncTaskCreditSender is not null status = " + this.manager.asyncTaskCreditSender.getStatus());
                    if (this.manager.asyncTaskCreditSender.getStatus() != AsyncTask.Status.RUNNING) {
                        (this.manager.asyncTaskCreditSender = new CreditSenderTask(this.manager)).execute(new BleDeviceManager[]{this.manager});
                    }
                } else {
                    Log.i("BluetoothLEManager", "requestCredits: asyncTaskCreditSender is null. Create a new one.");
                    (this.manager.asyncTaskCreditSender = new CreditSenderTask(this.manager)).execute(new BleDeviceManager[]{this.manager});
                }
            }
        }

    }
}

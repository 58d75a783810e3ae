/*
 * Handles Android BLE scan results in one of two modes chosen by type. In mode 0 it adds each
 * distinct scanned device to the target activity's BLEPrinters list. In any other mode it parses
 * the raw advertising bytes into a map keyed by record type, then filters on a type-255 record
 * that holds the bytes f1 01 or 01 f1 and on a fixed byte layout. It then extracts a six-byte
 * address and decides whether to request a connection. Requests go to the manager's Handler as
 * message 0, with an Intent holding the device, and the static BleDeviceManager.connectingDevice
 * is set so later results for that same device are only logged.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.example.brotherdll.BrotherBLEActivity;

import java.util.Arrays;
import java.util.HashMap;

public final class BleScanCallback extends ScanCallback {
    /**
     * 0 selects the activity printer-list path; every other value selects the device-manager path.
     */
    public final int type;

    /**
     * Must be a BrotherBLEActivity when type is 0 and a BleDeviceManager otherwise, or the cast in
     * onScanResult throws ClassCastException.
     */
    public final Object target;

    public BleScanCallback(Object target, int type) {
        super();

        this.type = type;
        this.target = target;
    }

    @Override
    public final void onScanResult(int callbackType, ScanResult result) {
        switch (type) {
            case 0: {
                super.onScanResult(callbackType, result);
                BrotherBLEActivity brotherBLEActivity = (BrotherBLEActivity) target;

                // contains relies on the device's equals, so a device reported by many scan
                // results is added only once.
                if (!brotherBLEActivity.BLEPrinters.contains(result.getDevice())) {
                    brotherBLEActivity.BLEPrinters.add(result.getDevice());
                }
                break;
            }
            default: {
                BleDeviceManager manager = (BleDeviceManager) target;

                super.onScanResult(callbackType, result);

                byte[] scanData;
                ScanRecord scanRecord = result.getScanRecord();
                // A result without a scan record is treated as empty advertising data, which
                // leaves dataMap without key 255, so the method returns below.
                if (scanRecord != null) {
                    scanData = scanRecord.getBytes();
                } else {
                    scanData = new byte[0];
                }

                // advertising data: [length][type][data...], length counts the type byte
                int dataAddition = 0;
                HashMap<Integer, String> dataMap = new HashMap<>();
                // dataAddition points at a length byte and i at the type byte after it. Example:
                // {2, 1, 6, 3, -1, -15, 1} gives type 1 with payload "06 " (next record at 1 + 2 =
                // 3), then type 255 with payload "f1 01 " from indexes 5 to 6.
                while (dataAddition < scanData.length) {
                    String str = "";
                    int i = dataAddition + 1;
                    int dataLength = scanData[dataAddition] & 255;
                    // A zero length byte, or a length byte in the last position, ends parsing, so
                    // trailing zero padding is ignored.
                    if (dataLength == 0 || i >= scanData.length) {
                        break;
                    }
                    byte type = scanData[i];
                    if (type != 0) {
                        int dataAddition2 = dataAddition + 2;
                        // The payload end is clipped to the array length, so a length byte that
                        // overstates the remaining data yields a shorter payload instead of
                        // throwing.
                        dataAddition = i + dataLength;
                        byte[] newData = Arrays.copyOfRange(scanData, dataAddition2,
                                Math.min(dataAddition, scanData.length));
                        // The type byte is signed, so & 255 turns -1 into key 255; a later record
                        // with the same type replaces the earlier string.
                        Integer dataIndex = type & 255;
                        for (byte data : newData) {
                            // Each payload byte becomes two lowercase hex digits and a space, e.g.
                            // -15 gives "f1 ".
                            str = str + String.format("%02x ", data);
                        }
                        dataMap.put(dataIndex, str);
                    } else {
                        break;
                    }
                }
                if (!dataMap.containsKey(255)) {
                    return;
                }
                String zebraPair = dataMap.get(255);
                // The byte pair is checked as text, in either order, anywhere within the type-255
                // payload.
                if (!zebraPair.contains("f1 01") && !zebraPair.contains("01 f1")) {
                    return;
                }
                BluetoothDevice scannedDevice = result.getDevice();
                BluetoothManager btManager = manager.bluetoothManager;
                // The raw bytes must also match one of two fixed layouts that differ by a 3-byte
                // shift: the pair 3, 25 at indexes 3-4 or at 0-1. The same shift separates the
                // checks at 9-10 versus 6-7, the address at 16-11 versus 13-8 and the flag byte at
                // 17 versus 14; length > 16 makes index 16 readable.
                if (scanData.length <= 16 || !((scanData[3] & 255) == 3 && (scanData[4] & 255) == 25
                        || (scanData[0] & 255) == 3 && (scanData[1] & 255) == 25)) {
                    return;
                }
                Log.i("BluetoothLEManager", "ScanCallback: onScanResult found a matching record");

                // 241, 1 is the same pair as the text "f1 01", here required at a fixed position.
                if (!((scanData[9] & 255) == 241 && (scanData[10] & 255) == 1)
                        && !((scanData[6] & 255) == 241 && (scanData[7] & 255) == 1)) {
                    return;
                }

                Log.i("BluetoothLEManager", "ScanCallback: onScanResult it is a Zebra device ** Use Debug Build ***");
                StringBuilder scannedDeviceMacAddressBuilder = new StringBuilder();

                // If both markers are present, the indexes 3-4 layout wins here and at the flag
                // check below.
                if ((scanData[3] & 255) == 3 && (scanData[4] & 255) == 25) {
                    if (scanData.length > 16) {
                        // Bytes are read in reverse order; e.g. indexes 11 to 16 holding 01 02 03
                        // 04 05 06 give "06:05:04:03:02:01", and then the trailing colon is
                        // dropped.
                        for (int i2 = 16; i2 > 10; i2--) {
                            scannedDeviceMacAddressBuilder.append(String.format("%02x", scanData[i2]));
                            scannedDeviceMacAddressBuilder.append(":");
                        }
                        if (scannedDeviceMacAddressBuilder.length() > 1) {
                            scannedDeviceMacAddressBuilder.deleteCharAt(scannedDeviceMacAddressBuilder.length() - 1);
                        }
                    }
                } else if ((scanData[0] & 255) == 3 && (scanData[1] & 255) == 25) {
                    if (scanData.length > 13) {
                        for (int i3 = 13; i3 > 7; i3--) {
                            scannedDeviceMacAddressBuilder.append(String.format("%02x", scanData[i3]));
                            scannedDeviceMacAddressBuilder.append(":");
                        }
                        if (scannedDeviceMacAddressBuilder.length() > 1) {
                            scannedDeviceMacAddressBuilder.deleteCharAt(scannedDeviceMacAddressBuilder.length() - 1);
                        }
                    }
                }
                // Uppercasing and stripping colons turns that into "060504030201", the form
                // compared with ownMacAddress.
                String scannedDeviceMacAddress = scannedDeviceMacAddressBuilder.toString().toUpperCase().replace(":", "");
                Log.i("BluetoothLEManager", "ScanCallback: onScanResult My MAC = " + manager.ownMacAddress + " advertised MAC= " + scannedDeviceMacAddress);
                String message;
                // A match with the manager's own address connects without the flag-byte and
                // paired-scanner checks used in the else branch.
                if (scannedDeviceMacAddress.equalsIgnoreCase(manager.ownMacAddress)) {
                    // Any existing GATT connection blocks a new request; only the first connected
                    // device's name is logged.
                    if (btManager.getConnectedDevices(BluetoothProfile.GATT).size() > 0) {
                        BluetoothDevice connectedDevice = btManager.getConnectedDevices(BluetoothProfile.GATT).get(0);
                        message = "ScanCallback: onScanResult  Device already connected " + connectedDevice.getName();
                    } else if (BleDeviceManager.connectingDevice == null) {
                        Intent intent = new Intent();
                        intent.putExtra("connected_or_disconnected_device", scannedDevice);
                        Handler handler = manager.handler;
                        handler.sendMessage(handler.obtainMessage(0, intent));

                        BleDeviceManager.connectingDevice = scannedDevice;
                        return;
                    } else if (!BleDeviceManager.connectingDevice.getAddress().equals(scannedDevice.getAddress())) {
                        Intent intent = new Intent();
                        intent.putExtra("connected_or_disconnected_device", scannedDevice);
                        Handler handler = manager.handler;
                        handler.sendMessage(handler.obtainMessage(0, intent));

                        BleDeviceManager.connectingDevice = scannedDevice;
                        return;
                    } else {
                        StringBuilder scannedDeviceAddressInConnectingStateStringBuilder = new StringBuilder();
                        scannedDeviceAddressInConnectingStateStringBuilder.append("ScanCallback: onScanResult  Device; Address = ");
                        scannedDeviceAddressInConnectingStateStringBuilder.append(scannedDevice.getAddress());
                        scannedDeviceAddressInConnectingStateStringBuilder.append(" is in connecting state.");
                        message = scannedDeviceAddressInConnectingStateStringBuilder.toString();
                    }
                } else {
                    boolean matchesFlag;
                    if ((scanData[3] & 255) == 3 && (scanData[4] & 255) == 25) {
                        // length > 17 is needed because the earlier guard only ensured that index
                        // 16 exists; a 17-byte array yields false.
                        matchesFlag = scanData.length > 17 && (scanData[17] & 255) == 128;
                    } else {
                        // The marker at 0-1 is rechecked because the earlier guard let either
                        // layout through.
                        matchesFlag = (scanData[0] & 255) == 3 && (scanData[1] & 255) == 25
                                && scanData.length > 14 && (scanData[14] & 255) == 32;
                    }
                    com.zebra.scannercontrol.a scannerInfo;
                    // A connection needs the flag byte, a non-null pairedScanner, and the address
                    // of its O field equal to the scanned address ignoring case; otherwise the
                    // device is only offered for manual connection.
                    if (!matchesFlag || (scannerInfo = BleDeviceManager.pairedScanner) == null
                            || !scannerInfo.O.getAddress().equalsIgnoreCase(scannedDevice.getAddress())) {
                        Log.i("BluetoothLEManager", "ScanCallback: onScanResult MAC address NOT found. Making it available for manual connection");
                        // makeAvailable runs only once per device; later results just log that it
                        // is already available.
                        if (!BleDeviceManager.availableDevices.isAvailable(scannedDevice)) {
                            Log.i("BluetoothLEManager", "ScanCallback: onScanResult Device is not available. Making it available.");
                            BleDeviceManager.availableDevices.makeAvailable(scannedDevice);
                            return;
                        }
                        message = "ScanCallback: onScanResult Device is already available";
                    } else {
                        // The same three-way connect decision as for the own-address match.
                        if (btManager.getConnectedDevices(BluetoothProfile.GATT).size() > 0) {
                            BluetoothDevice connectedDevice2 = btManager.getConnectedDevices(BluetoothProfile.GATT).get(0);
                            message = "ScanCallback: onScanResult  Device already connected " + connectedDevice2.getName();
                        } else if (BleDeviceManager.connectingDevice == null) {
                            Intent intent = new Intent();
                            intent.putExtra("connected_or_disconnected_device", scannedDevice);
                            Handler handler2 = manager.handler;
                            handler2.sendMessage(handler2.obtainMessage(0, intent));

                            BleDeviceManager.connectingDevice = scannedDevice;
                            return;
                        } else if (!BleDeviceManager.connectingDevice.getAddress().equals(scannedDevice.getAddress())) {
                            Intent intent = new Intent();
                            intent.putExtra("connected_or_disconnected_device", scannedDevice);
                            Handler handler3 = manager.handler;
                            handler3.sendMessage(handler3.obtainMessage(0, intent));

                            BleDeviceManager.connectingDevice = scannedDevice;
                            return;
                        } else {
                            StringBuilder scannedDeviceAddressInConnectingStateStringBuilder2 = new StringBuilder();
                            scannedDeviceAddressInConnectingStateStringBuilder2.append("ScanCallback: onScanResult  Device; Address = ");
                            scannedDeviceAddressInConnectingStateStringBuilder2.append(scannedDevice.getAddress());
                            scannedDeviceAddressInConnectingStateStringBuilder2.append(" is in connecting state.");
                            message = scannedDeviceAddressInConnectingStateStringBuilder2.toString();
                        }
                    }
                }
                Log.i("BluetoothLEManager", message);
            }
        }
    }
}

/*
 * Routes Android Handler messages to one of several unrelated receivers, chosen by the mode fixed
 * at construction: dialog button and dismiss actions, command and polling steps on a
 * com.zebra.scannercontrol.a instance, a LocalBroadcastManager, media-browser client requests,
 * Bluetooth classic transport events and Bluetooth LE GATT events. Messages run on the looper
 * given to the constructor, or on the constructing thread's looper for the constructors that pass
 * none. Each branch casts target without checking, so target must already hold the type its mode
 * expects. In media-browser mode, sendMessageAtTime stamps the binder caller's uid and pid into
 * each message before queueing it, and handleMessage later reads them to check the claimed package
 * before handing the request to a task.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.BundleCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media.MediaBrowserServiceCompat;

import com.zebra.scannercontrol.SDKHandler;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

public final class DispatchHandler extends Handler {

    // Selects how messages are interpreted and what kind of object target holds.
    public final int mode;
    /**
     * Holds a WeakReference to a dialog in mode 0, the com.zebra.scannercontrol.a instance in mode
     * 1, a LocalBroadcastManager in mode 2, a CallbackHolder in mode 3, a BluetoothTransport in
     * mode 4 and a BluetoothLeManager in any other mode; a wrong type throws ClassCastException on
     * the first message.
     */
    public Object target;

    /**
     * Uses the no-argument Handler constructor, so it binds to the calling thread's Looper; the
     * service is wrapped in a CallbackHolder whose target handleMessage later casts back to
     * MediaBrowserServiceCompat.
     */
    public DispatchHandler(MediaBrowserServiceCompat service) {
        this.mode = 3;
        this.target = new CallbackHolder(service, 1);
    }


    /**
     * On this handler's looper thread the runnable runs at once, ahead of any messages already
     * queued; from any other thread it is posted and runs after them, so callers cannot assume it
     * has finished when this returns.
     */
    public void runOnHandlerThread(Runnable runnable) {
        if (Thread.currentThread() == getLooper().getThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    /**
     * Also binds to the calling thread's Looper; no case in handleMessage matches mode 5, so every
     * message falls to the default branch that handles the Bluetooth LE events.
     */
    public DispatchHandler(BluetoothLeManager leConnection) {
        this.mode = 5;
        this.target = leConnection;
    }

    /**
     * The only constructor that takes an explicit Looper; the integer fixes the branch used for
     * every message, so the owner must be the type that branch casts target to.
     */
    public DispatchHandler(Object owner, Looper looper, int i) {
        super(looper);
        this.mode = i;
        this.target = owner;
    }

    /**
     * Leaves target null, so it must be assigned before the first message arrives, otherwise any
     * branch that dereferences it throws NullPointerException.
     */
    public DispatchHandler(int pMode) {
        this.mode = pMode;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        // One counter shared by several branches: the retry count of the mode 1 polling loops, the
        // index into the uid's package list in media case 1, and the value 0 passed to
        // ReleaseCallbacksTask in media case 2.
        int i = 0;
        switch (this.mode) {
            case 0:
                int dialogAction = msg.what;
                // -3, -2 and -1 are DialogInterface's BUTTON_NEUTRAL, BUTTON_NEGATIVE and
                // BUTTON_POSITIVE codes; the listener receives the weakly held dialog, which is
                // null once it has been collected, and any code other than these and 1 is ignored.
                if (dialogAction == -3 || dialogAction == -2 || dialogAction == -1) {
                    ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) ((WeakReference) this.target).get(), msg.what);
                    return;
                } else {
                    if (dialogAction != 1) {
                        return;
                    }
                    ((DialogInterface) msg.obj).dismiss();
                    return;
                }
            case 1:
                com.zebra.scannercontrol.a scanner = (com.zebra.scannercontrol.a) this.target;
                int scannerCommand = msg.what;
                if (scannerCommand == 1) {
                    scanner.G();
                    try {
                        Thread.sleep(500L);
                        while (com.zebra.scannercontrol.a.I(scanner) != 1 && ++i <= 3) {
                            Thread.sleep(1000L);
                        }
                        return;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        while (com.zebra.scannercontrol.a.I(scanner) != 1 && ++i <= 3) {
                            try {
                                Thread.sleep(1000L);
                            } catch (InterruptedException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                    return;
                } else {
                    if (scannerCommand != 2) {
                        if (scannerCommand != 3) {
                            return;
                        }
                        // Command 3 sends a six-byte frame whose fourth byte comes from arg1;
                        // values above 255 are reduced modulo 256, so 300 becomes 44, while 0 to
                        // 255 pass unchanged.
                        int value = msg.arg1;
                        scanner.getClass();
                        // Only the first six entries are filled and sent; packet[0] is 4, so the
                        // checksum loop below sums exactly packet[0] through packet[3].
                        char[] packet = new char[257];
                        packet[0] = 4;
                        packet[1] = 't';
                        packet[2] = 0;
                        packet[3] = (char) (value > 255 ? value % 256 : value);
                        // Two-byte checksum: negated sum of the packet bytes.
                        int sum = 0;
                        for (int j = 0; j < packet[0]; j++) {
                            sum += packet[j];
                        }
                        // Example: if the four bytes sum to 200, checksum is -200, whose low 16
                        // bits are 0xFF38, giving packet[4] = 255 and packet[5] = 56; 0xFF38 plus
                        // 200 is 0 modulo 65536.
                        int checksum = -sum;
                        packet[4] = (char) ((checksum >> 8) & 255);
                        packet[5] = (char) (checksum & 255);
                        try {
                            // ISO-8859-1 maps each char from 0 to 255 to one byte of the same
                            // value, so the six chars become exactly six bytes; every Java
                            // platform must support this charset, and Y is set to 1 only after K
                            // returns.
                            scanner.K(String.valueOf(packet, 0, 6).getBytes("ISO-8859-1"));
                            com.zebra.scannercontrol.a.Y = 1;
                        } catch (UnsupportedEncodingException e3) {
                            e3.printStackTrace();
                        }
                        String ignored = com.zebra.scannercontrol.a.V;
                        return;
                    }
                    while (com.zebra.scannercontrol.a.I(scanner) != 1 && ++i <= 3) {
                        try {
                            Thread.sleep(2000L);
                        } catch (InterruptedException e4) {
                            e4.printStackTrace();
                        }
                    }
                    return;
                }
            case 2:
                int broadcastCommand = msg.what;
                // Only code 1 is handled here, by calling a on the manager; every other code goes
                // to Handler's default handleMessage, which does nothing.
                if (broadcastCommand == 1) {
                    ((LocalBroadcastManager) this.target).a();
                    return;
                } else {
                    super.handleMessage(msg);
                    return;
                }
            case 3:
                CallbackHolder callbackHolder = (CallbackHolder) this.target;
                // getData creates an empty Bundle when the message carried none, so the lookups
                // below then return null or 0 instead of throwing.
                Bundle data = msg.getData();
                switch (msg.what) {
                    case 1:
                        Bundle bundle = data.getBundle("data_root_hints");
                        MediaSessionCompat.ensureClassLoader(bundle);
                        String string = data.getString("data_package_name");
                        // These keys were overwritten by sendMessageAtTime with Binder's calling
                        // uid and pid when the message was queued, so they are not values the
                        // client chose.
                        int callingPid = data.getInt("data_calling_pid");
                        int callingUid = data.getInt("data_calling_uid");
                        ReplyCallbacks callbacks = new ReplyCallbacks(msg.replyTo);
                        MediaBrowserServiceCompat mediaBrowserServiceCompat = (MediaBrowserServiceCompat) callbackHolder.target;
                        // The connect request goes ahead only if the claimed package is among the
                        // package manager's packages for the stamped uid; for example, with
                        // packages [p1, p2] and claim p2, i advances to 1 and matches. A null
                        // package or no match reaches the IllegalArgumentException, which
                        // propagates out of handleMessage on this looper's thread.
                        if (string != null) {
                            String[] packagesForUid = mediaBrowserServiceCompat.getPackageManager().getPackagesForUid(callingUid);
                            int length = packagesForUid.length;
                            while (true) {
                                if (i >= length) {
                                    break;
                                } else if (packagesForUid[i].equals(string)) {
                                    mediaBrowserServiceCompat.i.runOnHandlerThread(new androidx.media.o(callbackHolder, callbacks, string, callingPid, callingUid, bundle));
                                    return;
                                } else {
                                    i++;
                                }
                            }
                        }
                        StringBuilder sb = new StringBuilder("Package/uid mismatch: uid=");
                        sb.append(callingUid);
                        sb.append(" package=");
                        sb.append(string);
                        throw new IllegalArgumentException(sb.toString());
                    case 2:
                        // Passes the shared counter, still 0 on this path, as the last argument;
                        // case 7 builds the same task with 1.
                        ReplyCallbacks callbacks2 = new ReplyCallbacks(msg.replyTo);
                        ((MediaBrowserServiceCompat) callbackHolder.target).i.runOnHandlerThread(new ReleaseCallbacksTask(callbackHolder, callbacks2, i));
                        return;
                    case 3:
                        Bundle bundle2 = data.getBundle("data_options");
                        MediaSessionCompat.ensureClassLoader(bundle2);
                        String string2 = data.getString("data_media_item_id");
                        // BundleCompat.getBinder reads the IBinder stored under the token key and
                        // yields null when the key is absent.
                        IBinder binder = BundleCompat.getBinder(data, "data_callback_token");
                        ReplyCallbacks callbacks3 = new ReplyCallbacks(msg.replyTo);
                        ((MediaBrowserServiceCompat) callbackHolder.target).i.runOnHandlerThread(new AddSubscriptionTask(callbackHolder, callbacks3, string2, binder, bundle2));
                        return;
                    case 4:
                        String string3 = data.getString("data_media_item_id");
                        IBinder binder2 = BundleCompat.getBinder(data, "data_callback_token");
                        ReplyCallbacks callbacks4 = new ReplyCallbacks(msg.replyTo);
                        ((MediaBrowserServiceCompat) callbackHolder.target).i.runOnHandlerThread(new BrowserRequestTask(1, callbackHolder, callbacks4, string3, binder2));
                        return;
                    case 5:
                        String string4 = data.getString("data_media_item_id");
                        ResultReceiver resultReceiver = (ResultReceiver) data.getParcelable("data_result_receiver");
                        ReplyCallbacks callbacks5 = new ReplyCallbacks(msg.replyTo);
                        callbackHolder.getClass();
                        // A request without an item id or a ResultReceiver is dropped without any
                        // reply to the client.
                        if (TextUtils.isEmpty(string4) || resultReceiver == null) {
                            return;
                        }
                        ((MediaBrowserServiceCompat) callbackHolder.target).i.runOnHandlerThread(new BrowserRequestTask(2, callbackHolder, callbacks5, string4, resultReceiver));
                        return;
                    case 6:
                        Bundle bundle3 = data.getBundle("data_root_hints");
                        MediaSessionCompat.ensureClassLoader(bundle3);
                        ReplyCallbacks callbacks6 = new ReplyCallbacks(msg.replyTo);
                        String string5 = data.getString("data_package_name");
                        int callingPid2 = data.getInt("data_calling_pid");
                        int callingUid2 = data.getInt("data_calling_uid");
                        ((MediaBrowserServiceCompat) callbackHolder.target).i.runOnHandlerThread(new RegisterCallbacksTask(callbackHolder, callbacks6, string5, callingPid2, callingUid2, bundle3));
                        return;
                    case 7:
                        ReplyCallbacks callbacks7 = new ReplyCallbacks(msg.replyTo);
                        ((MediaBrowserServiceCompat) callbackHolder.target).i.runOnHandlerThread(new ReleaseCallbacksTask(callbackHolder, callbacks7, 1));
                        return;
                    case 8:
                        Bundle bundle4 = data.getBundle("data_search_extras");
                        MediaSessionCompat.ensureClassLoader(bundle4);
                        String string6 = data.getString("data_search_query");
                        ResultReceiver resultReceiver2 = (ResultReceiver) data.getParcelable("data_result_receiver");
                        ReplyCallbacks callbacks8 = new ReplyCallbacks(msg.replyTo);
                        callbackHolder.getClass();
                        // A search without query text or a ResultReceiver is dropped silently,
                        // like case 5.
                        if (TextUtils.isEmpty(string6) || resultReceiver2 == null) {
                            return;
                        }
                        ((MediaBrowserServiceCompat) callbackHolder.target).i.runOnHandlerThread(new ResultRequestTask(callbackHolder, callbacks8, string6, bundle4, resultReceiver2, 0));
                        return;
                    case 9:
                        Bundle bundle5 = data.getBundle("data_custom_action_extras");
                        MediaSessionCompat.ensureClassLoader(bundle5);
                        String string7 = data.getString("data_custom_action");
                        ResultReceiver resultReceiver3 = (ResultReceiver) data.getParcelable("data_result_receiver");
                        ReplyCallbacks callbacks9 = new ReplyCallbacks(msg.replyTo);
                        callbackHolder.getClass();
                        // A custom action without a name or a ResultReceiver is dropped silently
                        // as well.
                        if (TextUtils.isEmpty(string7) || resultReceiver3 == null) {
                            return;
                        }
                        ((MediaBrowserServiceCompat) callbackHolder.target).i.runOnHandlerThread(new ResultRequestTask(callbackHolder, callbacks9, string7, bundle5, resultReceiver3, 1));
                        return;
                    default:
                        // Unknown codes are only logged, with arg1 reported as the client version.
                        Log.w("MBServiceCompat", "Unhandled message: " + msg + "\n  Service version: 2\n  Client version: " + msg.arg1);
                        return;
                }
            case 4:
                // Codes 11, 12, 14, 15 and 16 are handled; 12 and 15 set connected and then wake
                // one thread waiting on connectionLock, and any other code is ignored.
                BluetoothTransport transport = (BluetoothTransport) this.target;
                int transportEvent = msg.what;
                if (transportEvent != 11) {
                    if (transportEvent == 12) {
                        // deviceName and connected are written before notify, so the woken thread
                        // reads the new values once it reacquires connectionLock.
                        transport.deviceName = msg.getData().getString("device_name");
                        transport.connected = Boolean.TRUE;
                        com.zebra.rfid.api3.m.a("connected", transport.deviceName);
                        BluetoothTransport.logger.log(Level.INFO, "TransportBT: Connected to " + transport.deviceName);
                        synchronized (transport.connectionLock) {
                            transport.connectionLock.notify();
                            return;
                        }
                    }
                    if (transportEvent == 14 || transportEvent == 16) {
                        BluetoothDevice bluetoothDevice = (BluetoothDevice) msg.getData().getParcelable("com.rfid.data.bluetooth.device");
                        // A disconnect event may lack the device extra, in which case the name
                        // stored at connect time is reported instead.
                        if (bluetoothDevice != null) {
                            com.zebra.rfid.api3.m.a("disconnected", bluetoothDevice.getName());
                        } else {
                            com.zebra.rfid.api3.m.a("disconnected", transport.deviceName);
                        }
                        BluetoothTransport.logger.log(Level.INFO, "TransportBT: Disconnected from " + transport.deviceName);
                        return;
                    }
                    if (transportEvent != 15) {
                        return;
                    }
                    BluetoothDevice bluetoothDevice2 = (BluetoothDevice) msg.getData().getParcelable("com.rfid.data.bluetooth.device");
                    com.zebra.rfid.api3.m.a("connection.failed", bluetoothDevice2.getName());
                    // Setting connected to FALSE before notifying lets the waiting thread tell a
                    // failed attempt from a successful one.
                    transport.connected = Boolean.FALSE;
                    synchronized (transport.connectionLock) {
                        transport.connectionLock.notify();
                    }
                    BluetoothTransport.logger.log(Level.INFO, "TransportBT: ACTION_READER_CONN_FAILED, " + bluetoothDevice2.getName());
                    return;
                }
                BluetoothTransport.logger.log(Level.INFO, "TransportBT: MESSAGE_STATE_CHANGE: " + msg.arg1);
                // Among state changes only arg1 4 adds a second log line; no state is changed
                // here.
                if (msg.arg1 != 4) {
                    return;
                }
                BluetoothTransport.logger.log(Level.INFO, "TransportBT: STATE_DISCONNECTED " + transport.deviceName);
                return;
            default:
                // Reached for mode 5 and for any mode outside 0 to 4; msg.obj must be the Intent
                // holding the event extras, and what selects the event: 0 found, 1 connected, 2
                // disconnected, 3 services discovered, 4 characteristic changed, 5 characteristic
                // written, 6 descriptor written.
                BluetoothLeManager leManager = (BluetoothLeManager) this.target;
                Intent intent = (Intent) msg.obj;
                int leEvent = msg.what;
                // Set only by events 4 and 5 when their UUID matches; both then skip past the if
                // chain to the shared tail at the end of the method.
                com.zebra.scannercontrol.a connectedScanner;
                if (leEvent == 0) {
                    Log.i("BluetoothLEManager", "LEEventHandler GATT_DEV_FOUND received");
                    BluetoothDevice bluetoothDevice3 = (BluetoothDevice) intent.getParcelableExtra("connected_or_disconnected_device");
                    if (bluetoothDevice3 == null) {
                        return;
                    }
                    leManager.onDeviceFound(bluetoothDevice3);
                    return;
                }
                if (leEvent == 1) {
                    Log.i("BluetoothLEManager", "LEEventHandler GATT_CONNECTED received");
                    // pendingConnection is static, so clearing it affects every BluetoothLeManager
                    // instance.
                    BluetoothLeManager.pendingConnection = null;
                    BluetoothDevice bluetoothDevice4 = (BluetoothDevice) intent.getParcelableExtra("connected_or_disconnected_device");
                    // scanner is assigned from sdkHandler.s only on a connect event while none is
                    // set and gatt exists, and service discovery starts only then; a repeat
                    // connect is ignored until the disconnect event clears scanner.
                    if (leManager.scanner == null && leManager.gatt != null) {
                        leManager.scanner = BluetoothLeManager.sdkHandler.s(bluetoothDevice4);
                        leManager.gatt.discoverServices();
                        return;
                    }
                    return;
                }
                if (leEvent != 2) {
                    if (leEvent == 3) {
                        Log.i("BluetoothLEManager", "LEEventHandler GATT_SERVICES_DISCOVERED received");
                        leManager.getClass();
                        Log.i("BluetoothLEManager", "enumerateServicesAndCharacteristics: Started");
                        // Every service is checked, but only the one whose lowercased UUID string
                        // equals the fixed value is enumerated; each of its characteristics is
                        // compared against six fixed UUIDs, stored in the matching leManager field
                        // and has local notifications enabled.
                        List<BluetoothGattService> services = leManager.gatt.getServices();
                        for (BluetoothGattService bluetoothGattService : services) {
                            if (bluetoothGattService.getUuid().toString().toLowerCase().equals("a2f0037b-4e26-4981-8a2d-eda9e1689868")) {
                                Log.i("BluetoothLEManager", "enumerateServicesAndCharacteristics: LE_SERIAL_SERVICE found. Enumerating Characteristics");
                                for (BluetoothGattCharacteristic bluetoothGattCharacteristic : bluetoothGattService.getCharacteristics()) {
                                    if (bluetoothGattCharacteristic.getUuid().toString().toLowerCase().equals("21f9e2b9-e59c-4e49-84e9-8cf2be479d0b")) {
                                        Log.i("BluetoothLEManager", "enumerateServicesAndCharacteristics: UUID_CONNECTION_REQUEST found.");
                                        leManager.connectionRequest = bluetoothGattCharacteristic;
                                        leManager.gatt.setCharacteristicNotification(leManager.connectionRequest, true);
                                    }
                                    if (bluetoothGattCharacteristic.getUuid().toString().toLowerCase().equals("256a0615-c232-4eec-8187-9afb38226a5a")) {
                                        Log.i("BluetoothLEManager", "enumerateServicesAndCharacteristics: UUID_CONNECTION_RESPONSE found.");
                                        leManager.connectionResponse = bluetoothGattCharacteristic;
                                        leManager.gatt.setCharacteristicNotification(leManager.connectionResponse, true);
                                        // For three characteristics every descriptor is set to
                                        // ENABLE_NOTIFICATION_VALUE and written, and the field
                                        // keeps only the last one. Android runs one GATT operation
                                        // per connection at a time and writeDescriptor returns
                                        // false while another is pending, so each write is
                                        // followed by a one-second pause on this looper thread.
                                        for (BluetoothGattDescriptor bluetoothGattDescriptor : leManager.connectionResponse.getDescriptors()) {
                                            Log.i("BluetoothLEManager", "enumerateServicesAndCharacteristics: btGDConnectionResponse initiated.");
                                            leManager.connectionResponseDescriptor = bluetoothGattDescriptor;
                                            leManager.connectionResponseDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                            boolean writeDescriptor = leManager.gatt.writeDescriptor(leManager.connectionResponseDescriptor);
                                            Log.i("BluetoothLEManager", "enumerateServicesAndCharacteristics writeDescriptors:** Use Debug Build *** UUID = " + leManager.connectionResponseDescriptor.getUuid() + " returns " + writeDescriptor);
                                            try {
                                                Thread.sleep(1000L);
                                            } catch (InterruptedException e5) {
                                                e5.printStackTrace();
                                            }
                                        }
                                    }
                                    if (bluetoothGattCharacteristic.getUuid().toString().toLowerCase().equals("89ae8d0b-8905-45a7-a4b2-d61b94cb20de")) {
                                        Log.i("BluetoothLEManager", "enumerateServicesAndCharacteristics: UUID_CREDIT_OUTPUT found.");
                                        leManager.creditOutput = bluetoothGattCharacteristic;
                                        leManager.gatt.setCharacteristicNotification(leManager.creditOutput, true);
                                    }
                                    if (bluetoothGattCharacteristic.getUuid().toString().toLowerCase().equals("f3ae6f04-8407-44b6-85a3-59c6feb21924")) {
                                        Log.i("BluetoothLEManager", "enumerateServicesAndCharacteristics: UUID_CREDIT_INPUT found.");
                                        leManager.creditInput = bluetoothGattCharacteristic;
                                        leManager.gatt.setCharacteristicNotification(leManager.creditInput, true);
                                        for (BluetoothGattDescriptor bluetoothGattDescriptor2 : leManager.creditInput.getDescriptors()) {
                                            Log.i("BluetoothLEManager", "enumerateServicesAndCharacteristics: btGDCreditInput initiated.");
                                            leManager.creditInputDescriptor = bluetoothGattDescriptor2;
                                            leManager.creditInputDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                            boolean writeDescriptor2 = leManager.gatt.writeDescriptor(leManager.creditInputDescriptor);
                                            Log.i("BluetoothLEManager", "enumerateServicesAndCharacteristics writeDescriptors:** Use Debug Build *** UUID = " + leManager.creditInputDescriptor.getUuid() + " returns " + writeDescriptor2);
                                            try {
                                                Thread.sleep(1000L);
                                            } catch (InterruptedException e6) {
                                                e6.printStackTrace();
                                            }
                                        }
                                    }
                                    if (bluetoothGattCharacteristic.getUuid().toString().toLowerCase().equals("91a765f5-ec8f-4882-a9eb-cc0e5b0915af")) {
                                        Log.i("BluetoothLEManager", "enumerateServicesAndCharacteristics: UUID_INFO_OUTPUT found.");
                                        leManager.infoOutput = bluetoothGattCharacteristic;
                                        leManager.gatt.setCharacteristicNotification(leManager.infoOutput, true);
                                    }
                                    if (bluetoothGattCharacteristic.getUuid().toString().toLowerCase().equals("4b0e1f59-c0f4-4eee-91ad-da9a1532ea00")) {
                                        Log.i("BluetoothLEManager", "enumerateServicesAndCharacteristics: UUID_INFO_INPUT found.");
                                        leManager.infoInput = bluetoothGattCharacteristic;
                                        leManager.gatt.setCharacteristicNotification(leManager.infoInput, true);
                                        for (BluetoothGattDescriptor bluetoothGattDescriptor3 : leManager.infoInput.getDescriptors()) {
                                            Log.i("BluetoothLEManager", "enumerateServicesAndCharacteristics: btGDInfoInput initiated.");
                                            leManager.infoInputDescriptor = bluetoothGattDescriptor3;
                                            leManager.infoInputDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                            boolean writeDescriptor3 = leManager.gatt.writeDescriptor(leManager.infoInputDescriptor);
                                            Log.i("BluetoothLEManager", "enumerateServicesAndCharacteristics writeDescriptors:** Use Debug Build *** UUID = " + leManager.infoInputDescriptor.getUuid() + " returns " + writeDescriptor3);
                                            try {
                                                Thread.sleep(1000L);
                                            } catch (InterruptedException e7) {
                                                e7.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The worker thread starts after enumeration whether or not the service or
                        // any characteristic was found.
                        new WorkerThread(this, 1).start();
                        return;
                    }
                    if (leEvent == 4) {
                        Log.i("BluetoothLEManager", "LEEventHandler GATT_CHARACTERISTICS_CHANGED received");
                        String stringExtra = intent.getStringExtra("characteristics_uuid");
                        Log.i("BluetoothLEManager", "GATT_CHARACTERISTICS_CHANGED: UUID = " + stringExtra);
                        // Only a change on the connection-response characteristic continues;
                        // scanner's J is set to infoOutput before the shared tail.
                        if ("256a0615-c232-4eec-8187-9afb38226a5a".equalsIgnoreCase(stringExtra)) {
                            Log.i("BluetoothLEManager", "GATT_CHARACTERISTICS_CHANGED UUID_CONNECTION_RESPONSE received");
                            connectedScanner = leManager.scanner;
                            connectedScanner.J = leManager.infoOutput;
                        } else {
                            return;
                        }
                    } else if (leEvent != 5) {
                        if (leEvent != 6) {
                            return;
                        }
                        Log.i("BluetoothLEManager", "LEEventHandler GATT_DESCRIPTOR_WRITE received");
                        return;
                    } else {
                        Log.i("BluetoothLEManager", "LEEventHandler GATT_CHARACTERISTICS_WRITE received");
                        String stringExtra2 = intent.getStringExtra("characteristics_uuid");
                        // A write completion on the connection-request characteristic reaches the
                        // shared tail only when a scanner exists; other UUIDs and event 6 end with
                        // just a log line.
                        if ("21f9e2b9-e59c-4e49-84e9-8cf2be479d0b".equalsIgnoreCase(stringExtra2)) {
                            connectedScanner = leManager.scanner;
                            if (connectedScanner == null) {
                                return;
                            } else {
                                connectedScanner.J = leManager.infoOutput;
                            }
                        } else {
                            return;
                        }
                    }
                } else {
                    Log.i("BluetoothLEManager", "LEEventHandler GATT_DISCONNECTED received");
                    BluetoothLeManager.pendingConnection = null;
                    SDKHandler sdkHandler = BluetoothLeManager.sdkHandler;
                    // The scanner removed below comes from sdkHandler's m, while the gatt closed
                    // and the scanner cleared at the end belong to this handler's target.
                    BluetoothLeManager sdkLeManager = sdkHandler.m;
                    com.zebra.scannercontrol.a disconnectedScanner = sdkLeManager.scanner;
                    if (disconnectedScanner != null) {
                        Log.i(SDKHandler.A, "removeBTScanner started for " + disconnectedScanner.getScannerName());
                        HashSet hashSet = sdkHandler.e;
                        Iterator it = hashSet.iterator();
                        // Entries are matched by scanner name. The first match is marked inactive
                        // and told its session ended if it was active, reported as disappeared,
                        // and moved from e to g. The loop breaks right after the removal, because
                        // advancing an iterator over a HashSet changed outside it would throw
                        // ConcurrentModificationException.
                        while (it.hasNext()) {
                            com.zebra.scannercontrol.i scannerInfo = (com.zebra.scannercontrol.i) it.next();
                            if (scannerInfo.getScannerName().equals(disconnectedScanner.getScannerName())) {
                                Log.i(SDKHandler.A, "removeBTScanner found the device and remove it");
                                if (scannerInfo.isActive()) {
                                    scannerInfo.i_2 = false;
                                    scannerInfo.communicationSessionTerminated();
                                }
                                scannerInfo.scannerDisAppeared();
                                // reconnectScanner is static; it keeps the disconnected scanner
                                // only when the entry has automatic session reestablishment on,
                                // and is cleared otherwise.
                                if (scannerInfo.isAutoCommunicationSessionReestablishment()) {
                                    Log.i(SDKHandler.A, "removeBTScanner device has automatic communication session establishment on");
                                    sdkLeManager.getClass();
                                    BluetoothLeManager.reconnectScanner = disconnectedScanner;
                                } else {
                                    sdkLeManager.getClass();
                                    BluetoothLeManager.reconnectScanner = null;
                                }
                                sdkHandler.g.add(scannerInfo);
                                hashSet.remove(scannerInfo);
                                Iterator it2 = hashSet.iterator();
                                while (it2.hasNext()) {
                                    com.zebra.scannercontrol.i availableScanner = (com.zebra.scannercontrol.i) it2.next();
                                    Log.i(SDKHandler.A, "removeBTScanner Available Scanners: ID = " + availableScanner.getScannerID() + " Name " + availableScanner.getScannerName() + " isActive" + availableScanner.isActive());
                                }
                                break;
                            }
                        }
                    }
                    // Closing gatt and clearing scanner allows the next connect event to assign a
                    // new scanner and start discovery again.
                    BluetoothGatt bluetoothGatt = leManager.gatt;
                    if (bluetoothGatt != null) {
                        bluetoothGatt.close();
                    }
                    leManager.scanner = null;
                    return;
                }
                // Shared tail for events 4 and 5: stores this manager's gatt and creditOutput into
                // the scanner's L and K fields, then passes the scanner to sdkHandler.v; this runs
                // on every matching event, so repeated notifications repeat the hand-off.
                connectedScanner.L = leManager.gatt;
                connectedScanner.K = leManager.creditOutput;
                BluetoothLeManager.sdkHandler.v(connectedScanner);
        }
    }

    @Override // android.os.Handler
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        // Handler routes sendMessage, sendMessageDelayed and sendEmptyMessage through
        // sendMessageAtTime, so overriding it covers every message sent those ways; other modes
        // queue the message unchanged.
        if (this.mode != 3) {
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
        // Stamp the caller's identity so the handler can verify the requesting package.
        Bundle data = msg.getData();
        // With the class loader set, parcelables already in the Bundle can be unparcelled when the
        // data is read later, and the putInt calls overwrite any client-supplied values under the
        // same keys. Binder.getCallingUid and getCallingPid report the remote caller only while a
        // binder transaction is being handled on the sending thread; from a local thread they
        // return this process's own ids.
        data.setClassLoader(MediaBrowserCompat.class.getClassLoader());
        data.putInt("data_calling_uid", Binder.getCallingUid());
        data.putInt("data_calling_pid", Binder.getCallingPid());
        return super.sendMessageAtTime(msg, uptimeMillis);
    }
}

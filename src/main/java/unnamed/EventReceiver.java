/*
 * Dispatches Android broadcasts to one of several device-handling objects, chosen by the integer
 * kind given to the constructor together with the target object. Kind 0 and the default branch
 * pass hardware trigger button intents to a ReceiverTask. Kind 1 refreshes a DeviceRefresher. Kind
 * 2 records a USB device when permission comes back. Kind 3 forwards reader and Bluetooth bonding
 * events to Readers. Kind 4 keeps an SDKHandler's scanner set in step with Bluetooth and USB
 * events, and kind 5 fires an IntentSender. Each branch casts the target to its own type, so a
 * mismatched kind and target throws ClassCastException as soon as a broadcast reaches that cast.
 */
package unnamed;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.hardware.usb.UsbDevice;
import android.util.Log;

import com.example.brotherdll.BrotherUSBActivity;
import com.zebra.rfid.api3.Constants;
import com.zebra.rfid.api3.ENUM_TRANSPORT;
import com.zebra.rfid.api3.ReaderDevice;
import com.zebra.rfid.api3.Readers;
import com.zebra.scannercontrol.DCSSDKDefs;
import com.zebra.scannercontrol.DCSScannerInfo;
import com.zebra.scannercontrol.SDKHandler;
import com.zebra.scannercontrol.USBCDCScanner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;

public final class EventReceiver extends BroadcastReceiver {

	/**
	 * Selects the branch of onReceive that runs; any value other than 0 to 5 falls to the default
	 * branch, which treats the target as the RFID system service.
	 */
	public final int kind;

	/**
	 * Object the chosen branch acts on; it must have the type that branch casts it to, or handling
	 * fails with a ClassCastException.
	 */
	public final Object target;

	public EventReceiver(final Object target, final int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		switch (this.kind) {
		case 0: {
			// Hardware trigger buttons are handed to the RFID service
			final String action = intent.getAction();
			int trigger = -1;
			// The hash code is checked first and equals then confirms the match, so a different
			// string with a colliding hash still leaves trigger at -1.
			final int hashCode = action.hashCode();
			if (hashCode != 1146161560) {
				if (hashCode == 1146161746 && action.equals("com.symbol.button.R1")) {
					trigger = 0;
				}
			} else if (action.equals("com.symbol.button.L1")) {
				trigger = 1;
			}
			// trigger ends as 0 for R1, 1 for L1 and -1 for anything else, so only the two button
			// actions can reach the service.
			if (trigger != 0 && trigger != 1) {
				com.zebra.rfid.api3.c.j.log(Level.INFO, "API3Service: default broadcast: ".concat(action));
			} else {
				com.zebra.rfid.api3.c.j.log(Level.INFO, "API3Service: broadcast: TRIGGERS".concat(action));
				final com.zebra.rfid.api3.c service = (com.zebra.rfid.api3.c) this.target;
				// The task starts only when the service's c field is non-null and its f flag is
				// true; otherwise the button press is logged and dropped.
				if (service.c != null && service.f) {
					// ReceiverTask receives this receiver, the intent and 0, while the
					// system-service branch at the end passes 3 instead.
					new ReceiverTask(this, intent, 0).execute(new Void[0]);
				}
			}
			return;
		}
		case 1:
			final DeviceRefresher refresher = (DeviceRefresher) this.target;
			refresher.refresh();
			return;
		case 2:
			// Any other action leaves without touching the activity.
			if (!"com.android.example.USB_PERMISSION".equals(intent.getAction())) {
				break;
			}
			// The device field is written and then read back under this receiver's monitor.
			synchronized (this) {
				((BrotherUSBActivity) this.target).mUsbDevice = ((UsbDevice) intent
						.getParcelableExtra("device"));
				// The device is stored even when permission is denied, so mUsbDevice always holds
				// the device from the latest reply; BrotherUSBActivity.b runs only on a grant with
				// a non-null device.
				if (intent.getBooleanExtra("permission", false)) {
					final BrotherUSBActivity activity = (BrotherUSBActivity) this.target;
					if (activity.mUsbDevice != null) {
						BrotherUSBActivity.b(activity);
					}
				} else {
					Log.d(
							"ERROR",
							"permission denied for device "
									+ ((BrotherUSBActivity) this.target).p);
				}
			}

			break;
		case 3: {
			final Readers readers = (Readers) this.target;
			final String action = intent.getAction();
			// Dispatches on the action's hash code and then confirms with equals. An adapter state
			// change is recognised here but triggers nothing.
			switch (action.hashCode()) {
			case -1530327060:
				action.equals("android.bluetooth.adapter.action.STATE_CHANGED");
				break;
			case -733902135:
				// The device name string from an "available" broadcast goes to Readers.c; a
				// "disappeared" broadcast passes its name to Readers.f in the same way.
				if (action.equals("available")) {
					Readers.c(readers,
							intent.getStringExtra(
								Constants.EXTRA_DEVICE));
				}
				break;
			case -301431627:
				// An ACL connection passes the BluetoothDevice to Readers.a, the same call a
				// completed bond makes below.
				if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
					Readers.a(readers,
							(BluetoothDevice) intent.getParcelableExtra(
								BluetoothDevice.EXTRA_DEVICE));
				}
				break;
			case 1008394114:
				if (action.equals("disappeared")) {
					Readers.f(readers,
							intent.getStringExtra(
								Constants.EXTRA_DEVICE));
				}
				break;
			case 2116862345:
				if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
					final BluetoothDevice device = (BluetoothDevice) intent
							.getParcelableExtra(
								BluetoothDevice.EXTRA_DEVICE);
					// With -1 as the default, a missing bond-state extra matches neither
					// BOND_BONDED nor BOND_NONE, so the event is ignored.
					final int bondState = intent
							.getIntExtra(
								BluetoothDevice.EXTRA_BOND_STATE,
								-1);
					if (device != null) {
						if (bondState == BluetoothDevice.BOND_BONDED) {
							Readers.a(readers, device);
						} else if (bondState == BluetoothDevice.BOND_NONE
								&& (Readers.e
										== ENUM_TRANSPORT.BLUETOOTH
										|| Readers.e
												== ENUM_TRANSPORT.ALL)
								&& Readers.e(device)) {
							// A removed bond is reported only when the transport setting is
							// BLUETOOTH or ALL and Readers.e(device) returns true. Every
							// registered event handler then gets a ReaderDevice built from the
							// device's name and address.
							for (final Object element : Readers.c) {
								final Readers.RFIDReaderEventHandler eventHandler = (Readers.RFIDReaderEventHandler) element;
								Readers.LOGGER
										.log(Level.INFO,
											"RFIDReaderDisappeared "
													+ device.getName());
								eventHandler.RFIDReaderDisappeared(
									new ReaderDevice(
											device.getName(),
											device.getAddress(),
											null));
							}
						}
					}
				}
				break;
			default:
				break;
			}
			return;
		}
		case 4:
			final String action = intent.getAction();
			// A null action skips every check below.
			if (action == null) {
				break;
			}
			if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
				final SDKHandler handler = (SDKHandler) this.target;
				// Both states default to BluetoothDevice.ERROR, so a missing extra never matches
				// the bonded or removed transitions tested next.
				final int bondState = intent.getIntExtra(
						BluetoothDevice.EXTRA_BOND_STATE,
						BluetoothDevice.ERROR);
				final int previousBondState = intent
						.getIntExtra(
							BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE,
							BluetoothDevice.ERROR);
				// Only the bonding-to-bonded transition can add a scanner, and only bonded-to-none
				// can remove one; every other transition is ignored.
				if (bondState == BluetoothDevice.BOND_BONDED
						&& previousBondState == BluetoothDevice.BOND_BONDING) {
					// When flag u is set, one thread waiting on handler.t's monitor is woken and
					// no scanner is registered.
					if (handler.u) {
						synchronized (handler.t) {
							handler.t.notify();
						}
					} else {
						// Only SNAPI mode without BT_NORMAL ignores newly bonded devices
						final int btNormal = DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_BT_NORMAL.value;
						// Each mode test masks b with the mode's value and compares the result to
						// that value, so a mode counts only when all of its bits are set in b.
						if ((handler.b & btNormal) != btNormal) {
							final int snapi = DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_SNAPI.value;
							if ((handler.b & snapi) == snapi) {
								return;
							}
						}
						final BluetoothDevice device = (BluetoothDevice) intent
								.getParcelableExtra(
									BluetoothDevice.EXTRA_DEVICE);
						final String address = device.getAddress();
						// A device with no name ends the whole case without being registered.
						if (device.getName() == null) {
							break;
						}
						// The set is copied into an array of its current size, and the matching
						// runs over that copy.
						final int size = handler.e.size();
						final com.zebra.scannercontrol.i[] scanners = new com.zebra.scannercontrol.i[size];
						handler.e.toArray(scanners);
						boolean known = false;
						// A scanner counts as known when its hardware serial number equals the
						// device's Bluetooth address; the loop does not stop on a match, so known
						// can only turn true.
						for (int index = 0; index < size; index++) {
							final DCSScannerInfo info = scanners[index];
							final String serialNumber = info.getScannerHWSerialNumber();
							if (address != null && serialNumber != null
									&& info.getScannerHWSerialNumber()
											.equals(address)) {
								known = true;
							}
						}
						if (!known) {
							// A new scanner is built from handler.n, given the address and the
							// name, or "Unknown" when no name is present, and then passed to
							// handler.i with true.
							final com.zebra.scannercontrol.b scanner = new com.zebra.scannercontrol.b(
									handler.n);
							device.getName();
							if (device.getName() != null
									&& device.getName()
											.indexOf(" ") != -1) {
								device.getName()
										.substring(
											0,
											device.getName()
													.indexOf(
														" "));
							}
							if (device.getName() != null) {
								scanner.L(
									device.getAddress(),
									device.getName(), handler);
							} else {
								scanner.L(
									device.getAddress(),
									"Unknown", handler);
							}
							handler.i(scanner, true);
						}
					}
				} else if (bondState == BluetoothDevice.BOND_NONE
						&& previousBondState == BluetoothDevice.BOND_BONDED) {
					final BluetoothDevice device = (BluetoothDevice) intent
							.getParcelableExtra(
								BluetoothDevice.EXTRA_DEVICE);
					// Removal waits up to ten seconds for lock f on the scanner set; if the wait
					// times out, nothing is removed.
					final ReentrantLock removedLock = handler.h;
					final TimeUnit unit = TimeUnit.SECONDS;
					final ReentrantLock scannersLock = handler.f;
					final HashSet scanners = handler.e;
					Log.i(SDKHandler.A, "findAndRemoveBT started for " + device.getName());
					try {
						if (scannersLock.tryLock(10L, unit)) {
							for (final Object element : scanners) {
								final com.zebra.scannercontrol.i scanner = (com.zebra.scannercontrol.i) element;
								// Scanners are matched by name here, not by address as in the add
								// path, and only the first match is handled.
								if (!scanner.getScannerName().equals(device.getName())) {
									continue;
								}
								Log.i(
									SDKHandler.A,
									"findAndRemoveBT found the device and remove it");
								// An active scanner has i_2 cleared and its session terminated
								// before it is reported as disappeared.
								if (scanner.isActive()) {
									scanner.i_2 = false;
									scanner.communicationSessionTerminated();
								}
								scanner.scannerDisAppeared();
								// For a normal Bluetooth scanner with automatic reestablishment, a
								// listener thread running d with the handler and scanner ID is
								// started unless handler.o already holds a live thread.
								if (scanner.isAutoCommunicationSessionReestablishment()
										&& scanner.getConnectionType()
												== DCSSDKDefs.DCSSDK_CONN_TYPES
														.DCSSDK_CONNTYPE_BT_NORMAL) {
									Log.i(
										SDKHandler.A,
										"findAndRemoveBT device has automatic communication session establishment on");

									final Thread listener = handler.o;
									if (listener != null) {
										if (listener.isAlive()) {
											Log.i(
												SDKHandler.A,
												"findAndRemoveBT ConnectionListener is already alive. Skipping..");
										} else {
											Log.i(
												SDKHandler.A,
												"findAndRemoveBT thConnectionListner is not live. Creating ConnectionListener thread");
											// handler.i_2 is cleared before the new thread starts,
											// and handler.o is replaced by the new thread.
											handler.i_2 = false;
											final Thread th = new Thread(
													new com.zebra.scannercontrol.d(
															handler,
															scanner.getScannerID()));
											handler.o = th;
											th.start();
										}
									} else {
										Log.i(
											SDKHandler.A,
											"findAndRemoveBT thConnectionListner is null. Creating ConnectionListener thread");
										handler.i_2 = false;
										final Thread th = new Thread(
												new com.zebra.scannercontrol.d(
														handler,
														scanner.getScannerID()));
										handler.o = th;
										th.start();
									}
								}
								// The match is removed first and the remaining scanners are
								// logged. It is then added to handler.g under lock h, also waited
								// on for up to ten seconds; if that wait times out, the scanner is
								// not recorded in g.
								scanners.remove(scanner);
								final Iterator iterator = scanners.iterator();
								while (iterator.hasNext()) {
									final DCSScannerInfo info = (com.zebra.scannercontrol.i) iterator.next();
									Log.i(
										SDKHandler.A,
										"findAndRemoveBT Available Scanners: ID = "
												+ info.getScannerID() + " Name " + info.getScannerName()
												+ " isActive" + info.isActive());
								}
								if (removedLock.tryLock(10L, unit)) {
									handler.g.add(scanner);
									removedLock.unlock();
								}
								// Leaving right after remove keeps the for-each iterator from
								// advancing over the changed set, which would throw
								// ConcurrentModificationException.
								break;
							}
							scannersLock.unlock();
						}
					} catch (final InterruptedException e) {
						e.printStackTrace();
					}
				}
			} else if (action
					.equals(BluetoothDevice.ACTION_FOUND)) {
				final SDKHandler handler = (SDKHandler) this.target;
				final int btNormal = DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_BT_NORMAL.value;
				// Discovered devices are considered only when the BT_NORMAL bits are set.
				if ((handler.b & btNormal) == btNormal) {
					final BluetoothDevice device = (BluetoothDevice) intent
							.getParcelableExtra(
								BluetoothDevice.EXTRA_DEVICE);
					final BluetoothClass deviceClass = (BluetoothClass) intent
							.getParcelableExtra(
								BluetoothDevice.EXTRA_CLASS);
					if (deviceClass != null) {
						// Only the five listed major classes are accepted; any other class, or a
						// null class, is logged and ignored.
						if (deviceClass.getMajorDeviceClass() == 0 || deviceClass.getMajorDeviceClass() == 7936
								|| deviceClass.getMajorDeviceClass() == 1280 || deviceClass.getMajorDeviceClass() == 1536
								|| deviceClass.getMajorDeviceClass() == 1792) {
							final String address = device.getAddress();
							final Iterator iterator = handler.e.iterator();
							boolean known = false;
							while (iterator.hasNext()) {
								final DCSScannerInfo info = (com.zebra.scannercontrol.i) iterator.next();
								final String serialNumber = info.getScannerHWSerialNumber();
								// As in the bond path, a device whose address equals a known
								// scanner's hardware serial number is skipped.
								if (address != null && serialNumber != null && info.getScannerHWSerialNumber().equals(address)) {
									known = true;
								}
							}
							if (known) {
								return;
							}
							// Each new, unmatched device is recorded in handler.q before its
							// scanner object is built, named and passed to handler.i with true.
							handler.q.add(device);
							final com.zebra.scannercontrol.b scanner = new com.zebra.scannercontrol.b(
									handler.n);

							Log.d("TOBIN", "Added new Scanner!");

							device.getName();
							if (device.getName() != null && device.getName()
									.indexOf(" ") != -1) {
								device.getName()
										.substring(
											0,
											device.getName().indexOf(
												" "));
							}

							if (device.getName() != null) {
								scanner.L(
									device.getAddress(),
									device.getName(), handler);
							} else {
								scanner.L(
									device.getAddress(),
									"Unknown", handler);
							}
							handler.i(scanner, true);
							Log.i(
								SDKHandler.A,
								"SCANNER_FOUND Address = " + device.getAddress() + ". Name = " + device.getName()
										+ " added into the scannersList");
						} else {
							Log.i(
								SDKHandler.A,
								"SCANNER_FOUND Name = " + device.getName() + " class = " + deviceClass.getMajorDeviceClass()
										+ ". Ignore it.");
						}
					} else {
						Log.i(
							SDKHandler.A,
							"SCANNER_FOUND Class is null. Ignore it.");
					}
				}
			} else if (action
					.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {

				final SDKHandler handler = (SDKHandler) this.target;
				final int btNormal = DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_BT_NORMAL.value;
				// In BT_NORMAL mode the disconnected device is passed to handler.u; otherwise the
				// event is only logged.
				if ((handler.b & btNormal) == btNormal) {
					final BluetoothDevice device = (BluetoothDevice) intent
							.getParcelableExtra(
								BluetoothDevice.EXTRA_DEVICE);

					Log.i(
							SDKHandler.A,
							"ACTION_ACL_DISCONNECTED received for "
									+ device.getName());
					handler.u(device);
				} else {
					Log.i(
							SDKHandler.A,
							"Received an un-interested event");
				}

			} else if (action.equals(
					"android.hardware.usb.action.USB_DEVICE_ATTACHED")) {

				final SDKHandler handler = (SDKHandler) this.target;
				final HashSet scanners = handler.e;
				final int snapi = DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_SNAPI.value;
				// Attach events are handled only in SNAPI mode. Two vendor and product ID pairs
				// choose between the SNAPI and CDC discovery paths, and any other device is only
				// logged.
				if ((handler.b & snapi) == snapi) {
					final UsbDevice usbDevice = (UsbDevice) intent
							.getParcelableExtra("device");
					if (usbDevice != null) {
						Log.i(
								SDKHandler.A,
								"ACTION_USB_DEVICE_ATTACHED received for "
										+ usbDevice.getDeviceName() + " vendorID is "
										+ usbDevice.getVendorId() + " productID is "
										+ usbDevice.getProductId());

						if (usbDevice.getVendorId() == 1504
								&& usbDevice.getProductId() == 6400) {
							Log.i(
									SDKHandler.A,
									"mPnPReceiver Matching device found");
							final HashSet found = new HashSet<>();
							try {
								// The broadcast thread sleeps one second before handler.l.b fills
								// the empty set; an interrupt only prints the stack trace.
								Thread.sleep(1000L);
							} catch (final InterruptedException e) {
								e.printStackTrace();
							}
							handler.l.b(found);
							final Iterator foundIterator = found
									.iterator();
							boolean known = false;
							while (foundIterator.hasNext()) {
								final com.zebra.scannercontrol.k candidate = (com.zebra.scannercontrol.k) foundIterator
										.next();
								// known is reset for each candidate. A candidate is known when a
								// USB SNAPI scanner already in the set has the same W value, and
								// only unknown candidates go to handler.z.
								final Iterator iterator = scanners.iterator();
								known = false;
								while (iterator.hasNext()) {
									final DCSScannerInfo info = (com.zebra.scannercontrol.i) iterator
											.next();
									if (info.getConnectionType()
											== DCSSDKDefs.DCSSDK_CONN_TYPES
													.DCSSDK_CONNTYPE_USB_SNAPI
											&& candidate.W.equals(
												((com.zebra.scannercontrol.k) info).W)) {
										known = true;
										break;
									}
								}
								if (!known) {
									Log.i(SDKHandler.A,
											"Add new discovered USB scanner " + candidate.getScannerName());
									handler.z(
										candidate, true);
								}
							}
						} else if (usbDevice
								.getVendorId() == 1504
								&& usbDevice.getProductId() == 5889) {
							Log.i(SDKHandler.A, "USB CDC device");
							Log.i(
									SDKHandler.A,
									"mPnPReceiver Matching device found");
							final HashSet found = new HashSet<>();
							try {
								Thread.sleep(1000L);
							} catch (final InterruptedException e) {
								e.printStackTrace();
							}
							handler.l.a(found);
							final Iterator foundIterator = found
									.iterator();
							boolean known = false;
							while (foundIterator.hasNext()) {
								final USBCDCScanner candidate = (USBCDCScanner) foundIterator
										.next();
								final Iterator iterator = scanners.iterator();
								known = false;
								while (iterator.hasNext()) {
									final DCSScannerInfo info = (com.zebra.scannercontrol.i) iterator
											.next();
									// CDC candidates match on their internal name against the W
									// value of existing USB CDC scanners, and each new one goes to
									// handler.x with true.
									if (info.getConnectionType()
											== DCSSDKDefs.DCSSDK_CONN_TYPES
													.DCSSDK_CONNTYPE_USB_CDC
											&& candidate.getInternalName()
													.equals(
														((com.zebra.scannercontrol.k) info).W)) {
										known = true;
										break;
									}
								}
								if (!known) {
									Log.i(SDKHandler.A,
											"Add new discovered USB scanner " + candidate.getScannerName());
									handler.x(
										candidate, true);
								}
							}
						}
					}
				} else {
					Log.i(
							SDKHandler.A,
							"Received an un-interested event");
				}

			} else if (action.equals(
					"android.hardware.usb.action.USB_DEVICE_DETACHED")) {

				final SDKHandler handler = (SDKHandler) this.target;
				final int snapi = DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_SNAPI.value;
				final UsbDevice usbDevice;
				// Detach is handled in SNAPI mode, or else in USB CDC mode; a missing device extra
				// ends handling silently, and any other mode is only logged.
				if ((handler.b & snapi) == snapi) {
					usbDevice = (UsbDevice) intent
							.getParcelableExtra("device");
					if (usbDevice == null) {
						return;
					}
				} else {
					final int usbCdc = DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_USB_CDC.value;
					if ((handler.b & usbCdc) != usbCdc) {
						Log.i(
								SDKHandler.A,
								"Received an un-interested event");
						return;
					}
					usbDevice = (UsbDevice) intent
							.getParcelableExtra("device");
					if (usbDevice == null) {
						return;
					}
				}
				Log.i(
						SDKHandler.A,
						"ACTION_USB_DEVICE_DETACHED received for "
								+ usbDevice.getDeviceName());
				// Both accepted modes pass the detached UsbDevice to handler.g.
				handler.g(usbDevice);

			} else if (action
					.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
				final SDKHandler handler = (SDKHandler) this.target;
				final Context handlerContext = handler.n;
				final int btNormal = DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_BT_NORMAL.value;
				// Adapter state changes matter only when the BT_NORMAL bits are set.
				if ((handler.b & btNormal) != btNormal) {
					Log.i(
							SDKHandler.A,
							"Received an un-interested event (BT_ADAPTER_STATE_CHANGE)");
					return;
				}
				// With Integer.MIN_VALUE as the default, a missing state extra matches none of the
				// four cases.
				final int state = intent.getIntExtra(
						"android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
				Log.i(
						SDKHandler.A,
						"BluetoothAdapter ACTION_STATE_CHANGED received ");
				switch (state) {
				case 10:
					Log.i(
							SDKHandler.A,
							"BluetoothAdapter ACTION_STATE_CHANGED received: STATE_OFF");
					break;
				case 11:
					Log.i(
							SDKHandler.A,
							"BluetoothAdapter ACTION_STATE_CHANGED received: STATE_TURNING_ON ");
					break;
				case 12:
					Log.i(
							SDKHandler.A,
							"BluetoothAdapter ACTION_STATE_CHANGED received: STATE_ON ");
					// On STATE_ON the adapter handler and the BLE manager are each created from
					// the handler's context only if absent. The handler is then stored in the
					// static BleDeviceManager.sdkHandler before scanning starts, and o(true) runs
					// last.
					if (handler.k == null) {
						handler.k = new BtAdapterHandler(
								handlerContext);
					}
					handler.k.start();

					if (handler.m == null) {
						handler.m = new BleDeviceManager(
								handlerContext);
					}
					BleDeviceManager.sdkHandler = handler;
					handler.m.startScan();
					handler.o(true);
					break;
				case 13: {
					Log.i(
							SDKHandler.A,
							"BluetoothAdapter ACTION_STATE_CHANGED received: STATE_TURNING_OFF ");
					// On TURNING_OFF the normal Bluetooth scanners are first collected into a
					// list, so handler.w runs on each without iterating handler.e. The adapter
					// handler is then stopped and the BLE scan halted, each only if it exists.
					final ArrayList<com.zebra.scannercontrol.b> btScanners = new ArrayList<>();
					final Iterator iterator = handler.e.iterator();
					while (iterator.hasNext()) {
						final DCSScannerInfo info = (com.zebra.scannercontrol.i) iterator.next();
						if (info.getConnectionType()
								== DCSSDKDefs.DCSSDK_CONN_TYPES
										.DCSSDK_CONNTYPE_BT_NORMAL) {
							btScanners.add((com.zebra.scannercontrol.b) info);
						}
					}
					for (final com.zebra.scannercontrol.b scanner : btScanners) {
						handler.w(scanner);
					}
					final BtAdapterHandler adapterHandler = handler.k;
					if (adapterHandler != null) {
						adapterHandler.stop();
					}
					final BleDeviceManager bleManager = handler.m;
					if (bleManager != null) {
						Log.i("BluetoothLEManager", "stop: BLE Scan stopping ");
						bleManager.stopScan();
					}
					break;
				}
				default:
					break;
				}
			}
			break;
		case 5:
			// Fires the stored IntentSender with code 0 and no extras; a SendIntentException is
			// swallowed.
			try {
				((IntentSender) this.target)
						.sendIntent(context, 0,
							null, null, null);
			} catch (final IntentSender.SendIntentException e) {
			}
			break;
		default: {
			// Hardware trigger buttons are handed to the RFID system service
			final String buttonAction = intent.getAction();
			int trigger = -1;
			final int hashCode = buttonAction.hashCode();
			if (hashCode != 1146161560) {
				if (hashCode == 1146161746 && buttonAction.equals("com.symbol.button.R1")) {
					trigger = 0;
				}
			} else if (buttonAction.equals("com.symbol.button.L1")) {
				trigger = 1;
			}
			// Same trigger handling as case 0, but for the system service, which is gated on its d
			// flag and passes 3 to ReceiverTask.
			if (trigger != 0 && trigger != 1) {
				com.zebra.rfid.api3.n.g.log(Level.INFO, "API3SystemService: default broadcast: ".concat(buttonAction));
			} else {
				com.zebra.rfid.api3.n.g.log(Level.INFO, "API3SystemService: broadcast: TRIGGERS".concat(buttonAction));
				final com.zebra.rfid.api3.n service = (com.zebra.rfid.api3.n) this.target;
				if (service.c != null && service.d) {
					new ReceiverTask(this, intent, 3).execute(new Void[0]);
				}
			}
			return;
		}
		}
	}
}

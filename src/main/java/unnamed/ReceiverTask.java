/*
 * Runs one of several background jobs, selected by mode. Modes 0, 1 and any value above 2 turn a
 * broadcast Intent's key event into a trigger notification string and hand it to an object reached
 * through the receiver. Mode 2 blocks for a GATT operation's timeout and then cancels the
 * manager's current operation bundle, unless the task was cancelled first. In mode 2,
 * doInBackground waits and onCancelled notifies on the same monitor, this task.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.KeyEvent;

import no.nordicsemi.puckcentral.bluetooth.gatt.GattManager;
import no.nordicsemi.puckcentral.bluetooth.gatt.operations.GattOperation;

// Forwards trigger key events to the reader, or (mode 2) times out a GATT operation.
public final class ReceiverTask extends AsyncTask {
    public final int mode;
    /**
     * Holds the BroadcastReceiver in the key-event modes but the GattOperation in mode 2; target
     * holds the Intent or the GattManager to match.
     */
    public final Object operation;
    public final Object target;

    public ReceiverTask(BroadcastReceiver broadcastReceiver, Intent intent, int i) {
        this.mode = i;
        this.operation = broadcastReceiver;
        this.target = intent;
    }

    public ReceiverTask(GattManager gattManager, GattOperation gattOperation) {
        this.mode = 2;
        this.target = gattManager;
        this.operation = gattOperation;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        switch (mode) {
            case 0:
                // The intent must carry a KeyEvent under the KEY_EVENT extra; ACTION_DOWN maps to
                // TriggerValue:0, and any other action, such as ACTION_UP, maps to TriggerValue:1.
                String temp = ((KeyEvent) ((Intent) target).getParcelableExtra("android.intent.extra.KEY_EVENT")).getAction() == KeyEvent.ACTION_DOWN ? "Notification:TriggerEvent,TriggerValue:0" : "Notification:TriggerEvent,TriggerValue:1";
                ((com.zebra.rfid.api3.c) (((EventReceiver) operation).target)).c.dataReceivedFromPort(temp);
                return null;
            case 1:
                temp = ((KeyEvent) ((Intent) target).getParcelableExtra("android.intent.extra.KEY_EVENT")).getAction() == KeyEvent.ACTION_DOWN ? "Notification:TriggerEvent,TriggerValue:0" : "Notification:TriggerEvent,TriggerValue:1";
                ((ManagerHolder) operation).target.c.dataReceivedFromPort(temp);
                return null;
            case 2:
                synchronized (this) {
                    try {
                        Log.v("drive_doInBackground", "Starting to do a background timeout");
                        // A timeout of 0 makes Object.wait block until notified or interrupted; an
                        // interrupt only logs and falls through to the cancellation check.
                        wait(((GattOperation) operation).getTimoutInMillis());
                    } catch (InterruptedException e) {
                        Log.v("drive_doInBackground", "was interrupted out of the timeout");
                    }
                    // Checking isCancelled after the wait decides the outcome, so a cancelled task
                    // leaves the operation bundle untouched.
                    if (isCancelled()) {
                        Log.v("drive_doInBackground", "The timeout was cancelled, so we do nothing.");
                    } else {
                        Log.v("drive_doInBackground", "Timeout ran to completion, time to cancel the entire operation bundle. Abort, abort!");
                        ((GattManager) target).cancelCurrentOperationBundle();
                    }
                }
                return null;
            default:
                temp = ((KeyEvent) ((Intent) target).getParcelableExtra("android.intent.extra.KEY_EVENT")).getAction() == KeyEvent.ACTION_DOWN ? "Notification:TriggerEvent,TriggerValue:0" : "Notification:TriggerEvent,TriggerValue:1";
                ((com.zebra.rfid.api3.n) (((EventReceiver) operation).target)).c.dataReceivedFromPort(temp);
                return null;
        }
    }

    @Override // android.os.AsyncTask
    public void onCancelled() {
        switch (mode) {
            case 2:
                // Only mode 2 locks and notifies, using the monitor that doInBackground waits on;
                // other modes just run the base callback.
                synchronized(this) {
                    super.onCancelled();
                    notify();
                }
                break;
            default:
                super.onCancelled();
        }
    }

}

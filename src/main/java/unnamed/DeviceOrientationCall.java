/*
 * Remote call that registers for device orientation updates through the location client. accept
 * receives the client and a TaskCompletionSource and hands the stored listener holder, the request
 * and that completion source to the client's zzC. The kind number picks a switch branch, but both
 * branches make the same zzC call; only kind 0 reads zzbi.k first.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class DeviceOrientationCall implements RemoteCall {

    /**
     * Passed unchanged to the client in both branches.
     */
    public final DeviceOrientationRequest request;
    public final ListenerHolder holder;
    public final int kind;

    public DeviceOrientationCall(ListenerHolder listenerHolder, DeviceOrientationRequest deviceOrientationRequest, int i) {
        this.kind = i;
        this.holder = listenerHolder;
        this.request = deviceOrientationRequest;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        int i = this.kind;
        DeviceOrientationRequest deviceOrientationRequest = this.request;
        ListenerHolder listenerHolder = this.holder;
        // The casts follow RemoteCall's argument order, with the client first and the completion
        // source second; wrong types throw ClassCastException.
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        zzdz client = (zzdz) obj;

        switch (i) {
            case 0:
                Api.ClientKey clientKey = zzbi.k;
                client.zzC(listenerHolder, deviceOrientationRequest, taskCompletionSource);
                break;
            default:
                client.zzC(listenerHolder, deviceOrientationRequest, taskCompletionSource);
                break;
        }
    }
}

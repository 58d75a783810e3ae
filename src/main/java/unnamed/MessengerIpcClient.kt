/*
 * Holds either a messenger channel for a binder or a pair of multi-value maps used to drop movable
 * content tied to a state reference. The binder constructor chooses the field from the binder's
 * interface descriptor, while the no-argument constructor fills both fields with maps that
 * removeReference casts and edits.
 */
package unnamed

import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.collection.MultiValueMap
import com.google.android.gms.cloudmessaging.zzd

class MessengerIpcClient {

    val messenger:Any?
    val compat:Any?

    @Throws(RemoteException::class)
    constructor(binder:IBinder) {
        // Exactly one field gets the wrapper and the other stays null; an unknown descriptor is
        // logged and raised as a RemoteException.
        when (val interfaceDescriptor = binder.interfaceDescriptor) {
            "android.os.IMessenger" -> {
                messenger = Messenger(binder)
                compat = null
            }
            "com.google.android.gms.iid.IMessengerCompat" -> {
                compat = zzd(binder)
                messenger = null
            }
            else -> {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: $interfaceDescriptor")
                throw RemoteException()
            }
        }
    }

    constructor() {
        messenger = MultiValueMap.constructor_impl()
        compat = MultiValueMap.constructor_impl()
    }

    /**
     * Expects both fields to hold the maps made by the no-argument constructor; a reference with
     * no entry in compat leaves contentMap unchanged.
     */
    fun removeReference(ref:MovableContentStateReference) {
        val contentMap = messenger as MutableScatterMap<Any, Any>
        val ideaHint = compat as MutableScatterMap<Any, Any>

        ideaHint[ref]?.also {
            // The entry is either a list of content keys, each handled in turn, or a single
            // content key.
            when (it) {
                is MutableObjectList<*> -> {
                    it.forEach {
                        MultiValueMap.removeValueIf_impl(contentMap,it as MovableContent<*>, CallbackDispatcher(ref,20))
                    }
                }
                else -> {
                    MultiValueMap.removeValueIf_impl(contentMap,it as MovableContent<*>, CallbackDispatcher(ref,20))
                }
            }
        }
    }

}

/*
 * Builds the first data snapshot for a DataStoreImpl. It reads the stored value, recovering from
 * corruption, and runs each registered init action against an api object that shares the mutex,
 * flag and value holder. It then marks initialization done under that mutex and returns the value
 * with its hash and the coordinator's version.
 */
package unnamed

import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.`DataStoreImpl$InitDataStore$doRun$initData$1$api$1`
import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Ref

suspend fun <T> DataStoreImpl<T>.initDataStoreBlock(options: DataStoreInitOptions<T>): Data<T> {
    val lock = Mutex()
    val initializing = Ref.BooleanRef()
    val valueRef = Ref.ObjectRef<T>()
    valueRef.element = readDataOrHandleCorruption(true).value
    val api = `DataStoreImpl$InitDataStore$doRun$initData$1$api$1`(lock, initializing, valueRef, this)
    // A null actions list counts as empty, so no action runs.
    for (action in options.actions.orEmpty()) {
        action.invoke(api)
    }
    // The list is dropped after one pass, so these actions never run again.
    options.actions = null
    lock.lock(null)
    try {
        initializing.element = true
    } finally {
        lock.unlock(null)
    }
    val value = valueRef.element
    // A null value gets hash 0.
    val hash = if (value != null) value.hashCode() else 0
    val coordinator = this.coordinator
    val version = coordinator.getVersion()
    return Data(value, hash, version)
}

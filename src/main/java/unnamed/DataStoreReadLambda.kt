package unnamed

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.ReadScope
import kotlinx.coroutines.flow.FlowCollector

/** Completion action for a data flow: releases the store's collector once collection ends. */
fun <T> collectorCompletion(store: DataStoreImpl<T>): suspend (FlowCollector<T>, Throwable?) -> Unit =
    { _, _ -> store.decrementCollector() }

/** Reads the current data from the given scope; the boolean argument is not used. */
fun <T> readDataAction(): suspend (ReadScope<T>, Boolean) -> T =
    { scope, _ -> scope.readData() }

/*
 * Collects a flow to completion inside a producer scope or LiveData builder scope, passing each
 * call a collector built from that scope and a kind code.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

suspend fun ProducerScope<Any?>.collectFlow(flow: Flow<Any?>, kind: Int) {
    flow.collect(ProducerScopeCollector(this, kind))
}

suspend fun LiveDataScope<Any?>.collectFlowLive(flow: Flow<Any?>) {
    // The LiveData path always uses kind 2 and never takes one from the caller.
    flow.collect(LiveDataCollector(this, 2))
}

package unnamed

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.coroutineContext

// mode 0 checks for cancellation before passing each value on; any other mode treats each value as a flow and emits all of it
class FlowCollectorAdapter<T>(
    private val collector: FlowCollector<T>,
    private val mode: Int
) : FlowCollector<T> {
    /**
     * Mode 0 checks for cancellation before each value is passed on; other modes cast the value to
     * Flow, which throws for anything else.
     */
    override suspend fun emit(value: T) {
        when (mode) {
            0 -> {
                coroutineContext.ensureActive()
                collector.emit(value)
            }
            else -> collectAll(value as Flow<T>)
        }
    }

    suspend fun collectAll(flow: Flow<T>) { collector.emitAll(flow) }
}

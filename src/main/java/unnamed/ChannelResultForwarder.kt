package unnamed

import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.FlowCollector

// Suspend lambda that forwards values to the collector:
//   - mode 0: takes a ChannelResult and emits its value unless it failed; then, if the channel is closed,
//     rethrows the close cause or returns false, otherwise returns true
//   - mode 1: emits the value as is and returns Unit
class ChannelResultForwarder(
    private val collector: FlowCollector<Any?>,
    private val mode: Int
) : suspend (Any?) -> Any {

    override suspend fun invoke(value: Any?): Any {
        if (mode == 0) {
            val result = value as ChannelResult<Any?>
            // A failed result holds no value, so only a successful one is emitted; a closed result
            // is also a failure.
            if (!result.isFailure) {
                collector.emit(result.getOrThrow())
            }
            // Closed with a cause rethrows it; closed without a cause returns false so the caller
            // stops receiving.
            if (result.isClosed) {
                val cause = result.exceptionOrNull()
                if (cause != null) throw cause
                return false
            }
            return true
        } else {
            // Mode 1 passes any value through unchanged, including null.
            collector.emit(value)
            return Unit
        }
    }
}

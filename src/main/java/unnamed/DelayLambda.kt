package unnamed

import kotlinx.coroutines.delay

// Suspend lambda that ignores its argument and waits delayMs milliseconds; both modes behave the same
class DelayLambda(
    private val delayMs: Long,
    private val mode: Int
) : suspend (Any?) -> Unit {

    override suspend fun invoke(unused: Any?): Unit {
        // A zero or negative delayMs returns without suspending.
        return delay(delayMs)
    }
}

/*
 * Combines two flows pair by pair: the first is produced into a rendezvous channel, and each value
 * of the second waits for the first's next value and emits transform of the pair. For example, if
 * the first emits 1, 2 and the second emits a, b, c, transform(1, a) and transform(2, b) are
 * emitted and c stops collection. Closing the channel cancels job with AbortFlowException, ending
 * the second's collection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.getOrElse
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.checkOwnership
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

suspend fun CoroutineScope.combineFlowsLambda(
    first: Flow<Any?>,
    second: Flow<Any?>,
    collector: FlowCollector<Any?>,
    transform: suspend (Any?, Any?) -> Any?,
) {
    val job = Job()
    // Collect the first flow into a channel that is read while the second flow is collected
    val firstChannel = produce(capacity = 0) {
        first.collect {
            channel.send(it)
        }
    }
    (firstChannel as SendChannel<*>).invokeOnClose { job.cancel(AbortFlowException(job)) }
    try {
        val context = this.coroutineContext
        val threadContextElements = threadContextElements(context)
        val combinedContext = context + job
        withContextUndispatched(combinedContext, Unit) {
            second.collect { value ->
                withContextUndispatched(context, Unit, threadContextElements) {
                    // A channel closed normally raises AbortFlowException to end collection, while
                    // a failed one rethrows its cause.
                    val firstValue = firstChannel.receiveCatching().getOrElse {
                        throw it ?: AbortFlowException(job)
                    }
                    collector.emit(transform(firstValue, value))
                }
            }
        }
    } catch (e: AbortFlowException) {
        // Rethrows an abort belonging to another job, so only this call's own stop is swallowed.
        e.checkOwnership(job)
    } finally {
        // Stops the producer when the second flow ends or fails first.
        firstChannel.cancel()
    }
}

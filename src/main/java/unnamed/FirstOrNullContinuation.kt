/*
 * Keeps the state of a suspended firstOrNull call on a channel: channel and iterator survive
 * suspension, and result and state hold the resume value and label. On resume, invokeSuspend
 * stores the result, flags state and calls firstOrNull again with itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.firstOrNull

class FirstOrNullContinuation(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var channel: ReceiveChannel<*>? = null

    var iterator: ChannelIterator<*>? = null

    var result: Any? = null

    var state: Int = 0

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        // The sign bit marks this continuation as being resumed, so the re-entered call continues
        // from its label.
        this.state = state or Integer.MIN_VALUE
        // Re-enters the suspended firstOrNull call with this continuation
        val firstOrNull = (ReceiveChannel<Any?>::firstOrNull
            as Function2<ReceiveChannel<Any?>?, Continuation<Any?>, Any?>)
            .invoke(null, this)
        return firstOrNull
    }
}

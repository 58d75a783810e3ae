/*
 * Keeps the result list, channel, iterator and buffer of a suspended ReceiveChannel.toList call
 * between suspensions. invokeSuspend stores the outcome and marks label, then calls toList with a
 * null receiver and itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.toList

class ToListContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var resultList: MutableList<Any?>? = null
    var channel: ReceiveChannel<Any?>? = null
    var iterator: ChannelIterator<Any?>? = null
    var bufferList: MutableList<Any?>? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // The sign bit is set while the low bits keep the saved step.
        label = label or Int.MIN_VALUE
        // Re-enters toList, which resumes from the state kept in this continuation
        @Suppress("UNCHECKED_CAST")
        val resume = ReceiveChannel<Any?>::toList as (ReceiveChannel<Any?>?, Continuation<Any?>) -> Any?
        return resume(null, this)
    }
}

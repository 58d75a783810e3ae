/*
 * Holds the result and state label of a suspended receiveBroadcastsAsync call. On resume it stores
 * the result, flags state and calls receiveBroadcastsAsync again with null and zero arguments and
 * itself as continuation, so the call resumes from its saved label rather than from the start.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import androidx.core.content.receiveBroadcastsAsync
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReceiveBroadcastsContinuation(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null

    var state: Int = 0

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        // The sign bit marks this as a resumption.
        this.state = state or Integer.MIN_VALUE
        // Re-enters the suspended receiveBroadcastsAsync call with this continuation
        val suspend = (Context::receiveBroadcastsAsync
            as Function7<Any?, Any?, Int, Any?, Any?, Any?, Continuation<Any?>, Any?>)
            .invoke(null, null, 0, null, null, null, this)
        return suspend
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Continuation of FlowSource.emit: keeps its saved state, records the resumed result,
// flags the resumption and re-enters emit with itself as the continuation
class FlowEmitContinuation(
    val flow: FlowSource,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var source: FlowSource? = null
    var ref: Ref.ObjectRef<Any?>? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this as a resumption, so emit reads its saved state from this
        // object instead of starting over.
        this.label = this.label or Int.MIN_VALUE
        val emit: suspend Any?.() -> Unit = this.flow::emit
        // May return COROUTINE_SUSPENDED if emit suspends again; the same continuation is then
        // resumed later.
        return emit.startCoroutineUninterceptedOrReturn(null, this)
    }
}

/*
 * Keeps the locals of a suspended flow.collect call across a suspension: the shared state, job,
 * saved value, both flow ends and the step in label. On resume, invokeSuspend stores the outcome
 * and re-enters collect with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

class CollectContinuation(
    val flow: SharedFlowSource,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var sharedState: SharedStateHolder? = null
    var job: Job? = null
    var savedValue: Any? = null
    var downstream: FlowCollector<Any?>? = null
    var upstream: SharedFlowSource? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        label = label or Int.MIN_VALUE
        return flow.collect(null as FlowCollector<Any?>?, this)
    }
}

/*
 * Wraps JobSupport.registerSelectForOnJoin as a three-argument function object shared through
 * INSTANCE. invoke casts the first argument to JobSupport as the receiver and the second to
 * SelectInstance, passes the third through unchanged and always returns Unit.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.selects.SelectInstance

class RegisterSelectForOnJoin(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    owner,
    name,
    signature,
    flags
),
    Function3<Any?, Any?, Any?, Any?> {
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A first argument that is not a JobSupport fails here with ClassCastException.
        JobSupport.`_access$registerSelectForOnJoin`(p1 as JobSupport, p2 as SelectInstance<*>?, p3)
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = RegisterSelectForOnJoin(
            3,
            JobSupport::class.java,
            "registerSelectForOnJoin",
            "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            0
        )
    }
}

/*
 * Wraps SelectChannelHost.onSendRegFunction as a three-argument function: the first argument
 * becomes the host, the second the select instance, and the third is passed unchanged.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.selects.SelectInstance

class OnSendRegFunctionReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        val selectChannelHost = p0 as SelectChannelHost
        val selectInstance = p1 as SelectInstance<*>
        selectChannelHost.onSendRegFunction(selectInstance, p2)
    }

    companion object {
        /**
         * One shared reference; arity 3 counts the receiver plus two parameters, and the name and
         * JVM signature identify the wrapped method.
         */
        @JvmField
        val INSTANCE = OnSendRegFunctionReference(
            3,
            SelectChannelHost::class.java,
            "onSendRegFunction",
            "onSendRegFunction(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            0,
        )
    }
}

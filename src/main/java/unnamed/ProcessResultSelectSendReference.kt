/*
 * Exposes the channel's processResultSelectSend as an unbound three-argument function, where the
 * first argument is the receiving channel.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.channels.BufferedChannel

class ProcessResultSelectSendReference(arity:Int,owner:Class<*>?,name:String, signature:String,flags:Int): FunctionReferenceImpl(arity,owner,name,signature,flags),Function3<Any?,Any?,Any?,Any?>{
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (p1 as BufferedChannel<*>).processResultSelectSend(p2, p3)
    companion object {
        // One shared instance, created with arity 3 and the member's JVM signature.
        @JvmField
        val processor = ProcessResultSelectSendReference(3,BufferedChannel::class.java,"processResultSelectSend","processResultSelectSend(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",0)
    }
}

/*
 * Wraps three bound calls behind one three-argument function reference, choosing the target by the
 * kind value fixed at construction and casting the untyped arguments to that target's parameter
 * types.
 */
package unnamed

import androidx.compose.ui.draganddrop.DragAndDropTransferData
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.AndroidComposeView
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelResult

class FocusDispatchReference(arity: Int, private val me:Any?,owner: Class<*>?, name: String, signature: String, flags: Int, private val kind:Int) :
    FunctionReferenceImpl(arity, me, owner, name, signature, flags), Function3<Any?,Any?,Any?,Any?> {
    /**
     * Kind 0 starts a drag on the view, passing the size as its packed value; kind 1 runs the
     * channel's cancellation handler; every other kind runs the ChannelResult variant.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when(kind) {
        0-> (me as AndroidComposeView).`startDrag-12SF9DM`((p1 as DragAndDropTransferData), ((p2 as Size)).packedValue
                , p3 as (Any?)->Any?)
        1-> (me as BufferedChannel<*>).`onCancellationImplDoNotCall`((p1 as Throwable), p2, p3 as CoroutineContext)
        else -> (me as BufferedChannel<*>).`onCancellationChannelResultImplDoNotCall-5_sEAP8`((p1 as Throwable), p2 as ChannelResult<*>, p3 as CoroutineContext)
    }

}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of GraphicsLayer.toImageBitmap: records the resumed result, flags the resumption
// and re-enters toImageBitmap with itself as the continuation
class GraphicsLayerBitmapContinuation(
    val layer: GraphicsLayer,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit signals a resumption so toImageBitmap continues from the stored label
        // instead of restarting.
        this.label = this.label or Int.MIN_VALUE
        val toImageBitmap: suspend () -> ImageBitmap = layer::toImageBitmap
        // Returns COROUTINE_SUSPENDED when toImageBitmap suspends again; otherwise returns the
        // bitmap result directly.
        return toImageBitmap.startCoroutineUninterceptedOrReturn(this)
    }
}

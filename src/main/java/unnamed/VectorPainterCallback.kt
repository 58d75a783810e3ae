/*
 * A one-argument callback whose kind picks the action. Kind 0 cancels the holder's pending
 * continuation with the given Throwable. Kind 1 invalidates the vector component whenever a node
 * is passed, ignoring the node. Other kinds register disposal of the composition in a
 * DisposableEffect scope.
 */
package unnamed

import androidx.compose.runtime.Composition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.vector.VNode
import androidx.compose.ui.graphics.vector.VectorComponent
import kotlin.Unit

class VectorPainterCallback(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val th = value as Throwable
                val holder = target as ContinuationHolder
                holder.pendingContinuation?.cancel(th)
                // Cleared so a later failure does not cancel the same continuation again.
                holder.pendingContinuation = null
                Unit
            }
            1 -> {
                val it = value as VNode
                (target as VectorComponent).doInvalidate()
                Unit
            }
            else -> {
                val DisposableEffect = value as DisposableEffectScope
                val composition = target as Composition
                // Returns the dispose result rather than Unit, as a DisposableEffect block must.
                DisposableEffect.onDispose { composition.dispose() }
            }
        }
    }
}

/*
 * Adapts a suspend lambda on PointerInputScope into a PointerInputEventHandler whose equality and
 * hash follow the wrapped function, so two adapters around the same function instance compare
 * equal.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class PointerInputHandlerAdapter(private val function: suspend PointerInputScope.() -> Unit) : PointerInputEventHandler, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Matches any handler that is also a FunctionAdapter, not only this class, by comparing
        // function delegates.
        return (other is PointerInputEventHandler) && (other is FunctionAdapter) &&
                other.functionDelegate == functionDelegate
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override suspend fun invoke(scope: PointerInputScope) {
        return function(scope)
    }
}

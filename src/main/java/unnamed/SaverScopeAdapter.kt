/*
 * Lets SavedStateHandle's validateValue serve as a SaverScope: canBeSaved returns that check's
 * verdict for the given value.
 */
package unnamed

import androidx.compose.runtime.saveable.SaverScope
import androidx.lifecycle.SavedStateHandle
import kotlin.jvm.internal.FunctionAdapter

// Adapts SavedStateHandle.Companion.validateValue to the SaverScope fun interface
class SaverScopeAdapter(val companion: SavedStateHandle.Companion) : SaverScope, FunctionAdapter {
    override fun canBeSaved(value: Any): Boolean {
        return companion.validateValue(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is SaverScope && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    /**
     * Each read makes a fresh bound reference; equals and hashCode rely on bound references to the
     * same function on the same receiver comparing equal.
     */
    override val functionDelegate: Function<*>
        get() = companion::validateValue

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}

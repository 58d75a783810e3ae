/*
 * Lets a plain function act as a FocusPropertiesScope: apply hands each FocusProperties to it, and
 * equality and hashing follow that function.
 */
package unnamed

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusPropertiesScope
import kotlin.jvm.internal.FunctionAdapter

// Adapts Function1<FocusProperties, Unit> to the FocusPropertiesScope fun interface
class FocusPropertiesAdapter(val function: Function1<FocusProperties, Unit>) : FocusPropertiesScope, FunctionAdapter {
    override fun apply(obj: FocusProperties) {
        function(obj)
    }

    override fun equals(other: Any?): Boolean {
        // Two wrappers of the same function compare equal; anything that is not both a
        // FocusPropertiesScope and a FunctionAdapter never does.
        if (other is FocusPropertiesScope && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

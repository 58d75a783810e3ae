/*
 * Exposes Int max from kotlin.math as a two-argument function value.
 */
package unnamed

import kotlin.math.max

object MaxFunction {
    val MAX: (Int, Int) -> Int = ::max
}

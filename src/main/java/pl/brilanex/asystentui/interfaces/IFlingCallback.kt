package pl.brilanex.asystentui.interfaces

/**
 * Receives a fling gesture's direction as an integer value through one method.
 */
interface IFlingCallback {
    fun onFling(direction: Int)
}

/*
 * Reports a connection attempt's outcome; on failure, message and exception are both nullable.
 */
package pl.brilanex.asystentui.interfaces

interface IConnectionCallback {
    fun onSuccess()
    fun onFailure(message: String?, exception: Exception?)
}

/*
 * Single-method logging contract that IConsole and IRFIDCallback both extend.
 */
package pl.brilanex.asystentui.interfaces

interface ILog {
    fun log(message: String)
}

/*
 * Console contract adding script execution, WebView console output and showing itself to logging.
 */
package pl.brilanex.asystentui.interfaces

import android.webkit.ConsoleMessage

interface IConsole: ILog {
    fun execute(script: String)
    fun out(consoleMessage: ConsoleMessage)
    fun show()
}

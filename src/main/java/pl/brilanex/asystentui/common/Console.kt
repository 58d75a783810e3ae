/*
 * Forwards console actions to an optional IConsoleBinding; every call is silently dropped while
 * bindingCallback is null.
 */
package pl.brilanex.asystentui.common

import android.webkit.ConsoleMessage
import pl.brilanex.asystentui.interfaces.IConsole
import pl.brilanex.asystentui.interfaces.IConsoleBinding

class Console : IConsole {
    var bindingCallback: IConsoleBinding? = null

    override fun execute(script: String) {
        bindingCallback?.onExecute(script)
    }

    override fun log(message: String) {
        bindingCallback?.onLog(message)
    }

    override fun out(consoleMessage: ConsoleMessage) {
        bindingCallback?.onMessage(
            if (consoleMessage.lineNumber() > 1)
                "${consoleMessage.lineNumber()}: ${consoleMessage.message()}"
            else
                consoleMessage.message()
        )
    }

    override fun show() {
        bindingCallback?.onShowConsole()
    }
}

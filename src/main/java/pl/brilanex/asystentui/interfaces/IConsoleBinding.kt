package pl.brilanex.asystentui.interfaces

/**
 * Handlers for console events: messages, script execution, showing the console, and log lines.
 */
interface IConsoleBinding {
    fun onMessage(message: String)
    fun onExecute(script: String)
    fun onShowConsole()
    fun onLog(message: String)
}

/*
 * Connects the console UI to the fragment: scripts and log lines run in the page through
 * fragment.js. Incoming messages are shortened, stored newest-first in consoleMessages and
 * refreshed on the UI thread.
 */
package pl.brilanex.asystentui.ui

import java.util.Date

import pl.brilanex.asystentui.interfaces.IConsoleBinding
import pl.brilanex.asystentui.ui.console.ConsoleModel
import pl.brilanex.asystentui.ui.home.HomeFragment

import unnamed.ConsoleRunnable

class WebViewConsoleBinding(
    private val fragment: HomeFragment
) : IConsoleBinding {
    override fun onExecute(script: String) {
        fragment.js(script)
    }

    override fun onLog(message: String) {
        fragment.js("console.log('$message')")
    }

    override fun onMessage(message: String) {
        if(fragment.consoleEnabled) {
            // Messages over 300 characters are cut to 300 and get "(...)" appended, so 450
            // characters become 300 plus the marker.
            val msg = message.substring(0, message.length.coerceAtMost(300)) +
                    (if(message.length > 300) "(...)" else "")

            val log = ConsoleModel(msg, Date())
            // Index 0 keeps the newest entry first.
            fragment.consoleMessages.add(0, log)
            fragment.activity?.runOnUiThread(ConsoleRunnable(fragment, 2))
        }
    }

    override fun onShowConsole() {
        fragment.activity?.runOnUiThread(ConsoleRunnable(fragment, 1))
    }
}

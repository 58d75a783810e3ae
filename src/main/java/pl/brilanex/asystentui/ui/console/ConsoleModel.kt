/*
 * One console log entry: a message and an optional date, both mutable and Serializable.
 */
package pl.brilanex.asystentui.ui.console

import java.io.Serializable
import java.util.Date

class ConsoleModel(
    var message: String,
    var date: Date?
) : Serializable

/*
 * Receives a found code string and its format value, marked for a worker thread.
 */
package pl.brilanex.asystentui.interfaces

import androidx.annotation.WorkerThread

interface ICodeCallback {
    @WorkerThread
    fun onCodeFound(code: String, format: Int)
}

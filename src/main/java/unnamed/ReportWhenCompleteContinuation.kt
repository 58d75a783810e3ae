/*
 * Runs block as pending work on the reporter, releasing it when block completes.
 */
package unnamed

import androidx.activity.FullyDrawnReporter
import androidx.activity.reportWhenComplete

suspend fun reportWhenCompleteContinuation(reporter: FullyDrawnReporter, block: suspend () -> Unit) =
    reporter.reportWhenComplete(block)

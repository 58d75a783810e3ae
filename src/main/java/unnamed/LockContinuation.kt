/*
 * Runs block while holding the coordinator's lock and returns its result.
 */
package unnamed

import androidx.datastore.core.SingleProcessCoordinator

suspend fun <R> lockContinuation(coordinator:SingleProcessCoordinator, block: suspend () -> R): R = coordinator.lock(block)

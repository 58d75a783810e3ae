/*
 * Suspends while receiving from the channel and returns the element at index, or null.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.elementAtOrNull

suspend fun <E> elementAtOrNullContinuation(channel: ReceiveChannel<E>, index: Int) = channel.elementAtOrNull(index)

/*
 * Forwards items from a source channel into the producer scope, either keeping those the predicate
 * accepts or sending each one transformed, and passes every call the item's zero-based position in
 * the source.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

suspend fun <T> ProducerScope<T>.indexedFilter(
    channel: ReceiveChannel<T>,
    predicate: suspend (Int, T) -> Boolean
) {
    var index = 0
    for (item in channel) {
        if (predicate(index, item)) {
            send(item)
        }
        // The index advances for rejected items too: if only the second of three passes, it is
        // sent with index 1.
        index++
    }
}

suspend fun <T, R> ProducerScope<R>.indexedMap(
    channel: ReceiveChannel<T>,
    transform: suspend (Int, T) -> R
) {
    var index = 0
    for (item in channel) {
        send(transform(index, item))
        index++
    }
}

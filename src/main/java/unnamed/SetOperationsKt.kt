package unnamed

/**
 * Returns a set containing all elements of the original set except the elements contained in the given [elements] collection.
 *
 * The returned set preserves the element iteration order of the original set.
 */
public operator fun <T> Set<T>.minus(elements: Iterable<T>): Set<T> {
    val other = convertToListIfNotCollection(elements)
    if (other.isEmpty())
        // With nothing to remove, the result comes from toSet rather than the receiver itself.
        return toSet()
    if (other is Set)
        // Membership in a Set is a cheap lookup, so filtering the receiver keeps its order
        // directly.
        return filterNotTo(LinkedHashSet<T>()) { it in other }
    // For a list, the receiver is copied and every listed element is removed from the copy.
    val result = LinkedHashSet<T>(this)
    result.removeAll(other)
    return result
}

/**
 * Returns a set containing all elements of the original set except the given [element].
 *
 * The returned set preserves the element iteration order of the original set.
 */
public operator fun <T> Set<T>.minus(element: T): Set<T> {
    // Capacity for every element, so filtering never forces a rehash.
    val result = LinkedHashSet<T>(mapCapacity(size))
    var removed = false
    // A set holds the element at most once, so after the first match equality is no longer
    // checked; {1,2,3} minus 2 gives {1,3}.
    return filterTo(result) { if (!removed && it == element) { removed = true; false } else true }
}

/**
 * Returns a set containing all elements of the original set except the elements contained in the given [elements] array.
 *
 * The returned set preserves the element iteration order of the original set.
 */
public operator fun <T> Set<T>.minus(elements: Array<out T>): Set<T> {
    val result = LinkedHashSet<T>(this)
    result.removeAll(elements)
    return result
}

/**
 * Returns a set containing all elements of the original set except the elements contained in the given sequence.
 *
 * The returned set preserves the element iteration order of the original set.
 */
public operator fun <T> Set<T>.minus(elements: Sequence<T>): Set<T> {
    val result = LinkedHashSet<T>(this)
    result.removeAll(elements)
    return result
}

/**
 * Returns a set containing all elements of the original set and then all elements of the given [elements] collection,
 * excluding duplicates.
 *
 * The returned set preserves the element iteration order of the original set.
 * Those elements of the [elements] collection that are not yet in this set will be iterated in the order of the collection.
 */
public operator fun <T> Set<T>.plus(elements: Iterable<T>): Set<T> {
    // A known size gives an exact bound, e.g. 3 plus a 4-element list sizes for 7; otherwise twice
    // the receiver's size is assumed.
    val result = LinkedHashSet<T>(mapCapacity(elements.collectionSizeOrNull()?.let { size + it } ?: (size * 2)))
    result.addAll(this)
    result.addAll(elements)
    return result
}

/**
 * Returns a set containing all elements of the original set and then all elements of the given [elements] array,
 * excluding duplicates.
 *
 * The returned set preserves the element iteration order of the original set.
 * Those elements of the [elements] array that are not yet in this set will be iterated in the order of the array.
 */
public operator fun <T> Set<T>.plus(elements: Array<out T>): Set<T> {
    val result = LinkedHashSet<T>(mapCapacity(size + elements.size))
    result.addAll(this)
    result.addAll(elements)
    return result
}

/**
 * Returns a set containing all elements of the original set and then the given [element] if it is not yet present
 * in this set.
 *
 * The returned set preserves the element iteration order of the original set.
 * If the element is not yet in this set, it will be iterated last.
 */
public operator fun <T> Set<T>.plus(element: T): Set<T> {
    val result = LinkedHashSet<T>(mapCapacity(size + 1))
    result.addAll(this)
    result.add(element)
    return result
}

/**
 * Returns a set containing all elements of the original set and then all elements of the given sequence,
 * excluding duplicates.
 *
 * The returned set preserves the element iteration order of the original set.
 * Those elements of the sequence that are not yet in this set will be iterated in the order of the sequence.
 */
public operator fun <T> Set<T>.plus(elements: Sequence<T>): Set<T> {
    // A sequence's length is unknown, so twice the receiver's size is assumed.
    val result = LinkedHashSet<T>(mapCapacity(size * 2))
    result.addAll(this)
    result.addAll(elements)
    return result
}

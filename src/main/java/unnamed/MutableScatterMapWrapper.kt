/*
 * Makes a MutableScatterMap usable as a standard MutableMap. Every write goes straight to the
 * wrapped map. Reads are handled by MapWrapperBase. The keys, entries and values views are built
 * on first access and then cached, so later calls return the same view object over the same map.
 */
package unnamed

import androidx.collection.MutableScatterMap

class MutableScatterMapWrapper<K, V>(
    private val map: MutableScatterMap<K, V>,
) : MapWrapperBase<K, V>(map), MutableMap<K, V> {
    /**
     * These stay null until their getter runs. After that they hold the one view reused for the
     * wrapper's lifetime.
     */
    private var _keys: KeySetView<K, V>? = null
    private var _entries: EntrySetView<K, V>? = null
    private var _values: ValuesView<K, V>? = null

    override fun clear() {
        map.clear()
    }

    override fun put(key: K, value: V): V? {
        return map.put(key, value)
    }

    override fun putAll(from: Map<out K, V>) {
        // Each pair is set one at a time. Keys already present are overwritten.
        for ((key, value) in from) {
            map[key] = value
        }
    }

    override fun remove(key: K): V? {
        return map.remove(key)
    }

    override val keys: kotlin.collections.MutableSet<K>
        get() {
            // If _keys is null, a view is built, stored, then returned.
            return _keys ?: KeySetView<K, V>(map)
                .also { _keys = it }
        }
    override val entries: kotlin.collections.MutableSet<kotlin.collections.MutableMap.MutableEntry<K, V>>
        get() {
            return _entries ?: EntrySetView<K, V>(map)
                .also { _entries = it }
        }
    override val values: kotlin.collections.MutableCollection<V>
        get() {
            return _values ?: ValuesView<K, V>(map)
                .also { _values = it }
        }
}

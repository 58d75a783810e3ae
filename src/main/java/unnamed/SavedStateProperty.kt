/*
 * Backs a delegated property with a SavedStateRegistry entry, serializing the value through the
 * given KSerializer and configuration. The first get registers this object as the key's provider
 * and takes either the restored state or the initializer's result. A set registers without reading
 * restored state, and saveState later encodes whatever value is held.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.internal.getCanonicalName
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedStateNullable
import androidx.savedstate.serialization.encodeToSavedStateNullable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.serialization.KSerializer

class SavedStateProperty<T : Any?>(
    private val registry: SavedStateRegistry,
    private val serializer: KSerializer<T>,
    private val key: String?,
    private val configuration: SavedStateConfiguration,
    private val initializer: () -> T,
) : ReadWriteProperty<Any?, T>, SavedStateRegistry.SavedStateProvider {

    /**
     * The marker, not null, means the holder is empty, because T may itself be nullable.
     */
    private var value: Any? = UninitializedMarker

    /**
     * Example: property count on an instance of a.b.Screen gives the key a.b.Screen.count; with a
     * null receiver the key is just count.
     */
    private fun keyFor(thisRef: Any?, property: KProperty<*>): String {
        if (key != null) return key
        val prefix = if (thisRef != null) "${thisRef::class.getCanonicalName()}." else ""
        return "$prefix${property.name}"
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value == UninitializedMarker) {
            val key = keyFor(thisRef, property)
            registry.registerSavedStateProvider(key, this)
            val restored = registry.consumeRestoredStateForKey(key)
            value = if (restored == null) {
                initializer()
            } else {
                decodeFromSavedStateNullable(serializer, restored, configuration)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    override fun saveState(): Bundle {
        val value = value
        // A property that was never read or set is saved as an empty bundle.
        if (value == UninitializedMarker) return bundleOf()
        @Suppress("UNCHECKED_CAST")
        return encodeToSavedStateNullable(serializer, value as T, configuration)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Only the first access registers; later ones find value already past the marker.
        if (this.value == UninitializedMarker) {
            val key = keyFor(thisRef, property)
            registry.registerSavedStateProvider(key, this)
        }
        this.value = value
    }
}

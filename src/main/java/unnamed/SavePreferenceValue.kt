/*
 * Writes one value under the given key in a single edit on e and returns the Preferences that edit
 * produced.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.google.firebase.datastorage.JavaDataStorage

suspend fun <T> JavaDataStorage.savePreferenceValue(key: Preferences.Key<T>, value: T): Preferences {
    return e.edit { pref ->
        pref[key] = value
    }
}

/*
 * Stores a fixed value under a fixed key in whatever mutable preferences it is given, overwriting
 * any earlier value.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class SetPreferenceLambda<T>(private val key:Preferences.Key<T>,private val value:T): suspend (MutablePreferences)->Unit {

    override suspend fun invoke(p1: MutablePreferences) {
        p1[key] = value
    }
}

/*
 * Stores simple settings in one private SharedPreferences file, opened lazily through UI.context
 * on first use. Every value, whatever its type, is written as a string by saveString. Each typed
 * getter reads the string back and parses it, falling back to the given default when the key is
 * absent or the text does not parse.
 */
package pl.brilanex.asystentui.common

import android.content.Context
import android.content.SharedPreferences
import pl.brilanex.asystentui.UI

class Config {
    companion object {
        /**
         * Stays null until the first get or set. UI.onCreate must have run by then, since
         * UI.context is lateinit.
         */
        var preferences: SharedPreferences? = null

        private fun saveString(name: String, value: String) {
            if (preferences == null) {
                preferences = UI.context.getSharedPreferences(
                    "pl.brilanex.asystentui",
                    Context.MODE_PRIVATE
                )
            }
            // apply() writes to disk asynchronously, but the getters see the new in-memory value
            // at once.
            val editor = preferences!!.edit()
            editor.putString(name, value)
            editor.apply()
        }

        fun getBoolean(name: String, def: Boolean): Boolean {
            if (preferences == null) {
                preferences = UI.context.getSharedPreferences(
                    "pl.brilanex.asystentui",
                    Context.MODE_PRIVATE
                )
            }
            // Only the exact texts "true" and "false" parse; "TRUE" or "1" give def.
            return preferences!!.getString(name, def.toString())?.toBooleanStrictOrNull() ?: def
        }

        fun getFloat(name: String, def: Float): Float {
            if (preferences == null) {
                preferences = UI.context.getSharedPreferences(
                    "pl.brilanex.asystentui",
                    Context.MODE_PRIVATE
                )
            }
            return preferences!!.getString(name, def.toString())?.toFloatOrNull() ?: def
        }

        fun getInt(name: String, def: Int): Int {
            if (preferences == null) {
                preferences = UI.context.getSharedPreferences(
                    "pl.brilanex.asystentui",
                    Context.MODE_PRIVATE
                )
            }
            // Example: stored "42" gives 42, while stored "4.2" or "" gives def, since toIntOrNull
            // rejects them.
            return preferences!!.getString(name, def.toString())?.toIntOrNull() ?: def
        }

        fun getLong(name: String, def: Long): Long {
            if (preferences == null) {
                preferences = UI.context.getSharedPreferences(
                    "pl.brilanex.asystentui",
                    Context.MODE_PRIVATE
                )
            }
            return preferences!!.getString(name, def.toString())?.toLongOrNull() ?: def
        }

        fun getString(name: String, def: String): String {
            if (preferences == null) {
                preferences = UI.context.getSharedPreferences(
                    "pl.brilanex.asystentui",
                    Context.MODE_PRIVATE
                )
            }
            // Absent keys already yield def; the elvis only guards the nullable return type.
            return preferences!!.getString(name, def) ?: def
        }

        fun setBoolean(name: String, value: Boolean) {
            saveString(name, value.toString())
        }

        fun setFloat(name: String, value: Float) {
            saveString(name, value.toString())
        }

        fun setInt(name: String, value: Int) {
            saveString(name, value.toString())
        }

        fun setLong(name: String, value: Long) {
            saveString(name, value.toString())
        }

        fun setString(name: String, value: String) {
            saveString(name, value)
        }
    }
}

/*
 * Maps a non-null String property onto one SharedPreferences key. Reads use the given default, and
 * a null from getString becomes an IllegalStateException. Writes use apply, which updates the
 * in-memory value at once and saves to disk in the background.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class StringPreferenceDelegate(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: String
) : ReadWriteProperty<Any, String> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String {
        return preferences.getString(key, defaultValue)
            ?: throw IllegalStateException("null value in StringPreferencesDelegate")
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}

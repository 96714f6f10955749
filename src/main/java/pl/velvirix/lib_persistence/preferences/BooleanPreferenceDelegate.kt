/*
 * Property delegate that backs a Boolean with one SharedPreferences key, reading and writing that
 * key on every access.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class BooleanPreferenceDelegate(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Boolean
) : ReadWriteProperty<Any, Boolean> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        // Returns defaultValue while the key has never been written.
        return preferences.getBoolean(key, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        // edit uses apply here, so memory updates at once and the disk write happens in the
        // background.
        preferences.edit { putBoolean(key, value) }
    }
}

/*
 * Property delegate for a non-null Long: a missing key reads as defaultValue, and every write
 * stores the value.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class LongPreference(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Long,
) : ReadWriteProperty<Any, Long> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Long =
        preferences.getLong(key, defaultValue)

    /**
     * This delegate never removes the key; writing defaultValue stores it explicitly.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }
}

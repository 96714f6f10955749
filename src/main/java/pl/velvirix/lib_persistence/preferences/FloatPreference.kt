/*
 * Property delegate for a nullable Float: an absent key reads as null, and writing null removes
 * the key.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FloatPreference(
    private val preferences: SharedPreferences,
    private val key: String
) : ReadWriteProperty<Any, Float?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Float? =
        if (preferences.contains(key)) {
            // Checking contains first keeps a stored 0.0F apart from a missing value, since the
            // fallback is also 0.0F.
            preferences.getFloat(key, 0.0F)
        } else {
            null
        }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Float?) {
        if (value != null) {
            preferences.edit().putFloat(key, value).apply()
        } else {
            preferences.edit().remove(key).apply()
        }
    }
}

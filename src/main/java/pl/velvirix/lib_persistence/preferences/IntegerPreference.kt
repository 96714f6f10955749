/*
 * Property delegate for a nullable Int in SharedPreferences, where null means the key is absent.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class IntegerPreference(
    private val preferences: SharedPreferences,
    private val key: String
) : ReadWriteProperty<Any, Int?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Int? =
        if (preferences.contains(key)) {
            // Reached only when the key exists, so the 0 fallback never stands in for a missing
            // value; a stored 0 reads as 0.
            preferences.getInt(key, 0)
        } else {
            null
        }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int?) {
        if (value != null) {
            preferences.edit().putInt(key, value).apply()
        } else {
            preferences.edit().remove(key).apply()
        }
    }
}

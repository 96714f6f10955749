/*
 * Property delegate for a nullable Long that treats an absent key as null; unlike LongPreference,
 * it has no default and can remove its key.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class NullableLongPreference(
    private val preferences: SharedPreferences,
    private val key: String
) : ReadWriteProperty<Any, Long?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Long? =
        if (preferences.contains(key)) {
            // The 0L fallback is never returned for a missing key, because contains was checked
            // first.
            preferences.getLong(key, 0L)
        } else {
            null
        }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long?) {
        if (value != null) {
            preferences.edit().putLong(key, value).apply()
        } else {
            preferences.edit().remove(key).apply()
        }
    }
}

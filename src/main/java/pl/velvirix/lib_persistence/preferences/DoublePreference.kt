/*
 * Property delegate that keeps a nullable Double in SharedPreferences, which has no double type,
 * by saving its 64 bits as a long.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class DoublePreference(
    private val preferences: SharedPreferences,
    private val key: String
) : ReadWriteProperty<Any, Double?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Double? =
        if (preferences.contains(key)) {
            // Because contains was checked first, the fallback is never used; the long
            // 0x3FF0000000000000 reads back as 1.0.
            java.lang.Double.longBitsToDouble(preferences.getLong(key, java.lang.Double.doubleToLongBits(0.0)))
        } else {
            null
        }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Double?) {
        if (value != null) {
            // Raw bits keep NaN payloads as they are; null removes the key, so the next read
            // returns null.
            preferences.edit().putLong(key, java.lang.Double.doubleToRawLongBits(value)).apply()
        } else {
            preferences.edit().remove(key).apply()
        }
    }
}

/*
 * Property delegate that keeps a nullable Instant as epoch milliseconds in a long entry; null
 * removes the key, and an absent key reads as null.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import java.time.Instant
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class InstantPreference(
    private val preferences: SharedPreferences,
    private val key: String
) : ReadWriteProperty<Any, Instant?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Instant? =
        if (preferences.contains(key)) {
            Instant.ofEpochMilli(preferences.getLong(key, 0L))
        } else {
            null
        }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Instant?) {
        if (value != null) {
            // Precision below a millisecond is lost: an Instant 1.5 ms after the epoch is stored
            // as 1 and reads back as exactly 1 ms.
            preferences.edit().putLong(key, value.toEpochMilli()).apply()
        } else {
            preferences.edit().remove(key).apply()
        }
    }
}

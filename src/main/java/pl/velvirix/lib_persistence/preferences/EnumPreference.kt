/*
 * Property delegate that saves an enum as a string; a read returns defaultValue when the key is
 * absent or its stored text matches no constant.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class EnumPreference<T : Enum<T>>(
    private val preferences: SharedPreferences,
    private val enumClass: Class<T>,
    private val key: String,
    private val defaultValue: T,
    private val enumFactory: (value: String) -> T = { value ->
        enumClass.enumConstants?.firstOrNull { it.name == preferences.getString(value, defaultValue.name) } ?: defaultValue
    },
    private val enumToString: ((value: T) -> String) = { value -> value.name }
) : ReadWriteProperty<Any, T> {

    // The factory receives the key, not the stored text. The default factory looks the key up
    // itself and matches on name, so a custom enumToString needs a matching enumFactory.
    override fun getValue(thisRef: Any, property: KProperty<*>): T = enumFactory(key)
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        // A write equal to the current read is skipped, so setting defaultValue on an empty key
        // leaves the key absent.
        if (getValue(thisRef, property) != value) {
            preferences.edit().putString(key, enumToString(value)).apply()
        }
    }
}

/*
 * Property delegate for a nullable String; an absent key reads as null.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class StringPreference(
    private val preferences: SharedPreferences,
    private val key: String
) : ReadWriteProperty<Any, String?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String? = preferences.getString(key, null)
    /**
     * Under the SharedPreferences editor contract, putting null removes the key, so writing null
     * and then reading gives null.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) = preferences.edit().putString(key, value).apply()
}

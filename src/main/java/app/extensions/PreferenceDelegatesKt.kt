/*
 * Builds SharedPreferences-backed property delegates for Boolean, Long and String values. Each one
 * uses customKey when it is given and otherwise the delegated property's name as the key. Each
 * read returns the default when the key is absent, and each write is saved synchronously with
 * commit.
 */
package app.extensions

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal fun SharedPreferences.booleanPreference(defaultValue: Boolean, customKey: String? = null): ReadWriteProperty<Any, Boolean> =

    object : ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
            getBoolean(customKey ?: property.name, defaultValue)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) =
            edit().putBoolean(customKey ?: property.name, value)?.commit().run { Unit }
    }

internal fun SharedPreferences.longPreference(defaultValue: Long, customKey: String? = null): ReadWriteProperty<Any, Long> =

    object : ReadWriteProperty<Any, Long> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Long =
            getLong(customKey ?: property.name, defaultValue)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) =
            edit().putLong(customKey ?: property.name, value)?.commit().run { Unit }
    }

internal fun SharedPreferences.stringPreference(def: String, customKey: String? = null): ReadWriteProperty<Any, String> =

    object : ReadWriteProperty<Any, String> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String =
            getString(customKey ?: property.name, def)!!

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) =
            edit().putString(customKey ?: property.name, value)?.commit().run { Unit }
    }

/*
 * Property delegate that saves a string list as separate SharedPreferences entries and builds a
 * new list from them on each read.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Stores the list as indexed entries "key[i]" plus a length entry
internal class StringListPreferencesDelegate(
    private val preferences: SharedPreferences,
    private val key: String
) : ReadWriteProperty<Any, List<String>> {
    override fun getValue(thisRef: Any, property: KProperty<*>): List<String> = mutableListOf<String>().apply {
        // With key "search_history", the length lives at "search_history#LENGTH" and the items at
        // "search_history[0]", "search_history[1]" and so on. A missing length entry gives an
        // empty list.
        val count = preferences.getInt("$key$LENGTH_SUFFIX", 0)
        repeat(count) {
            // A missing slot below the stored length throws IllegalStateException rather than
            // shortening the list.
            add(preferences.getString("$key[$it]", null) ?: error("null value for key = $key[$it] in StringListPreferencesDelegate "))
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: List<String>) {
        // The old length is read first so that stale slots can be removed: an old length of 5 with
        // a new length of 2 clears [2] through [4].
        val count = preferences.getInt("$key$LENGTH_SUFFIX", 0)
        preferences.edit {
            putInt("$key$LENGTH_SUFFIX", value.size)
            value.forEachIndexed { index, string ->
                putString("$key[$index]", string)
            }
            // Drop entries left over from a longer previous list
            for (i in value.size until count) {
                remove("$key[$i]")
            }
        }
    }

    companion object {
        private const val LENGTH_SUFFIX = "#LENGTH"
    }
}

/*
 * Backs the StringListStore values with a list delegate under a key declared in this class.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import pl.velvirix.lib_common.preferences.StringListStore

class LastWatchedProductsPreferences(
    preferences: SharedPreferences
) : StringListStore {

    private val preference = StringListPreferencesDelegate(preferences, preferencesKey)

    override var values by preference

    companion object {
        /**
         * Declared outside PreferenceKeys, so a clash with those keys cannot be seen from that
         * list.
         */
        private const val preferencesKey = "prefs-last-watched-string"
    }
}

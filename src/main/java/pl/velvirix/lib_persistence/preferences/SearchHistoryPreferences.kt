/*
 * Exposes the search history as a string list stored under "search_history", and each assignment
 * rewrites the whole stored list.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import pl.velvirix.lib_common.preferences.StringListHolder

internal class SearchHistoryPreferences(preferences: SharedPreferences) : StringListHolder {
    private val historyDelegate = StringListPreferencesDelegate(preferences, "search_history")
    override var values by historyDelegate
}

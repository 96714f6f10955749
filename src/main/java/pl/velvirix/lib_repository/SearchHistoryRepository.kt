/*
 * Keeps a most-recent-first list of search phrases in the preferences holder and mirrors each
 * change into a state flow. Every mutator writes the holder first, then the flow.
 */
package pl.velvirix.lib_repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import pl.velvirix.lib_common.preferences.StringListHolder

class SearchHistoryRepository(private val searchHistoryPreferencesDataStore: StringListHolder) {
    private val historyState = MutableStateFlow(searchHistoryPreferencesDataStore.values)
    val history: Flow<List<String>> = historyState

    /**
     * Reads from the holder, not the flow. Example: with ["b","a"], adding "a" gives ["a","b"].
     * The list is capped at 10, so an 11th distinct phrase drops the oldest.
     */
    fun addPhrase(phrase: String) {
        val newHistory = searchHistoryPreferencesDataStore.values.toMutableList()
        val existing = newHistory.indexOf(phrase)
        if (existing != -1) {
            newHistory.removeAt(existing)
        }
        newHistory.add(0, phrase)
        val limitedHistory = newHistory.take(10)
        searchHistoryPreferencesDataStore.values = limitedHistory
        historyState.value = limitedHistory
    }

    fun removePhrase(phrase: String) {
        val newHistory = searchHistoryPreferencesDataStore.values.filter { it != phrase }
        searchHistoryPreferencesDataStore.values = newHistory
        historyState.value = newHistory
    }

    fun clearHistory() {
        searchHistoryPreferencesDataStore.values = emptyList()
        historyState.value = emptyList()
    }
}

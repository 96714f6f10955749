/*
 * Backs the shopping lists sort option and the isAscending flag with SharedPreferences keys, one
 * delegate each.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import pl.velvirix.lib_common.preferences.ShoppingListsSettings
import pl.velvirix.lib_common.preferences.model.ShoppingListsSortOption

internal class ShoppingListsPreferences(preferences: SharedPreferences) : ShoppingListsSettings {
    private val sortOptionDelegate = EnumPreference(preferences, ShoppingListsSortOption::class.java, "shopping_lists_sort_option", ShoppingListsSortOption.LAST_UPDATE_DESC)

    private val tooltipDelegate = BooleanPreferenceDelegate(preferences, "show_shopping_lists_moved_tooltip", true)

    override var sortOption by sortOptionDelegate

    /**
     * isAscending reads and writes the "show_shopping_lists_moved_tooltip" Boolean, which is true
     * until first set.
     */
    override var isAscending by tooltipDelegate
}

/*
 * Sort direction flag plus the chosen ShoppingListsSortOption for shopping lists.
 */
package pl.velvirix.lib_common.preferences

import pl.velvirix.lib_common.preferences.model.ShoppingListsSortOption

interface ShoppingListsSettings {
    var isAscending: Boolean
    var sortOption: ShoppingListsSortOption
}

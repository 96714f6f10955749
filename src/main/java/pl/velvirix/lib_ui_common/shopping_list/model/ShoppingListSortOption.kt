/*
 * Defines the available shopping-list sort orders, each carrying a deferred string-resource label.
 * ShoppingListMenuData parcels these by constant name.
 */
package pl.velvirix.lib_ui_common.shopping_list.model

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.R
import pl.velvirix.lib_ui_common.resource

enum class ShoppingListSortOption(val label: DeferrableString) {
    PriceAsc(R.string.shopping_list_sort_by_price_ascending.resource()),
    PriceDesc(R.string.shopping_list_sort_by_price_descending.resource()),
    AlphabeticallyAsc(R.string.shopping_list_sort_alphabetically_ascending.resource()),
    AlphabeticallyDesc(R.string.shopping_list_sort_alphabetically_descending.resource()),
}

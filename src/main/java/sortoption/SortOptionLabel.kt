package sortoption

import pl.velvirix.R
import pl.velvirix.lib_common.preferences.model.ShoppingListsSortOption
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.ResourceDeferrableString

/**
 * The label shown for a shopping lists sort option, the same text the sort dialog offers for it.
 */
object SortOptionLabel {

    fun asDeferrableString(sortOption: ShoppingListsSortOption): DeferrableString =
        ResourceDeferrableString(
            when (sortOption) {
                ShoppingListsSortOption.LAST_UPDATE_DESC -> R.string.sort_option_from_newest
                ShoppingListsSortOption.LAST_UPDATE_ASC -> R.string.sort_option_from_oldest
                ShoppingListsSortOption.TOTAL_PRICE_ASC -> R.string.sort_option_from_lowest_price
                ShoppingListsSortOption.TOTAL_PRICE_DESC -> R.string.sort_option_from_highest_price
                ShoppingListsSortOption.NAME -> R.string.sort_option_alphabetically
            }
        )
}

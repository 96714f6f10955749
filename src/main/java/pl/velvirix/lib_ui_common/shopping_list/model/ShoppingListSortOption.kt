package pl.velvirix.lib_ui_common.shopping_list.model

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.ResourceIds
import pl.velvirix.lib_ui_common.resource

/**
 * Parcels store the constant name, so renaming one breaks reading parcels already written.
 */
enum class ShoppingListSortOption(val label: DeferrableString) {
    PriceAsc(resource(ResourceIds.StringRes.sortPriceAsc)),
    PriceDesc(resource(ResourceIds.StringRes.sortPriceDesc)),
    AlphabeticallyAsc(resource(ResourceIds.StringRes.sortAlphabeticallyAsc)),
    AlphabeticallyDesc(resource(ResourceIds.StringRes.sortAlphabeticallyDesc)),
}

/*
 * Holds display data for one product row in a shopping list: the formatted and numeric price,
 * availability, quantity, loading and owner flags, and whether the row is in selection mode.
 */
package pl.velvirix.ui.feature.shopping_lists.common.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class ShoppingListProductItem(
    val id: String,
    val photoUrl: String?,
    val name: String,
    val nameWithoutProducer: String,
    val categoryName: String?,
    val groupName: String?,
    val sellPrice: DeferrableString,
    val sellPriceValue: Double,
    val isPriceVisible: Boolean,
    val minPrice: DeferrableString?,
    val isAvailable: Boolean,
    val quantity: Int,
    val isLoading: Boolean,
    val isOwner: Boolean,
    val state: SelectionState
) {
    /**
     * Default shows no selection control, while Selectable also records whether this product is
     * selected.
     */
    sealed class SelectionState {
        data object Default : SelectionState()
        data class Selectable(val isSelected: Boolean) : SelectionState()
    }
}

/*
 * Assembles a ComparatorUiState from the shipment flag, products, categories, shopping-list
 * selection, sort tab text and sort dialog state. The arguments are passed by position, so their
 * order here must keep matching the constructor's parameter order.
 */
package pl.velvirix.ui.feature.comparator

import d00.ComparatorSelection
import d00.ComparatorUiState
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.ui.feature.comparator.composables.ComparatorCategoryItem

private class UiStateCombiner {
  private suspend operator fun invoke(
	isShipmentAvailable: Boolean,
	products: List<Any>,
	shipmentCategories: List<ComparatorCategoryItem>,
	shoppingListsDialogState: ComparatorSelection,
	sortTabText: UIMessage,
	sortDialogState: ComparatorViewModel.SortingDialogState,
  ) = ComparatorUiState(
	isShipmentAvailable,
	products,
	shipmentCategories,
	shoppingListsDialogState,
	sortTabText,
	sortDialogState
  )
}

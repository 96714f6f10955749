/*
 * Drives the sort dialog. The option picked locally, seeded from the menu data, is merged with
 * four fixed radio options into the row list, and a separate result flow carries a one-shot
 * command. Both are combined into uiState. Picking an option only changes the local selection,
 * while saving or going back sets the command, and clearCommand resets it to null.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.list_sort

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_composables.ButtonItem
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.delegate.DrawerSubtitleItem
import pl.velvirix.lib_ui_common.delegate.RadioOptionItem
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListMenuData
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListSortOption
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListsMenuHeaderItem

class ShoppingListSortViewModel(
    shoppingListMenuData: ShoppingListMenuData,
) : NavigationViewModel() {

    /**
     * Holds the choice until it is saved; it is private, so nothing outside this view model sees
     * it before saveSortOption copies it into the result.
     */
    private val selectedOption = MutableStateFlow(shoppingListMenuData.shoppingListSortOption)

    /**
     * Checked is false here on purpose; itemsFlow sets it by matching tag against the
     * current selection.
     */
    private val sortOptions = flowOf(
        listOf(
            RadioOptionItem(
                text = ResourceDeferrableString(R.string.shopping_list_sort_by_price_ascending),
                checked = false,
                tag = ShoppingListSortOption.PriceAsc,
            ),
            RadioOptionItem(
                text = ResourceDeferrableString(R.string.shopping_list_sort_by_price_descending),
                checked = false,
                tag = ShoppingListSortOption.PriceDesc,
            ),
            RadioOptionItem(
                text = ResourceDeferrableString(R.string.shopping_list_sort_alphabetically_ascending),
                checked = false,
                tag = ShoppingListSortOption.AlphabeticallyAsc,
            ),
            RadioOptionItem(
                text = ResourceDeferrableString(R.string.shopping_list_sort_alphabetically_descending),
                checked = false,
                tag = ShoppingListSortOption.AlphabeticallyDesc,
            ),
        )
    )

    // Header, subtitle, the sort options with the selected one checked, and the save button
    private val itemsFlow: Flow<List<Any>> = Flows.combineLatest(
        selectedOption,
        sortOptions
    ) { locallySelectedOption, sortOptions ->
        mutableListOf<Any>().apply {
            add(
                ShoppingListsMenuHeaderItem(
                    title = ResourceDeferrableString(R.string.label_shopping_lists_sort),
                    supportedActions = listOf(
                        ShoppingListsMenuHeaderItem.Action.BACK
                    ),
                )
            )
            add(DrawerSubtitleItem(ResourceDeferrableString(R.string.label_sort_by)))
            // Checks the option whose tag equals the selection: picking PriceDesc yields the
            // second option checked and the other three unchecked, and a selection matching no tag
            // leaves all four unchecked.
            addAll(sortOptions.map { option ->
                option.copy(checked = option.tag == locallySelectedOption)
            })
            add(ButtonItem(ResourceDeferrableString(R.string.button_save_text)))
        }
    }

    /**
     * Null means no command is pending.
     */
    private val resultFlow = MutableStateFlow<SortResult?>(null)

    /**
     * emptyState is what collectors see until the combined flow first emits.
     */
    val uiState = Flows.combineLatest(itemsFlow, resultFlow, ::ShoppingListSortUIState)
        .stateInScope(
            ShoppingListSortUIState.emptyState,
        )

    fun clearCommand() {
        // A StateFlow drops a value equal to its current one, so without clearing, a second
        // DismissedResult, being a single object, would not reach the UI.
        resultFlow.update { null }
    }

    fun selectSortOption(item: RadioOptionItem) {
        // Throws ClassCastException if the item's tag is not a ShoppingListSortOption.
        selectedOption.update { item.tag as ShoppingListSortOption }
    }

    fun onShoppingListsHeaderBackActionClick() {
        resultFlow.update { SortResult.DismissedResult }
    }

    /**
     * The button item is ignored; the result snapshots the selection at click time, so opening
     * with PriceAsc, choosing AlphabeticallyDesc and saving gives
     * FinishWithSortingUpdatedResult(AlphabeticallyDesc).
     */
    fun saveSortOption(item: ButtonItem) {
        resultFlow.update { SortResult.FinishWithSortingUpdatedResult(selectedOption.value) }
    }

    /**
     * Sealed, so a when over these two cases needs no else branch.
     */
    sealed class SortResult {
        data class FinishWithSortingUpdatedResult(val selectedSortOption: ShoppingListSortOption) :
            SortResult()

        object DismissedResult : SortResult()
    }
}

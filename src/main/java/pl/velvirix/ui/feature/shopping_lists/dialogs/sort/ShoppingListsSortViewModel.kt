/*
 * Backs the shopping-lists sort dialog. It reads the stored sort option once, shows it as the
 * checked radio row, lets the user pick another, and writes the choice to the repository on save.
 * selectedTagState feeds itemsFlow, and uiState combines itemsFlow with mutableUiState for the
 * screen. The dialog's outcome is signalled when mutableUiState changes from null to Applied or
 * Dismissed, and resetDialog sets it back to null.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.sort

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.preferences.model.ShoppingListsSortOption
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_composables.ButtonItem
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.delegate.DrawerSubtitleItem
import pl.velvirix.lib_ui_common.delegate.RadioOptionItem
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListsMenuHeaderItem

class ShoppingListsSortViewModel(
    private val shoppingListsRepository: ShoppingListsRepository,
) : NavigationViewModel() {
    /**
     * The five sort choices in display order, all unchecked; itemsFlow derives their checked state
     * from the selected tag.
     */
    private val sortItems =
        flowOf(
            listOf(
                RadioOptionItem(
                    text = ResourceDeferrableString(R.string.sort_option_from_newest),
                    checked = false,
                    tag = ShoppingListsSortOptionTag.FROM_NEWEST,
                ),
                RadioOptionItem(
                    text = ResourceDeferrableString(R.string.sort_option_from_oldest),
                    checked = false,
                    tag = ShoppingListsSortOptionTag.FROM_OLDEST,
                ),
                RadioOptionItem(
                    text = ResourceDeferrableString(R.string.sort_option_from_lowest_price),
                    checked = false,
                    tag = ShoppingListsSortOptionTag.FROM_LOWEST_PRICE,
                ),
                RadioOptionItem(
                    text = ResourceDeferrableString(R.string.sort_option_from_highest_price),
                    checked = false,
                    tag = ShoppingListsSortOptionTag.FROM_HIGHEST_PRICE,
                ),
                RadioOptionItem(
                    text = ResourceDeferrableString(R.string.sort_option_alphabetically),
                    checked = false,
                    tag = ShoppingListsSortOptionTag.ALPHABETICALLY,
                ),
            ),
        )
    /**
     * Null until init has read the stored option; after that it holds the user's current choice.
     */
    private val selectedTagState: MutableStateFlow<ShoppingListsSortOptionTag?> = MutableStateFlow(null)

    /**
     * Rows are a header with a back action, the subtitle, the five options and a save button. An
     * option is checked only when its tag equals the selected one, so exactly one is checked; for
     * example, FROM_LOWEST_PRICE checks only the third option. filterNotNull holds back rows until
     * the stored option has loaded.
     */
    private val itemsFlow =
        Flows.combineLatest(
            sortItems,
            selectedTagState.filterNotNull(),
        ) { sortItems, selectedTag ->
            listOf(
                ShoppingListsMenuHeaderItem(
                    title = ResourceDeferrableString(R.string.label_shopping_lists_sort),
                    supportedActions = listOf(ShoppingListsMenuHeaderItem.Action.BACK),
                ),
                DrawerSubtitleItem(text = ResourceDeferrableString(R.string.label_sort_by)),
                *sortItems.map { option -> option.copy(checked = option.tag == selectedTag) }.toTypedArray(),
                ButtonItem(text = ResourceDeferrableString(R.string.button_save_text)),
            )
        }

    /**
     * Null while the dialog is open; Applied or Dismissed tells the screen how it closed.
     */
    private val mutableUiState: MutableStateFlow<UiState?> = MutableStateFlow(null)
    val uiState: StateFlow<ShoppingListsSortUIState> =
        Flows.combineLatest(
            itemsFlow,
            mutableUiState,
            ::ShoppingListsSortUIState,
        ).stateInScope(ShoppingListsSortUIState.Empty)

    init {
        // Preselect the sort option currently stored in the repository.
        viewModelScope.launch {
            // Only the first value of sortOptionFlow is used, so later changes to the stored
            // option do not move the selection.
            selectedTagState.update {
                shoppingListsRepository.sortOptionFlow.first().let(::mapOptionToTag)
            }
        }
    }

    /**
     * Must stay the inverse of mapOptionToTag; otherwise a saved choice would reopen with a
     * different row checked.
     */
    private fun toSortOption(tag: ShoppingListsSortOptionTag) =
        when (tag) {
            ShoppingListsSortOptionTag.FROM_NEWEST -> ShoppingListsSortOption.LAST_UPDATE_DESC
            ShoppingListsSortOptionTag.FROM_OLDEST -> ShoppingListsSortOption.LAST_UPDATE_ASC
            ShoppingListsSortOptionTag.FROM_LOWEST_PRICE -> ShoppingListsSortOption.TOTAL_PRICE_ASC
            ShoppingListsSortOptionTag.FROM_HIGHEST_PRICE -> ShoppingListsSortOption.TOTAL_PRICE_DESC
            ShoppingListsSortOptionTag.ALPHABETICALLY -> ShoppingListsSortOption.NAME
        }

    /**
     * For example, TOTAL_PRICE_DESC gives FROM_HIGHEST_PRICE, which checks the fourth option.
     */
    private fun mapOptionToTag(option: ShoppingListsSortOption) =
        when (option) {
            ShoppingListsSortOption.LAST_UPDATE_DESC -> ShoppingListsSortOptionTag.FROM_NEWEST
            ShoppingListsSortOption.LAST_UPDATE_ASC -> ShoppingListsSortOptionTag.FROM_OLDEST
            ShoppingListsSortOption.TOTAL_PRICE_DESC -> ShoppingListsSortOptionTag.FROM_HIGHEST_PRICE
            ShoppingListsSortOption.TOTAL_PRICE_ASC -> ShoppingListsSortOptionTag.FROM_LOWEST_PRICE
            ShoppingListsSortOption.NAME -> ShoppingListsSortOptionTag.ALPHABETICALLY
        }

    /**
     * Setting the same object into a MutableStateFlow again emits nothing, so the outcome is reset
     * to null to let a later Applied or Dismissed reach the screen.
     */
    fun resetDialog() {
        mutableUiState.update { null }
    }

    /**
     * Closes without storing anything; the selection is dropped.
     */
    fun dismissDialog() {
        mutableUiState.update { UiState.Dismissed }
    }

    /**
     * Changes only the in-dialog selection, which rechecks the rows through itemsFlow; nothing is
     * stored until applySort.
     */
    fun selectSortOption(item: RadioOptionItem) {
        this@ShoppingListsSortViewModel.selectedTagState.update {
            // Throws ClassCastException if the item's tag is not a
            // ShoppingListsSortOptionTag.
            item.tag as ShoppingListsSortOptionTag
        }
    }

    fun applySort() {
        // If the stored option has not been read yet, the selection is null and nothing is
        // written, but Applied is still reported.
        selectedTagState.value?.let {
            shoppingListsRepository.setSortOption(toSortOption(it))
        }
        mutableUiState.update { UiState.Applied }
    }

    sealed class UiState {
        object Applied : UiState()

        object Dismissed : UiState()
    }

    /**
     * The dialog's own sort choices, used as RadioOptionItem tags and mapped one-to-one to
     * ShoppingListsSortOption.
     */
    enum class ShoppingListsSortOptionTag {
        FROM_NEWEST,
        FROM_OLDEST,
        FROM_LOWEST_PRICE,
        FROM_HIGHEST_PRICE,
        ALPHABETICALLY,
    }
}

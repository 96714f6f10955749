/*
 * Holds what the how-to-use dialog renders: the step items, plus an optional one-shot command that
 * is null when none is pending.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.how_to_use

import pl.velvirix.ui.feature.shopping_lists.dialogs.how_to_use.composables.ShoppingListsHowToUseStepItem

data class ShoppingListsHowToUseUIState(
    val stepItems: List<ShoppingListsHowToUseStepItem>,
    val command: ShoppingListsHowToUseViewModel.Command?
) {
    companion object {
        val EMPTY = ShoppingListsHowToUseUIState(emptyList(), null)
    }
}

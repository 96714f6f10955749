/*
 * Holds the two deferred texts of one step, primary above secondary.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.how_to_use.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class ShoppingListsHowToUseStepItem(
    val primaryText: DeferrableString,
    val secondaryText: DeferrableString
)

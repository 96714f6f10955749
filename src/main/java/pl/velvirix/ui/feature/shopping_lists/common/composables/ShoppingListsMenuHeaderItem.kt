/*
 * Header model for the shopping lists menu: a title, the actions it offers (none by default) and a
 * loading flag.
 */
package pl.velvirix.ui.feature.shopping_lists.common.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class ShoppingListsMenuHeaderItem(
    val title: DeferrableString,
    val supportedActions: List<Action> = emptyList(),
    val loading: Boolean = false,
) {
    enum class Action {
        BACK,
        SETTINGS,
        CLOSE
    }
}

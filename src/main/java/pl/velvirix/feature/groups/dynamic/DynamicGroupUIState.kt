/*
 * Holds everything the dynamic group screen renders in one immutable value: title, navigation
 * items, comparator count, loading flag, an optional message and an optional pending effect.
 * Updates go through the data class copy.
 */
package pl.velvirix.feature.groups.dynamic

import pl.velvirix.feature.groups.composables.ColoredNavigationItem
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString

data class DynamicGroupUIState(
    val toolbarTitle: DeferrableString,
    val items: List<ColoredNavigationItem>,
    val comparatorProductsCount: Int,
    val loading: Boolean,
    val uiMessage: UIMessage?,
    val command: DynamicGroupViewModel.DynamicGroupEffect?
) {
    companion object {
        /**
         * Starting state: empty title and items, zero count, not loading, no message and no
         * pending command.
         */
        val empty = DynamicGroupUIState(
            toolbarTitle = emptyDeferrableString(),
            items = emptyList(),
            comparatorProductsCount = 0,
            loading = false,
            uiMessage = null,
            command = null
        )
    }
}

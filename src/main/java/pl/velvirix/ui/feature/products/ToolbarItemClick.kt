/*
 * Click handler bound to one popup menu item that passes that item to the item-click callback.
 */
package pl.velvirix.ui.feature.products

import pl.velvirix.lib_composables.PopupMenuNavigationItem

internal class ToolbarItemClick(
    private val onItemClick: (PopupMenuNavigationItem) -> Unit,
    private val item: PopupMenuNavigationItem
) : () -> Unit {
    override fun invoke() {
        this.onItemClick.invoke(item)
    }
}

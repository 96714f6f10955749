/*
 * Binds one popup menu item to a click handler, so invoking this calls the handler with that item.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import pl.velvirix.lib_composables.PopupMenuNavigationItem

internal class CallbackWithArgumentH(
    private val onItemClick: (PopupMenuNavigationItem) -> Unit,
    private val item: PopupMenuNavigationItem
):() -> Unit {
    override fun invoke() {
        onItemClick.invoke(item)
    }
}

/*
 * A private singleton callback that accepts a PopupMenuNavigationItem and discards it without
 * effect.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import pl.velvirix.lib_composables.PopupMenuNavigationItem

private object NoOpPopupMenuItemConsumerA : Function1<PopupMenuNavigationItem, Unit> {
    override fun invoke(p1: PopupMenuNavigationItem) {}
}

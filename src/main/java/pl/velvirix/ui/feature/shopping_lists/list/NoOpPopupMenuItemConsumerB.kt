/*
 * A private singleton Function1 taking a PopupMenuNavigationItem; its empty invoke ignores the
 * argument.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import pl.velvirix.lib_composables.PopupMenuNavigationItem

private object NoOpPopupMenuItemConsumerB : Function1<PopupMenuNavigationItem, Unit> {
    override fun invoke(p1: PopupMenuNavigationItem) {}
}

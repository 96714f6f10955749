/*
 * Adapts BasketViewModel's popup-menu click handler to a plain function value. Each clicked item
 * is passed on unchanged.
 */
package pl.velvirix.ui.feature.checkout.basket

import pl.velvirix.lib_composables.PopupMenuNavigationItem

/**
 * Function reference to [BasketViewModel.onPopupMenuNavigationItemClick].
 */
internal class PopupMenuNavigationReference(
    private val viewModel: BasketViewModel,
) : (PopupMenuNavigationItem) -> Unit {
    override fun invoke(p1: PopupMenuNavigationItem) = viewModel.onPopupMenuNavigationItemClick(p1)
}

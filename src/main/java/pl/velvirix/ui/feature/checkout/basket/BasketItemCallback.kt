/*
 * Binds one PopupMenuNavigationItem to a one-argument callback, so calling this zero-argument
 * function passes that same item to it.
 */
package pl.velvirix.ui.feature.checkout.basket

import pl.velvirix.lib_composables.PopupMenuNavigationItem

internal class BasketItemCallback(
    private val callback: Function1<PopupMenuNavigationItem, Unit>,
    private val item: PopupMenuNavigationItem
) : Function0<Unit> {

    override operator fun invoke() {
        callback.invoke(item);
    }
}

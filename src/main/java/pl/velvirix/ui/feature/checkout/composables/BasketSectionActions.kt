/*
 * Callback through which a basket section header reports its action.
 */
package pl.velvirix.ui.feature.checkout.composables

object BasketSectionActions {

    interface Listener {
        fun onAction(item: BasketSectionHeaderItem)
    }
}

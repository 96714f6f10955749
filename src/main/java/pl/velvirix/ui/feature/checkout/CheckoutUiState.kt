/*
 * Holds the checkout screen's state as one immutable value: the step that is shown, an optional
 * message, a loading flag and an optional command, with DEFAULT as the starting point. Screen is a
 * sealed hierarchy, and each of its four cases carries the arguments its step needs.
 */
package pl.velvirix.ui.feature.checkout

import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.checkout.common.BasketRefreshCause
import pl.velvirix.ui.feature.checkout.composables.ShipmentDetailsItem
import pl.velvirix.ui.feature.checkout.items.CheckoutItemKey

data class CheckoutUiState(
    val screen: Screen,
    val uiMessage: UIMessage?,
    val loading: Boolean,
    val command: CheckoutViewModel.UiCommand?,
) {

    companion object {
        val DEFAULT = CheckoutUiState(
            screen = Screen.Empty,
            uiMessage = null,
            loading = false,
            command = null,
        )
    }

    /**
     * The when in default names every subclass, so adding a case stops compiling until that case
     * gets an index.
     */
    sealed class Screen {

        // Index of this screen in the checkout flow.
        val default: Int
            get() = when (this) {
                is Empty -> 0
                is Basket -> 1
                is ShipmentAndPayment -> 2
                is Summary -> 3
            }

        data object Empty : Screen() {
            /**
             * Each companion constant repeats its screen's default value: 0 here, then 1, 2 and 3
             * below.
             */
            const val KIND_ID = 0
        }

        data class Basket(
            val refreshBasket: Boolean = false,
            val refreshCause: BasketRefreshCause? = null,
        ) : Screen() {
            companion object {
                const val REFRESH_BASKET = 1
            }
        }

        data class ShipmentAndPayment(
            val fromBasket: Boolean,
            val itemKeyToScrollTo: CheckoutItemKey? = null,
            val shipmentDetailsItemToChange: ShipmentDetailsItem? = null,
            val refreshCheckout: Boolean = false,
        ) : Screen() {
            companion object {
                const val KIND_SECOND = 2
            }
        }

        data class Summary(
            val fromBasket: Boolean,
        ) : Screen() {
            companion object {
                const val TAG_LAST = 3
            }
        }
    }
}

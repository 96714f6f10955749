/*
 * Defines the three checkout steps as a closed set of singleton objects. Each overrides toString
 * to return a short name such as "Basket" instead of the data object default.
 */
package pl.velvirix.ui.feature.checkout.composables

object CheckoutSteps {
    sealed interface CheckoutStep {
        data object BasketStep : CheckoutStep {
            override fun toString(): String {
                return "Basket"
            }
        }

        data object ShipmentAndPaymentStep : CheckoutStep {
            override fun toString(): String {
                return "ShipmentAndPayment"
            }
        }

        data object SummaryStep : CheckoutStep {
            override fun toString(): String {
                return "Summary"
            }
        }
    }
}

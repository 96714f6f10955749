/*
 * Names the two checkout steps a progress indicator can mark.
 */
package pl.velvirix.ui.feature.checkout.composables

object CheckoutProgressIndicator {
    enum class Step {
        ShipmentAndPayment,
        Summary
    }
}

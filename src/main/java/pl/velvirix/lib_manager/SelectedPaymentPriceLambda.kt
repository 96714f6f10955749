/*
 * Gives pickedFeaturesPrice minus doubleOrZero of the paid sum, or null if the checkout, its
 * params or that price is null.
 */
package pl.velvirix.lib_manager

import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_service.model.CheckoutResponseV3

internal class SelectedPaymentPriceLambda() {
  suspend operator fun invoke(
    checkout: CheckoutResponseV3?, payedSumFieldValue: Double?
  ) = checkout?.params?.pickedFeaturesPrice?.minus(payedSumFieldValue.doubleOrZero())
}

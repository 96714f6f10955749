/*
 * Returns the title of the first credit line whose payment method id equals the selected payment
 * method.
 */
package pl.velvirix.lib_manager

import pl.velvirix.lib_service.model.CreditLineData
import pl.velvirix.lib_service.model.PaymentMethodType

internal class InstallmentOptionNameLambda() {
  suspend operator fun invoke(
    selectedPaymentMethod: PaymentMethodType?,
    creditLineData: List<CreditLineData>?,
  ): String? {
    // Null inputs, or no matching line, give null.
    if(selectedPaymentMethod == null || creditLineData == null) return null

    return creditLineData.firstOrNull { it.paymentMethodId == selectedPaymentMethod }?.title
  }
}

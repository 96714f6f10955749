/*
 * Models the outcomes of a payment as a closed set: three stateless stages, a success holding the
 * order status, a failure and an error each holding an optional message and whether to offer
 * changing the payment method, and a gift-card failure. Because the class is sealed, a when over
 * it can be exhaustive, and each toString gives a short label such as Success(orderStatus=x).
 */
package pl.velvirix.ui.feature.checkout.thank_you

sealed class PaymentResult {
  internal data object PaymentNone : PaymentResult() {
    public override fun toString(): String = "None"
  }

  internal data object PaymentPending : PaymentResult() {
    public override fun toString(): String = "Pending"
  }

  internal data object PaymentProcessing : PaymentResult() {
    public override fun toString(): String = "Processing"
  }

  internal data class PaymentSuccess internal constructor(
    public val orderStatus: String,
  ) : PaymentResult() {
    public override fun toString(): String = "Success(orderStatus=$orderStatus)"
  }

  internal data class PaymentFailure internal constructor(
    public val errorMessage: String?,
    public val showChangePaymentButton: Boolean,
  ) : PaymentResult() {
    public override fun toString(): String =
      "Failure(errorMessage=$errorMessage, showChangePaymentButton=$showChangePaymentButton)"
  }

  /**
   * Has the same fields as PaymentFailure but is a separate type, so a when can tell the two
   * apart.
   */
  internal data class PaymentError internal constructor(
    public val errorMessage: String?,
    public val showChangePaymentButton: Boolean,
  ) : PaymentResult() {
    public override fun toString(): String =
      "Error(errorMessage=$errorMessage, showChangePaymentButton=$showChangePaymentButton)"
  }

  internal data object GiftCardFailure : PaymentResult() {
    public override fun toString(): String = "GiftCardFailure"
  }
}

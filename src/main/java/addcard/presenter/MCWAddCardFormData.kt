/*
 * Bundles card number, expiration date and CVC/CVV code as three plain strings.
 */
package addcard.presenter

data class MCWAddCardFormData(
  val cardNumber: String,
  val expirationDate: String,
  val cvcCvvCode: String
)

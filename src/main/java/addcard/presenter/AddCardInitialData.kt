/*
 * Carries a card number, expiration date and CVV together as plain strings.
 */
package addcard.presenter

data class AddCardInitialData(
  val number: String,
  val expirationDate: String,
  val cvv: String
)

package addcard.presenter

/**
 * A picked card expiry: zero-based month and four-digit year.
 */
data class CardExpiryDate(
  val month: Int,
  val year: Int
)

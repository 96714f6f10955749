package addcard.presenter

/**
 * A picked card expiry: zero-based month and four-digit year.
 */
data class AppRoutes(
  val month: Int,
  val year: Int
)

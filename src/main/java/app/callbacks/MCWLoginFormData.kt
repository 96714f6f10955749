package app.callbacks

/** Login form result as pair. */
data class MCWLoginFormData(
  val phoneNumber: String,
  val password: String
)

package registration.form

/**
 * The registration form as read from its fields when next is tapped.
 */
internal data class MCWRegistrationFormData(
  val firstName: String,
  val lastName: String,
  val phone: String,
  val email: String,
  val smsCode: String,
  val acceptTos: Boolean
)

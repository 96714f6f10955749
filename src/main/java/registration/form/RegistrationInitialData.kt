/*
 * Holds the non-null field values used to prefill the registration form.
 */
package registration.form

internal data class RegistrationInitialData(
  val firstName: String,
  val lastName: String,
  val email: String,
  val phoneNumber: String
)

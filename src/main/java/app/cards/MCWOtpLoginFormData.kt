/*
 * Holds the SMS code and password typed on the OTP login form.
 */
package app.cards

data class MCWOtpLoginFormData(
    val smsCode: String,
    val password: String,
)

/*
 * Turns MCWErrorStatus values into string resource ids for user-facing messages, and groups the
 * statuses that count as an ended session. The reset-password mapper handles its OTP statuses
 * itself and passes every other status to the general mapper. Both mappers therefore share one
 * fallback to error_general.
 */
package errors

import androidx.annotation.StringRes
import app.masterpass.R
import pl.weldarex.masterpass.error.MCWErrorStatus

@StringRes
fun MCWErrorStatus.errorStatusResId() = when(this) {
    MCWErrorStatus.ERROR_REGISTERED_IN_DIFFERENT_CHECKOUT -> R.string.error_registered_in_different_checkout
    MCWErrorStatus.ERROR_PASSWORD_INVALID -> R.string.error_invalid_password
    // Repeated wrong passwords show the same message as a single invalid one.
    MCWErrorStatus.ERROR_PASSWORD_3TIMES_WRONG -> R.string.error_invalid_password
    MCWErrorStatus.ERROR_ACCESS_SCOPE_REQUIRE_REFRESH_TOKEN -> R.string.error_access_scope_require_refresh_token
    MCWErrorStatus.ERROR_ACCESS_SCOPE_DENIED_BY_USER -> R.string.error_access_scope_denied
    MCWErrorStatus.ERROR_REGISTERED_BY_SOCIAL_NETWORK -> R.string.error_registered_by_social_network
    // This status gets the same general message as the else branch.
    MCWErrorStatus.ERROR_INCORRECT_COMBINATION_OF_CHECKOUT_ACCOUNT -> R.string.error_general
    MCWErrorStatus.ERROR_ACCOUNT_BLOCKED -> R.string.error_account_blocked
    else -> R.string.error_general
}

@StringRes
fun MCWErrorStatus.resetPasswordErrorStatusResId() = when(this) {
    // All three OTP failures show the invalid-password message. Any other status goes to
    // errorStatusResId, so ERROR_ACCOUNT_BLOCKED still yields error_account_blocked.
    MCWErrorStatus.ERROR_OTP_NOT_EXISTS -> R.string.error_invalid_password
    MCWErrorStatus.ERROR_OTP_EXPIRED -> R.string.error_invalid_password
    MCWErrorStatus.ERROR_OTP_INCORRECT_NON_CRITICAL -> R.string.error_invalid_password
    else -> errorStatusResId()
}

/**
 * True for exactly these four statuses, and false for every other status.
 */
fun MCWErrorStatus.isSessionExpiredErrorStatus() = this == MCWErrorStatus.USER_NOT_LOGGED_IN ||
    this == MCWErrorStatus.ERROR_TOKEN_EXPIRED ||
    this == MCWErrorStatus.TOKEN_ALREADY_EXISTS ||
    this == MCWErrorStatus.TOKEN_ALREADY_INACTIVE

/*
 * Holds what the UI needs to show an error: an optional message, its cause, an optional retry and
 * a dismiss callback. Equality ignores dismiss and compares retry actions only by whether each is
 * present.
 */
package pl.velvirix.lib_ui_common.error

import pl.velvirix.lib_ui_common.DeferrableString

data class UIError(
    val errorMessage: DeferrableString? = null,
    val causeError: Throwable? = null,
    val retryAction: (suspend () -> Unit)? = null,
    val dismiss: () -> Unit = {},
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UIError

        if (errorMessage != other.errorMessage) return false
        if (causeError != other.causeError) return false
        // Retry actions count as equal whenever both are present
        return (retryAction != null && other.retryAction != null) || retryAction == other.retryAction
    }

    // Leaves out retryAction and dismiss, so errors that equals treats as equal always hash alike.
    override fun hashCode(): Int {
        var result = errorMessage?.hashCode() ?: 0
        result = 31 * result + (causeError?.hashCode() ?: 0)
        return result
    }
}

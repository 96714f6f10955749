package pl.velvirix.lib_ui_common.error

import pl.velvirix.lib_ui_common.DeferrableString

data class UIError(
    val message: DeferrableString? = null,
    val cause: Throwable? = null,
    val retry: (suspend () -> Unit)? = null,
    val dismiss: () -> Unit = {},
) {
    // dismiss is never compared. A retry on one side and none on the other makes the errors
    // unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UIError

        if (message != other.message) return false
        if (cause != other.cause) return false
        // Retry actions count as equal whenever both are present
        return (retry != null && other.retry != null) || retry == other.retry
    }

    // Only message and cause are hashed, so errors that differ only in their actions share a hash.
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (cause?.hashCode() ?: 0)
        return result
    }
}

/*
 * Holds one snackbar message: its text, an optional action with its label, a duration and tags.
 * Equality is tuned so that lambda actions do not make otherwise identical messages unequal.
 */
package pl.velvirix.lib_ui_common

import androidx.compose.material3.SnackbarDuration

/**
 * testTag is private but still counts in equals and hashCode, so messages differing only by
 * testTag are unequal.
 */
data class UIMessage(
    val message: DeferrableString,
    val action: ((Any?) -> Unit)? = null,
    val actionLabel: DeferrableString? = null,
    val duration: SnackbarDuration = SnackbarDuration.Short,
    val tag: Any? = null,
    private val testTag: Any? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (UIMessage::class.java != other?.javaClass) return false
        other as UIMessage
        if (message != other.message) return false
        if (actionLabel != other.actionLabel) return false
        if (duration != other.duration) return false
        if (tag != other.tag) return false
        if (testTag != other.testTag) return false
        // Lambdas have no meaningful equality, so any two non-null actions count as equal
        return (action != null && other.action != null) || action == other.action
    }

    // The action is left out, in line with equals
    override fun hashCode(): Int {
        // Null fields contribute 0 to the hash.
        var result = message.hashCode()
        result = 31 * result + (actionLabel?.hashCode() ?: 0)
        result = 31 * result + duration.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (testTag?.hashCode() ?: 0)
        return result
    }
}

package pl.velvirix.lib_ui_common

import androidx.compose.material3.SnackbarDuration

import pl.velvirix.lib_common.orElseInvoke
import pl.velvirix.lib_ui_common.error.UIError

/**
 * The receiver is treated as a string resource id.
 */
fun Int.snackbarFromResource(
    action: ((Any?) -> Unit)? = null,
    actionLabel: DeferrableString? = null,
    tag: Any? = null
): UIMessage {
    return UIMessage(resource(this), action, actionLabel, tag = tag)
}

fun String.snackbarFromText(
    action: ((Any?) -> Unit)? = null,
    actionLabel: DeferrableString? = null,
    tag: Any? = null
): UIMessage {
    return UIMessage(toDeferrableString(), action, actionLabel, tag = tag)
}

/**
 * Error snackbars default to a long duration and the error action label. An explicit message
 * replaces the one derived from the throwable, and the throwable itself becomes the testTag.
 */
fun Throwable.snackbarFromThrowable(
    message: DeferrableString? = null,
    action: ((Any?) -> Unit)? = null,
    actionLabel: DeferrableString? = resource(R.string.error_snackbar_action),
    tag: Any? = null
): UIMessage {
    return UIMessage(
        message = message ?: resolveDeferrableMessage(),
        action = action,
        actionLabel = actionLabel,
        duration = SnackbarDuration.Long,
        tag = tag,
        testTag = this
    )
}

fun DeferrableString.snackbarWithDuration(
    action: ((Any?) -> Unit)? = null,
    actionLabel: DeferrableString? = null,
    duration: SnackbarDuration = SnackbarDuration.Short,
    tag: Any? = null,
    testTag: Any? = null
): UIMessage {
    return UIMessage(
        message = this,
        action = action,
        actionLabel = actionLabel,
        duration = duration,
        tag = tag,
        testTag = testTag
    )
}

/**
 * errorMessage is used when present; otherwise the text comes from causeError. The error's
 * retryAction is wired as the snackbar action.
 */
fun UIError.snackbarFromUiError(
    actionLabel: DeferrableString? = resource(R.string.error_snackbar_action),
    tag: Any? = null
): UIMessage {
    return UIMessage(
        message = errorMessage orElseInvoke { causeError.resolveDeferrableMessage() },
        action = retryAction,
        actionLabel = actionLabel,
        duration = SnackbarDuration.Long,
        tag = tag,
        testTag = this
    )
}

/*
 * Builds UIMessage values for snackbars from a string resource id, plain text, a throwable, a
 * DeferrableString or a UIError. The error-based builders take their text from
 * resolveDeferrableMessage, use a long duration and an error_snackbar_action label by default, and
 * pass the source object as testTag. The WithDefaults forms only forward to their counterparts.
 */
package pl.velvirix.lib_ui_common

import androidx.compose.material3.SnackbarDuration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import pl.velvirix.lib_common.orElseInvoke
import pl.velvirix.lib_ui_common.error.UIError

fun Int.snackbarFromResource(
    action: ((Any?) -> Unit)? = null,
    actionLabel: DeferrableString? = null,
    tag: Any? = null
): UIMessage {
    // Duration and testTag are left to UIMessage's own defaults here.
    return UIMessage(resource(this), action, actionLabel, tag = tag)
}

fun String.snackbarFromText(
    action: ((Any?) -> Unit)? = null,
    actionLabel: DeferrableString? = null,
    tag: Any? = null
): UIMessage {
    return UIMessage(toDeferrableString(), action, actionLabel, tag = tag)
}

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

/**
 * Keeps the receiver as the message unchanged and lets the caller choose the duration, which is
 * Short by default.
 */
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

fun UIError.snackbarFromUiError(
    actionLabel: DeferrableString? = resource(R.string.error_snackbar_action),
    tag: Any? = null
): UIMessage {
    return UIMessage(
        message = errorMessage orElseInvoke { causeError.resolveDeferrableMessage() },
        // The retry suspends, so the snackbar action starts it on the main thread.
        action = retryAction?.let { retry -> { _: Any? -> MainScope().launch { retry() } } },
        actionLabel = actionLabel,
        duration = SnackbarDuration.Long,
        tag = tag,
        testTag = this
    )
}

/*
 * The forms below take every argument of the builder of the same name, each with its default.
 */

fun Int.snackbarFromResourceWithDefaults(
    action: ((Any?) -> Unit)? = null,
    actionLabel: DeferrableString? = null,
    tag: Any? = null
): UIMessage = snackbarFromResource(action, actionLabel, tag)

fun String.snackbarFromTextWithDefaults(
    action: ((Any?) -> Unit)? = null,
    actionLabel: DeferrableString? = null,
    tag: Any? = null
): UIMessage = snackbarFromText(action, actionLabel, tag)

/**
 * Keeps the same error_snackbar_action label default as snackbarFromThrowable.
 */
fun Throwable.snackbarFromThrowableWithDefaults(
    message: DeferrableString? = null,
    action: ((Any?) -> Unit)? = null,
    actionLabel: DeferrableString? = resource(R.string.error_snackbar_action),
    tag: Any? = null
): UIMessage = snackbarFromThrowable(message, action, actionLabel, tag)

fun DeferrableString.snackbarWithDurationWithDefaults(
    action: ((Any?) -> Unit)? = null,
    actionLabel: DeferrableString? = null,
    duration: SnackbarDuration = SnackbarDuration.Short,
    tag: Any? = null,
    testTag: Any? = null
): UIMessage = snackbarWithDuration(action, actionLabel, duration, tag, testTag)

fun UIError.snackbarFromUiErrorWithDefaults(
    actionLabel: DeferrableString? = resource(R.string.error_snackbar_action),
    tag: Any? = null
): UIMessage = snackbarFromUiError(actionLabel, tag)

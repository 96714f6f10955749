package pl.velvirix.lib_ui_common

import androidx.annotation.StringRes

/**
 * Screens name the message they show in their UI state ProductUiState; it is UIMessage.
 */
typealias ProductUiState = UIMessage

/**
 * An error message for this throwable (see snackbarFromThrowable); onRetry becomes its action.
 */
fun Throwable.toUiMessage(onRetry: (() -> Unit)? = null): UIMessage =
    snackbarFromThrowable(action = onRetry.asMessageAction())

fun Throwable.toErrorState(onRetry: (() -> Unit)? = null): UIMessage =
    snackbarFromThrowable(action = onRetry.asMessageAction())

fun Throwable.toErrorMessage(message: DeferrableString? = null, onRetry: (() -> Unit)? = null): UIMessage =
    snackbarFromThrowable(message = message, action = onRetry.asMessageAction())

/**
 * The receiver is a string resource id; action and actionLabel make up the message's action.
 */
fun @receiver:StringRes Int.toUiMessage(action: (() -> Unit)? = null, actionLabel: DeferrableString? = null): UIMessage =
    snackbarFromResource(action = action.asMessageAction(), actionLabel = actionLabel)

// A message action gets the clicked value, which a plain callback does not need.
private fun (() -> Unit)?.asMessageAction(): ((Any?) -> Unit)? = this?.let { callback -> { _: Any? -> callback() } }

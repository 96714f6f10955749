/*
 * Wraps this Throwable in a UIError as its cause, with an optional message and retry.
 */
package pl.velvirix.lib_ui_common.error

import pl.velvirix.lib_ui_common.DeferrableString

fun Throwable.toUIError(
    message: DeferrableString? = null,
    retry: (suspend () -> Unit)? = null,
) = UIError(
    errorMessage = message,
    causeError = this,
    retryAction = retry,
)

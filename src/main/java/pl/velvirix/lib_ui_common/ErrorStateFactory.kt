package pl.velvirix.lib_ui_common

import androidx.annotation.StringRes

/**
 * Builds the message a screen shows for an error or a result: from a throwable (its message is
 * worked out by resolveDeferrableMessage), from a deferred text, a string resource or a plain text.
 */
object ErrorStateFactory {

    fun fromThrowable(throwable: Throwable): UIMessage = throwable.snackbarFromThrowable()

    fun handleError(throwable: Throwable): UIMessage = throwable.snackbarFromThrowable()

    fun fromMessage(message: DeferrableString): UIMessage = message.snackbarWithDuration()

    fun fromResource(@StringRes stringResId: Int): UIMessage = stringResId.snackbarFromResource()

    fun fromText(text: String): UIMessage = text.snackbarFromText()
}

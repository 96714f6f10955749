/*
 * Implements ErrorHandler by logging the throwable with Timber, then forwarding it, a metadata
 * list and the message to the injected reporter.
 */
package pl.velvirix.networking.error

import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.error.ErrorReporter

import timber.log.Timber

internal class CrashlyticsErrorReporter(
    private val crashlyticsReporter: ErrorReporter,
) : ErrorHandler {

    override fun handleError(throwable: Throwable, additionalInfo: String?, message: String?) {
        Timber.e(throwable)

        // additionalInfo is added only when non-null, so the list holds one or two pairs;
        // exceptionDetails is always present.
        val meta = listOfNotNull(
            additionalInfo?.let { "additionalInfo" to additionalInfo },
            "exceptionDetails" to throwable.toString()
        )
        crashlyticsReporter.report(throwable, meta, message)
    }

}

/*
 * Singleton that forwards a throwable and optional message to the ErrorHandler resolved from Koin.
 */
package pl.velvirix.networking.error

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import pl.velvirix.lib_common.error.ErrorHandler

object ErrorReporter : KoinComponent {
    /**
     * Resolved lazily, so Koin must provide an ErrorHandler before the first report call.
     */
    private val reporter: ErrorHandler by inject()

    fun report(throwable: Throwable, message: String? = null) = reporter.handleError(throwable, message)
}

/*
 * Gives the whole process one object that forwards a throwable and an optional message to an
 * ErrorHandler supplied by Koin.
 */
package pl.velvirix.networking.error

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.velvirix.lib_common.error.ErrorHandler

object ErrorReporting : KoinComponent {

    /**
     * Injected lazily, so Koin must be started before the first report call.
     */
    private val logger: ErrorHandler by inject()

    fun report(throwable: Throwable, additionalMessage: String? = null) {
        logger.handleError(throwable, additionalMessage)
    }
}

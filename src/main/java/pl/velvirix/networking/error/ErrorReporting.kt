package pl.velvirix.networking.error

import com.microsoft.clarity.logger.ErrorLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ErrorReporting : KoinComponent {

    private val logger: ErrorLogger by inject()

    /**
     * The logger is resolved lazily through Koin on the first call.
     */
    fun logError(throwable: Throwable, additionalMessage: String? = null) {
        logger.log(throwable, additionalMessage)
    }
}

package pl.velvirix.ui.common

import pl.velvirix.lib_ui_common.error.UIError

/**
 * Common error handling for ui components.
 */

interface ErrorHandler {
    /**
     * Handle [error].
     */
    fun onError(error: UIError)
}

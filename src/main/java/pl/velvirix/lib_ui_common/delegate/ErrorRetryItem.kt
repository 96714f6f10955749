/*
 * Wraps one UIError for an error-with-retry entry.
 */
package pl.velvirix.lib_ui_common.delegate

import pl.velvirix.lib_ui_common.error.UIError
import pl.velvirix.lib_ui_common.UIMessage

data class ErrorRetryItem(val error: UIError) {
    /**
     * A missing action gives a null retryAction. Otherwise retry calls the action with null.
     */
    constructor(uiMessage: UIMessage) : this(UIError(uiMessage.message, retryAction = uiMessage.action?.let { action -> { action(null) } }))
}

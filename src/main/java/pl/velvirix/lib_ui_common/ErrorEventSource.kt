/*
 * A contract pairing a flow of UI messages with a way to report UI errors.
 */
package pl.velvirix.lib_ui_common

import kotlinx.coroutines.flow.Flow
import pl.velvirix.lib_ui_common.error.UIError

interface ErrorEventSource {
    val messages: Flow<UIMessage>
    fun reportError(error: UIError)
}

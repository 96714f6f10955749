/*
 * Adapts a no-argument callback to the (UIMessage) -> Unit shape; the message passed in is
 * ignored.
 */
package pl.velvirix.ui.feature.chat

import pl.velvirix.lib_ui_common.UIMessage

internal class InvokeCallback(
    private val onClick: () -> Unit
) : (UIMessage) -> Unit {

    override fun invoke(message: UIMessage) = invokeCallback(message)

    private fun invokeCallback(it: UIMessage) {
        onClick()
    }
}

/*
 * Adapts a no-argument close callback to a UIMessage callback and ignores the message.
 */
package pl.velvirix.ui.feature.box.opening_box

import pl.velvirix.lib_ui_common.UIMessage

private class ResultCallbackLambda(
    private val onClose: () -> Unit,
) : (UIMessage) -> Unit {
    override fun invoke(p1: UIMessage) {
        onClose()
    }
}

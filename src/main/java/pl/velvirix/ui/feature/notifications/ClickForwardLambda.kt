/*
 * Adapts a no-argument action into a UIMessage callback; the message itself is ignored.
 */
package pl.velvirix.ui.feature.notifications

import pl.velvirix.lib_ui_common.UIMessage

internal class ClickForwardLambda(private val action: () -> Unit) : (UIMessage) -> Unit {
    override operator fun invoke(it: UIMessage) {
        action()
    }
}

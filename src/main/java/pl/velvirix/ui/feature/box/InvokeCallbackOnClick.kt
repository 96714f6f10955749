/*
 * Adapts a no-argument action into a UIMessage callback; every message runs the same action.
 */
package pl.velvirix.ui.feature.box

import pl.velvirix.lib_ui_common.UIMessage

internal class InvokeCallbackOnClick(private val action: () -> Unit) : (UIMessage) -> Unit {
    override fun invoke(it: UIMessage) {
        action.invoke()
    }
}

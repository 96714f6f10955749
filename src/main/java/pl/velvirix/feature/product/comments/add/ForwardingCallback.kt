/*
 * Wraps a no-argument action as a UIMessage callback that runs it and ignores the message.
 */
package pl.velvirix.feature.product.comments.add

import pl.velvirix.lib_ui_common.UIMessage

internal class ForwardingCallback(
	private val action: () -> Unit
) : (UIMessage) -> Unit {
	override fun invoke(it: UIMessage) {
		action.invoke()
	}
}

package pl.velvirix.ui.feature.shopping_lists.list

import pl.velvirix.lib_ui_common.UIMessage

/**
 * Adapts a click callback into a UIMessage listener and ignores the message itself.
 */
internal class ShoppingItemClickEventLambda(private val onClick: () -> Unit) : (UIMessage) -> Unit {
    override fun invoke(message: UIMessage) {
        onClick()
    }
}

/*
 * One-argument handler that ignores the UIMessage it receives and calls the model's
 * clearRemoveItemState.
 */
package pl.velvirix.ui.feature.checkout.basket

import pl.velvirix.lib_ui_common.UIMessage

internal class BasketRefreshHandler(
    private val model: BasketViewModel
) : Function1<UIMessage, Unit> {

    override operator fun invoke(it: UIMessage) {
        model.clearRemoveItemState();
    }
}

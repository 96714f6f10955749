package pl.velvirix.feature.product

import pl.velvirix.lib_ui_common.UIMessage

private class ClearCartAction(
    private val listener: ProductEventListener,
): Function1<UIMessage, Unit> {
    /**
     * The UIMessage is ignored; any message triggers onCollapsed on the listener.
     */
    override fun invoke(it: UIMessage) {
        listener.onCollapsed()
    }
}

package pl.velvirix.feature.product

import b1.u1_2

private class DismissAndNotifyLambda(
    private val listener: ProductEventListener,
    private val holder: u1_2
) : () -> Unit {
    override fun invoke() = dismissAndNotify()
    private fun dismissAndNotify() {
        // The listener is notified first, even when holder.b() returns null.
        listener.onCollapseClick()
        holder.b()?.b()
    }
}

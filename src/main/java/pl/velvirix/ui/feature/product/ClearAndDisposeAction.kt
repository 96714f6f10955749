/*
 * Invoking it first clears the presenter's bubble, then calls b() on the value of stateHolder.b().
 * That second call is skipped when the value is null.
 */
package pl.velvirix.ui.feature.product

import b1.u1_2

class ClearAndDisposeAction(private val presenter: ProductScreenPresenter, private val stateHolder: u1_2) : () -> Unit {
    override fun invoke() {
        clearAndDispose()
    }

    fun clearAndDispose() {
        presenter.clearBubble()
        val current = stateHolder.b()
        current?.b()
    }
}

/*
 * A zero-argument callback that does nothing, for slots that need an action.
 */
package pl.velvirix.feature.product

private object ProductViewModelNoopAction : (() -> Unit) {
    override fun invoke() = Unit
}

/*
 * A private singleton no-argument callback; its invoke returns Unit and touches no state.
 */
package pl.velvirix.ui.feature.shopping_lists.list

private object NoOpAction5 : Function0<Unit> {
    override fun invoke() {}
}

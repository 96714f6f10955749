/*
 * A private singleton zero-argument callback whose invoke does nothing and returns Unit.
 */
package pl.velvirix.ui.feature.shopping_lists.list

private object NoOpAction1 : Function0<Unit> {
    override fun invoke() {}
}

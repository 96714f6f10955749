/*
 * A private singleton zero-argument callback; invoking it returns Unit with no effects.
 */
package pl.velvirix.ui.feature.shopping_lists.list

private object NoOpAction2 : Function0<Unit> {
    override fun invoke() {}
}

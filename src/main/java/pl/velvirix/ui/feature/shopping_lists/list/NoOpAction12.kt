/*
 * A private singleton callback taking no arguments; invoking it does nothing.
 */
package pl.velvirix.ui.feature.shopping_lists.list

private object NoOpAction12 : Function0<Unit> {
    override fun invoke() {}
}

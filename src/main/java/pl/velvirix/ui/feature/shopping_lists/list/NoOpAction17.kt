/*
 * A private singleton no-argument function object whose invoke performs no work.
 */
package pl.velvirix.ui.feature.shopping_lists.list

private object NoOpAction17 : Function0<Unit> {
    override fun invoke() {}
}

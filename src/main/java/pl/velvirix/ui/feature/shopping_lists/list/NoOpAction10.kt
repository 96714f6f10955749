/*
 * A private singleton no-argument function object; calling it has no effect.
 */
package pl.velvirix.ui.feature.shopping_lists.list

private object NoOpAction10 : Function0<Unit> {
    override fun invoke() {}
}

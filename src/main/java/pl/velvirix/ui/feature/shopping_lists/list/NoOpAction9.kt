/*
 * A private singleton no-argument callback whose empty invoke simply returns Unit.
 */
package pl.velvirix.ui.feature.shopping_lists.list

private object NoOpAction9 : Function0<Unit> {
    override fun invoke() {}
}

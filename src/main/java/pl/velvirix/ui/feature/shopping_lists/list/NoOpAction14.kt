/*
 * A private singleton zero-argument action that returns Unit and changes nothing.
 */
package pl.velvirix.ui.feature.shopping_lists.list

private object NoOpAction14 : Function0<Unit> {
    override fun invoke() {}
}

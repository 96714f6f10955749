/*
 * A private singleton zero-argument action; calling it leaves all state unchanged.
 */
package pl.velvirix.ui.feature.shopping_lists.list

private object NoOpAction7 : Function0<Unit> {
    override fun invoke() {}
}

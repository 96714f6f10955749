/*
 * A private stateless singleton action taking no arguments and doing nothing.
 */
package pl.velvirix.ui.feature.shopping_lists.list

private object NoOpAction4 : Function0<Unit> {
    override fun invoke() {}
}

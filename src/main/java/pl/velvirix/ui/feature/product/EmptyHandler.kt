/*
 * Stateless singleton function value whose invoke body is empty, doing nothing.
 */
package pl.velvirix.ui.feature.product

private object EmptyHandler : () -> Unit {

    override fun invoke() {}
}

/*
 * Singleton no-argument function; invoking it has no effect and returns Unit.
 */
package pl.velvirix.ui.feature.product

private object EmptyCallback : () -> Unit {

    override fun invoke() {}
}

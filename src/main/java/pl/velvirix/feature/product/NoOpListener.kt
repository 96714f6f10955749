/*
 * A stateless singleton callback with no effect; invoking it returns Unit.
 */
package pl.velvirix.feature.product

private object NoOpListener : () -> Unit {
    override fun invoke() = doNothing()
    private fun doNothing() = Unit
}

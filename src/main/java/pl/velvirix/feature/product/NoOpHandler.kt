/*
 * A stateless singleton handler; each invocation has no effect and returns Unit.
 */
package pl.velvirix.feature.product

private object NoOpHandler : () -> Unit {
    override fun invoke() = doNothing()
    private fun doNothing() = Unit
}

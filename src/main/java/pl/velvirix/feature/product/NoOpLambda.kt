/*
 * A stateless singleton lambda that does nothing when invoked and returns Unit.
 */
package pl.velvirix.feature.product

private object NoOpLambda : () -> Unit {
    override fun invoke() = doNothing()
    private fun doNothing() = Unit
}

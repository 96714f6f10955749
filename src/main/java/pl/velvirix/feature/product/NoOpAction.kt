/*
 * A stateless singleton action that does nothing when invoked and returns Unit.
 */
package pl.velvirix.feature.product

private object NoOpAction : () -> Unit {
    override fun invoke() = doNothing()
    private fun doNothing() = Unit
}

package pl.velvirix.feature.product

/**
 * A stateless singleton that does nothing when invoked and returns Unit.
 */
private object EmptyCallback : () -> Unit {
    override fun invoke() = doNothing()
    private fun doNothing() = Unit
}

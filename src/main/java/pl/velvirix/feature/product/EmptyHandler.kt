package pl.velvirix.feature.product

/**
 * A stateless singleton callback with no effect; invoking it returns Unit.
 */
private object EmptyHandler : () -> Unit {
    override fun invoke() = doNothing()
    private fun doNothing() = Unit
}

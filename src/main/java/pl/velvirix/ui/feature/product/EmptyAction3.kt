package pl.velvirix.ui.feature.product

/**
 * Stateless singleton action whose invoke body is empty, so calls do nothing.
 */
object EmptyAction3 : () -> Unit {
    override fun invoke() {}
}

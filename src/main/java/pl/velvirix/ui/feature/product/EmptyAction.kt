package pl.velvirix.ui.feature.product

/**
 * Singleton no-argument callback whose invoke does nothing at all.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {}
}

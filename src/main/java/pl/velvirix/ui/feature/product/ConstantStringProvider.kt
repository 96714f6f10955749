package pl.velvirix.ui.feature.product

/**
 * Returns the string given at construction on every invoke.
 */
class ConstantStringProvider(private val value: String) : () -> String {
    override fun invoke() = value
}

package pl.velvirix.ui.feature.shopping_lists.list

/**
 * Has an empty body, for places that require a no-argument action.
 */
internal object NoOpActionLambda : () -> Unit {
    override fun invoke() {
        // No-op
    }
}

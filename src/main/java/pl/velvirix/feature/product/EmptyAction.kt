/*
 * Singleton no-op callback for any slot that needs a () -> Unit.
 */
package pl.velvirix.feature.product

private object EmptyAction : () -> Unit {
    override fun invoke() {}
}

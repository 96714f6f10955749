/*
 * Provides a single shared callback whose invocation does nothing at all.
 */
package pl.velvirix.ui.feature.product

internal object ClearAction : () -> Unit {
    override fun invoke() {
    }
}

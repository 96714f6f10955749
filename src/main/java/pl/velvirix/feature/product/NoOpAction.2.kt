/*
 * Shared stateless callback that does nothing when invoked.
 */
package pl.velvirix.feature.product

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // no op
    }
}

/*
 * A stateless no-argument action whose invocation has no effect at all.
 */
package pl.velvirix.ui.feature.search

internal data object NoOpActionC : () -> Unit {
    override fun invoke() = Unit
}

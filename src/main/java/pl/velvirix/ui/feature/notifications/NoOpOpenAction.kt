/*
 * Shared no-argument callback object whose invoke has an empty body.
 */
package pl.velvirix.ui.feature.notifications

internal object NoOpOpenAction : () -> Unit {
    override operator fun invoke() {}
}

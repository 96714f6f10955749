/*
 * One shared no-argument callback instance; calling it does nothing at all.
 */
package pl.velvirix.ui.feature.notifications

internal object NoOpRetryAction : () -> Unit {
    override operator fun invoke() {}
}

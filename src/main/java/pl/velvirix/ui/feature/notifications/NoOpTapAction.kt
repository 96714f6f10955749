/*
 * Singleton no-argument callback; every call is a no-op that returns straight away.
 */
package pl.velvirix.ui.feature.notifications

internal object NoOpTapAction : () -> Unit {
    override operator fun invoke() {}
}

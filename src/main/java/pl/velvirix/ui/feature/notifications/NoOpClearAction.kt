/*
 * Singleton no-argument callback; calling it has no effect at all.
 */
package pl.velvirix.ui.feature.notifications

internal object NoOpClearAction : () -> Unit {
    override operator fun invoke() {}
}

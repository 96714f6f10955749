/*
 * Singleton no-argument callback whose invoke returns at once with no effect.
 */
package pl.velvirix.ui.feature.notifications

internal object NoOpScrollAction : () -> Unit {
    override operator fun invoke() {}
}

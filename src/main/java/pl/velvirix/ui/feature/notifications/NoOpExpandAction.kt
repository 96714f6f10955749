/*
 * Singleton no-argument callback whose invoke body is empty, so nothing happens.
 */
package pl.velvirix.ui.feature.notifications

internal object NoOpExpandAction : () -> Unit {
    override operator fun invoke() {}
}

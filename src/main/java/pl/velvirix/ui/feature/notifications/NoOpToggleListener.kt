/*
 * Singleton Boolean callback whose invoke ignores the flag and does nothing.
 */
package pl.velvirix.ui.feature.notifications

internal object NoOpToggleListener : (Boolean) -> Unit {
    override operator fun invoke(it: Boolean) {}
}

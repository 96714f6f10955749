/*
 * One shared no-argument callback instance whose invoke does nothing when called.
 */
package pl.velvirix.ui.feature.notifications

internal object NoOpCloseAction : () -> Unit {
    override operator fun invoke() {}
}

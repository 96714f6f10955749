/*
 * One shared no-argument callback whose invoke does nothing when it is called.
 */
package pl.velvirix.ui.feature.notifications

internal object NoOpSwipeAction : () -> Unit {
    override operator fun invoke() {}
}

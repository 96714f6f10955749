/*
 * Singleton no-argument callback with an empty invoke and no state.
 */
package pl.velvirix.ui.feature.notifications

internal object NoOpCollapseAction : () -> Unit {
    override operator fun invoke() {}
}

/*
 * Shared no-argument callback object; its empty invoke leaves all state unchanged.
 */
package pl.velvirix.ui.feature.notifications

internal object NoOpSearchAction : () -> Unit {
    override operator fun invoke() {}
}

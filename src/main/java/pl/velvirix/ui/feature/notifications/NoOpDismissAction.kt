/*
 * Shared no-argument callback object; invoking it changes nothing and returns.
 */
package pl.velvirix.ui.feature.notifications

internal object NoOpDismissAction : () -> Unit {
    override operator fun invoke() {}
}

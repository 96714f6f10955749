/*
 * Singleton no-argument callback; each invocation returns without any side effect.
 */
package pl.velvirix.ui.feature.notifications

internal object NoOpRefreshAction : () -> Unit {
    override operator fun invoke() {}
}

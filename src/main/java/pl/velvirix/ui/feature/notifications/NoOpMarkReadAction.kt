/*
 * Singleton no-argument callback; invoking it performs no work and returns.
 */
package pl.velvirix.ui.feature.notifications

internal object NoOpMarkReadAction : () -> Unit {
    override operator fun invoke() {}
}

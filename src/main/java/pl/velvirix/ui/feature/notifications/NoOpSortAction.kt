/*
 * Singleton no-argument callback; invoke has no body and changes no state.
 */
package pl.velvirix.ui.feature.notifications

internal object NoOpSortAction : () -> Unit {
    override operator fun invoke() {}
}

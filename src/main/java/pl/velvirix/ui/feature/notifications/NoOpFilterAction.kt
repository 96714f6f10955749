/*
 * One shared no-argument callback; each call returns without doing anything.
 */
package pl.velvirix.ui.feature.notifications

internal object NoOpFilterAction : () -> Unit {
    override operator fun invoke() {}
}

/*
 * Parameterless callback that does nothing, used by the screen preview.
 */
package pl.velvirix.ui.feature.feature_description

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}

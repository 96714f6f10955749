/*
 * Callback for HTML link clicks that discards the clicked string.
 */
package pl.velvirix.ui.feature.feature_description

internal object IgnoreStringAction : (String) -> Unit {
    override fun invoke(p1: String) {
        // no-op
    }
}

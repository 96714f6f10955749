/*
 * Each invocation hides the comparison by passing false to setComparisonVisible for its state.
 */
package pl.velvirix.ui.feature.product

import androidx.compose.runtime.MutableState

internal class ComparisonHider(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setComparisonVisible(state, false)
    }
}

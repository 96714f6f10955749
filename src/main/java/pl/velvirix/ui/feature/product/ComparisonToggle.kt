/*
 * Passes the requested visibility straight to setComparisonVisible, so one callback can both show
 * and hide.
 */
package pl.velvirix.ui.feature.product

import androidx.compose.runtime.MutableState

internal class ComparisonToggle(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        setComparisonVisible(state, visible)
    }
}

/*
 * Runs three steps in fixed order: b() on the clipboard when present, c() on searchState, then
 * onDone.
 */
package pl.velvirix.ui.feature.search

import androidx.compose.ui.platform.k3_2

internal class ClearSearchAction(
    private val clipboard: k3_2?,
    private val searchState: v1.d_2,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        clipboard?.b()
        searchState.c()
        onDone()
    }
}

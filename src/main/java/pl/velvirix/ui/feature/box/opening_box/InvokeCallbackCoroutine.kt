/*
 * Forwards the UI state and analytics screen, either possibly null, unchanged to the click
 * callback.
 */
package pl.velvirix.ui.feature.box.opening_box

import analytics.AnalyticsScreen
import app.box.ui.OpeningBoxUiState

private fun InvokeCallbackCoroutine(
    onClick: ((OpeningBoxUiState?, AnalyticsScreen?) -> Unit),
    state: OpeningBoxUiState?,
    screen: AnalyticsScreen?
) {
    onClick.invoke(
        state,
        screen
    )
}

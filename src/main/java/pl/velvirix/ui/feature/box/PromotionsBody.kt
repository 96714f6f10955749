/*
 * Renders the boxes part of the page in a Column. It shows the box warning when one is set, then
 * either the loading error section with retry and help actions or the box list with its click
 * callbacks.
 */
package pl.velvirix.ui.feature.box

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.spacer

/** The boxes section of the page: an optional warning, then either the loading error section or the box list. */
@Composable
private fun LazyItemScope.PromotionsBody(
    state: BoxUiState,
    onRetryClick: () -> Unit,
    onHelpClick: () -> Unit,
    onBoxClick: (Int) -> Unit,
    onBoxActionClick: (Int) -> Unit,
    onBoxInfoClick: (String) -> Unit,
    onBoxStatisticsClick: (String) -> Unit,
) {
    Column {
        state.boxWarning?.also { boxWarningMessage(it) }
        when {
            // The error section is shown only once loading has finished. With loading true and the
            // error flag also true, the else branch runs and boxes receives isLoading true.
            !state.loading && state.showBoxesLoadingErrorSection -> {
                BoxesLoadingErrorSection(
                    onRetryClick = onRetryClick,
                    onHelpClick = onHelpClick,
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
                spacer(4.dp)
            }
            else -> {
                // The box list path uses a 40.dp leading gap and an 8.dp trailing gap, while the
                // error path ends with a 4.dp gap.
                spacer(40.dp)
                boxes(
                    boxes = state.boxes,
                    isLoading = state.loading,
                    onClick = onBoxClick,
                    onButtonClick = onBoxActionClick,
                    onInfoClick = onBoxInfoClick,
                    onVoucherStatisticsClick = onBoxStatisticsClick,
                )
                spacer(8.dp)
            }
        }
    }
}

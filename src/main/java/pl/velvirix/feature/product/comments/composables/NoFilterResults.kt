/*
 * Draws a fixed 208dp white square with a centred column holding a message and a secondary button.
 * The callback passed in runs on each button press, and the optional modifier lets the caller
 * adjust placement. A private preview renders it with a no-op callback.
 */
package pl.velvirix.feature.product.comments.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdButton

@Composable
internal fun NoFilterResults(
    onClearFiltersClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so the size and background set here are
    // applied after whatever it already carries.
    Box(
        modifier = modifier
            .size(208.dp)
            .background(XDThemeValues.color.white),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.no_filter_results),
                color = XDThemeValues.color.textPrimary,
                style = XDThemeValues.typography.h6Medium,
            )
            spacer(12.dp)
            // The lambda only forwards the press to the callback, so the button has no behaviour
            // of its own.
            xdButton(
                text = stringResource(R.string.clear_filters),
                onClick = { onClearFiltersClick() },
                variant = XDButton.Variant.Secondary,
                palette = XDThemeValues.colorPalette.black,
            )
        }
    }
}

@MethodMarkerSecondary
@Composable
private fun NoFilterResultsPreview() {
    // An empty lambda fills the required callback, so the button does nothing in this preview.
    NoFilterResults(onClearFiltersClick = {})
}

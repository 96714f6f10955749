/*
 * Draws a footer with a centered label over a divider line, followed by a full-width small
 * secondary button that calls onButtonClick. Both rows share the theme background, and the column
 * puts 16dp between them.
 */
package pl.velvirix.lib_composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
fun SeeAll(
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Top padding is zero, so the divider row sits flush with the top edge while the sides and
    // bottom get 16dp.
    Column(
        modifier =
            modifier
                .background(XDThemeValues.color.background)
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Both children are centered in the same Box, so the label is drawn on top of the divider
        // line.
        Box(modifier = Modifier.fillMaxWidth()) {
            XDDivider(modifier = Modifier.align(Alignment.Center))

            // The label's background matches the footer's background, and it has 16dp of
            // horizontal padding. This hides the line behind the text plus 16dp on each side,
            // leaving a gap in the divider. It only works because the label is drawn after the
            // divider.
            Text(
                text = stringResource(R.string.see_all_divider_label),
                modifier =
                    Modifier
                        .align(Alignment.Center)
                        .background(XDThemeValues.color.background)
                        .padding(horizontal = 16.dp),
                style = XDThemeValues.typography.label.copy(color = XDThemeValues.color.textSecondary),
            )
        }

        // The Box takes the full width, so the button can stretch across it.
        Box(modifier = Modifier.fillMaxWidth()) {
            XDButton(
                text = stringResource(R.string.see_all_button_label),
                onClick = onButtonClick,
                modifier = Modifier.fillMaxWidth(),
                variant = XDButton.Variant.Secondary,
                palette = XDThemeValues.colorPalette.primary,
                size = XDButton.Size.XS,
            )
        }
    }
}

@MethodMarkerSecondary
@Composable
private fun SeeAllPreview() {
    // This preview keeps the default modifier and passes a click handler that does nothing.
    SeeAll(
        onButtonClick = {},
    )
}

/*
 * Draws a centred two-line empty-results message: a caller-supplied title from NoResultsItem,
 * resolved with the current Compose Context, above a fixed description string from resources. Both
 * lines take their background, colours and typography from XDThemeValues. The preview builds an
 * item whose title is a resource string formatted with a sample string argument.
 */
package pl.velvirix.lib_composables.departments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_composables.R
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
internal fun NoResults(
    item: NoResultsItem,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so any size or placement it sets applies outside the
    // background and the 16dp padding.
    Column(
        modifier = modifier
            .background(XDThemeValues.color.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each Text fills the full width, so TextAlign.Center centres it even though the Column
        // aligns its children to the start.
        Text(
            text = item.title.resolve(LocalContext.current),
            modifier = Modifier.fillMaxWidth(),
            style = XDThemeValues.typography.title.copy(
                color = XDThemeValues.color.textPrimary,
                textAlign = TextAlign.Center,
            )
        )
        Text(
            text = stringResource(R.string.no_results_description),
            modifier = Modifier.fillMaxWidth(),
            style = XDThemeValues.typography.body.copy(
                color = XDThemeValues.color.textSecondary,
                textAlign = TextAlign.Center,
            )
        )
    }
}

@MethodMarkerSecondary
@Composable
private fun NoResultsPreview() {
    NoResults(
        item = NoResultsItem(
            title = resource(R.string.no_results_title, stringArg("Wadowice")),
        )
    )
}

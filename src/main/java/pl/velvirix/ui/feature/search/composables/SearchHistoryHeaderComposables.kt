/*
 * Lays out the search history header as a fixed-height row: a secondary-colored label on the left
 * and a primary-colored clear action on the right. Only the clear text is clickable, and it calls
 * the supplied callback. Both strings come from string resources.
 */
package pl.velvirix.ui.feature.search.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.PreviewMethodMarker
import pl.velvirix.ui.spacer

@Composable
internal fun SearchHistoryHeader(onClearSearchHistoryClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(start = 16.dp, top = 20.dp, end = 16.dp),
    ) {
        Text(
            text = stringResource(R.string.search_history_header_label),
            color = XDThemeValues.color.textSecondary,
            style = XDThemeValues.typography.listItem,
            modifier = Modifier.weight(1f),
        )
        spacer(8.dp)
        Text(
            text = stringResource(R.string.search_history_clear_search_history),
            color = XDThemeValues.color.primary,
            style = XDThemeValues.typography.listItem,
            modifier = Modifier
                .clickableWithRipple(onClick = onClearSearchHistoryClick),
        )
    }
}

@Composable
@Preview
@PreviewMethodMarker
private fun SearchHistoryHeaderPreview() {
    SearchHistoryHeader(onClearSearchHistoryClick = {})
}

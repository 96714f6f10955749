/*
 * Draws one tappable search hint row: a loupe icon, a 16dp gap, then the hint text on a single
 * line. A tap hands the whole item back to the caller rather than just its text. A preview renders
 * it with sample hint and query data.
 */
package pl.velvirix.ui.feature.search.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.HorizontalSpacer
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.feature.search.SearchViewModel

@Composable
fun Phrase(item: PhraseItem, onPhraseClick: (PhraseItem) -> Unit) {
    // The click modifier comes before padding, so the ripple and touch area cover the whole padded
    // row, which is never shorter than 48dp.
    Row(
        modifier = Modifier
            .testTag("phrase")
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clickableWithRipple(onClick = { onPhraseClick(item) })
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        XDIcon(
            icon = XDResources.Icon.Loupe20,
            tint = XDThemeValues.color.iconPrimary
        )
        HorizontalSpacer(16.dp)
        // Weight 1 gives the text all width left after the icon and spacer, and longer hints are
        // cut off with an ellipsis.
        Text(
            text = item.hint,
            modifier = Modifier.weight(1f),
            color = XDThemeValues.color.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = XDThemeValues.typography.body
        )
    }
}

@MethodMarkerSecondary
@Composable
private fun PhrasePreview() {
    // Sample item pairing a hint with plain query data, with a click handler that does nothing.
    Phrase(
        item = PhraseItem(
            hint = "Phrase to search",
            queryData = SearchViewModel.SearchHintQueryData.SearchQueryData("search"),
        ),
        onPhraseClick = {}
    )
}

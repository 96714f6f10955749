/*
 * Draws one search-history row with a clock icon, the saved phrase on a single line, and a small
 * delete button. The row passes its own item back to the caller through one of two callbacks.
 * Tapping anywhere on the row calls the phrase-click callback, and tapping the button calls the
 * delete callback.
 */
package pl.velvirix.ui.feature.search.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer

@Composable
fun SearchHistory(
    item: SearchHistoryItem,
    onSearchHistoryPhraseClick: (SearchHistoryItem) -> Unit,
    onSearchHistoryPhraseDeleteClick: (SearchHistoryItem) -> Unit
) {
    // The click modifier comes before the padding, so the padded area also responds to taps. The
    // row is at least 48dp tall and grows if its content is taller.
    Row(modifier = Modifier
        .fillMaxWidth()
        .heightIn(min = 48.dp)
        .clickableWithRipple({ onSearchHistoryPhraseClick(item) })
        .padding(start = 16.dp, end = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        XDIcon(icon = XDResources.Icon.ClockTimeLasting24, tint = XDThemeValues.color.iconDefault)
        spacer(12.dp)
        // The weight of 1f gives the text whatever width the icon, spacers and button leave. A
        // long phrase is then cut off with an ellipsis on one line instead of pushing the delete
        // button out of the row.
        Text(
            text = item.readPhrase(),
            modifier = Modifier.weight(1f),
            color = XDThemeValues.color.text,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = XDThemeValues.typography.body
        )
        spacer(8.dp)
        // The "btn_delete" test tag lets UI tests find this button.
        XDIconButton(
            onClick = { onSearchHistoryPhraseDeleteClick(item) },
            modifier = Modifier.testTag("btn_delete"),
            variant = XDIconButton.Variant.Invisible,
            palette = XDThemeValues.colorPalette.neutral,
            size = XDIconButton.Size.XS,
            iconName = XDResources.Icon.Exit20
        )
    }
}

@MethodMarkerSecondary
@Composable
private fun SearchHistoryPreview() {
    // Preview with a sample phrase and callbacks that do nothing.
    SearchHistory(
        SearchHistoryItem("Phrase"),
        {},
        {}
    )
}

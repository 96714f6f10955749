/*
 * Renders a comparator feature's values as one Text block with one value per line. It is built as
 * an annotated string so that each value marked different can carry its own style. The preview
 * passes three sample values with only the middle one marked different, which shows the highlight
 * next to plain entries.
 */
package pl.velvirix.ui.feature.comparator.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.text.newLine
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

/**
 * The caller's modifier is chained before the background and padding, so the surface colour fills
 * the padded area as well.
 */
@Composable
internal fun ComparatorFeatureValues(
    modifier: Modifier,
    item: ComparatorFeatureValuesItem
) {
    // Entries marked different get the highlight colour; the others keep the Text colour set below.
    val text = buildAnnotatedString {
        // For three values lastIndex is 2, so a separator follows indices 0 and 1 only and no
        // trailing line is added; an empty list gives empty text.
        item.values.forEachIndexed { index, value ->
            if (value.different) {
                // The span covers only this value's text and not the separator appended after it.
                withStyle(SpanStyle(color = XDThemeValues.color.textHighlight)) {
                    append(value.text)
                }
            } else {
                append(value.text)
            }
            if (index < item.values.lastIndex) append(String.newLine())
        }
    }
    Text(
        text = text,
        modifier = modifier
            .background(XDThemeValues.color.surface)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = XDThemeValues.color.textPrimary,
        style = XDThemeValues.typography.body
    )
}

@MethodMarker
@Composable
private fun ComparatorFeatureValuesPreview() {
    ComparatorFeatureValues(
        modifier = Modifier.fillMaxWidth(),
        item = ComparatorFeatureValuesItem(
            values = listOf(
                ComparatorFeatureValuesItem.FeatureValue(
                    different = false,
                    text = "Wbudowane głośniki stereo"
                ),
                ComparatorFeatureValuesItem.FeatureValue(
                    different = true,
                    text = "Wbudowane trzy mikrofony"
                ),
                ComparatorFeatureValuesItem.FeatureValue(
                    different = false,
                    text = "Zintegrowana karta dźwiękowa"
                )
            )
        )
    )
}

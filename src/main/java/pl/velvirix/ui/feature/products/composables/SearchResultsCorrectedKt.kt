/*
 * Renders a clickable two-line banner from a SearchResultsCorrectedItem. The first line wraps
 * correctedQuery in start and end string resources, in bold accent colour. The second line wraps
 * originalQuery the same way, bold only and in smaller type. The caller's onClick is attached to
 * the whole block, and the layering of backgrounds and padding in the modifier chain draws a thin
 * divider strip above the content.
 */
package pl.velvirix.ui.feature.products.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker

@Composable
fun SearchResultsCorrected(
    item: SearchResultsCorrectedItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Order matters here. The divider colour fills the whole area, and the 2 dp top padding leaves
    // a strip of it visible. The primary background covers only the area below that strip. Because
    // clickableWithRipple comes before the paddings, the divider strip is part of the touch target
    // as well.
    Column(
        modifier = modifier
            .background(XDThemeValues.color.divider)
            .clickableWithRipple(onClick)
            .padding(top = 2.dp)
            .background(XDThemeValues.color.backgroundPrimary)
            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 12.dp),
    ) {
        // Result line: start text, then correctedQuery in bold accent colour, then end text, in
        // bodyMedium.
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.search_results_corrected_results_for_start))

                withStyle(
                    style = SpanStyle(
                        color = XDThemeValues.color.accent,
                        fontWeight = FontWeight.Bold,
                    ),
                ) {
                    append(item.correctedQuery)
                }

                append(stringResource(R.string.search_results_corrected_results_for_end))
            },
            color = XDThemeValues.color.textPrimary,
            style = XDThemeValues.typography.bodyMedium,
        )

        // No-results line: originalQuery is bold but keeps textPrimary, and it uses the smaller
        // bodySmall style.
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.search_results_corrected_no_results_for_start))

                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Bold,
                    ),
                ) {
                    append(item.originalQuery)
                }

                append(stringResource(R.string.search_results_corrected_no_results_for_end))
            },
            color = XDThemeValues.color.textPrimary,
            style = XDThemeValues.typography.bodySmall,
        )
    }
}

/**
 * Preview entry point with a no-op click handler.
 */
@MethodMarker
@Composable
private fun SearchResultsCorrectedPreview() {
    SearchResultsCorrected(
        item = SearchResultsCorrectedItem(
            correctedQuery = "",
            originalQuery = "Samsung",
        ),
        onClick = {},
    )
}

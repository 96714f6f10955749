/*
 * Renders the empty state of a product search: a bold headline that repeats the searched phrase in
 * the accent colour, an 8 dp gap, then a message in body style. The headline resource is formatted
 * twice, once with the phrase and once with a NUL character as a marker. The marker's position in
 * the second string tells where the phrase starts in the first, so the colour span needs no search
 * for the phrase itself.
 */
package pl.velvirix.ui.feature.products.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.Composables
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
fun NoSearchResults(item: NoSearchResultsItem, modifier: Modifier = Modifier) {
    val textToHighlight = item.searchText

    // Padding is uneven: 16 dp on the sides, 32 dp above and 40 dp below, all drawn over the theme
    // background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(XDThemeValues.color.background)
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val searchProductsEmptyTitle =
            stringResource(id = R.string.label_search_products_empty_title, textToHighlight)
        // Both strings share the same text before the placeholder, so the marker's index equals
        // the phrase's start index in the real title. This holds when the resource inserts its
        // argument once.
        val searchProductsEmptyTitleTemplate =
            stringResource(id = R.string.label_search_products_empty_title, "\u0000")
        Text(
            text = buildAnnotatedString {
                append(searchProductsEmptyTitle)
                // Highlight the searched phrase inside the title, if it appears there.
                val textToHighlightIndex = searchProductsEmptyTitleTemplate.indexOf('\u0000')

                // indexOf gives -1 when the title does not contain the inserted phrase, so no
                // span is added. Only the first match is coloured. For example, a match at index
                // 15 for "test" colours characters 15 to 19. An empty phrase gives index 0 and a
                // zero-length span.
                if (textToHighlightIndex >= 0) {
                    // addStyle treats end as exclusive, so the span covers exactly as many
                    // characters as the phrase has.
                    addStyle(
                        style = SpanStyle(color = XDThemeValues.color.accent),
                        start = textToHighlightIndex,
                        end = textToHighlightIndex + textToHighlight.length,
                    )
                }
            },
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.headline,
        )
        Composables.spacer(8.dp)
        Text(
            text = stringResource(id = R.string.label_search_products_empty_message),
            color = XDThemeValues.color.textPrimary,
            style = XDThemeValues.typography.body,
        )
    }
}

/**
 * Renders the empty state for the phrase "test"; it is private, so only the preview tooling
 * reaches it.
 */
@Composable
@MethodMarkerSecondary
private fun NoSearchResultsPreview() {
    NoSearchResults(NoSearchResultsItem(searchText = "test"))
}

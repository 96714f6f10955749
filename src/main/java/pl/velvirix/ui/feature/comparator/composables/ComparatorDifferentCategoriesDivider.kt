/*
 * Draws the comparator's divider for products from different categories, as one centred column.
 * From top to bottom it shows a divider, a bold header with the full-spec string on the secondary
 * background, and a second divider. Below these comes a title and description band on
 * surfaceSecondary. The caller's modifier is applied twice: once to the column, after a start
 * indent of `height`, and again to the header text.
 */
package pl.velvirix.ui.feature.comparator.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
fun ComparatorDifferentCategoriesDivider(
    modifier: Modifier,
    height: Dp,
) {
    // The `height` start padding is placed before the caller's modifier, so the indent sits
    // outside any size or padding that modifier adds. With 0.dp, as in the preview, nothing is
    // indented.
    Column(
        modifier = Modifier
            .padding(start = height)
            .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        XDDivider()

        // Reusing the caller's modifier here means a passed fillMaxWidth stretches the header as
        // well. Because background precedes padding, the colour also covers the 12 dp above and 4
        // dp below the text.
        Text(
            modifier = Modifier
                .background(color = XDThemeValues.color.backgroundSecondary)
                .padding(top = 12.dp, bottom = 4.dp)
                .then(modifier),
            text = stringResource(R.string.comparator_product_full_spec),
            style = XDThemeValues.typography.bodySmall,
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        // Closes the header between two dividers, the same frame the feature-name divider draws
        // around its name.
        XDDivider()

        // The title and description share full width and surfaceSecondary so they read as one
        // band. The title has 2 dp below it and the description nothing above, which keeps them
        // close.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = XDThemeValues.color.surfaceSecondary)
                .padding(top = 8.dp, bottom = 2.dp),
            text = stringResource(R.string.comparator_different_categories_title),
            style = XDThemeValues.typography.labelMedium,
            color = XDThemeValues.color.textPrimary,
            textAlign = TextAlign.Center
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = XDThemeValues.color.surfaceSecondary)
                .padding(bottom = 8.dp),
            text = stringResource(R.string.comparator_different_categories_description),
            style = XDThemeValues.typography.bodySmall,
            color = XDThemeValues.color.textSecondary,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Renders the divider at full width with no start indent.
 */
@Composable
@MethodMarker
private fun ComparatorDifferentCategoriesDividerPreview() {
    ComparatorDifferentCategoriesDivider(
        modifier = Modifier.fillMaxWidth(),
        height = 0.dp,
    )
}

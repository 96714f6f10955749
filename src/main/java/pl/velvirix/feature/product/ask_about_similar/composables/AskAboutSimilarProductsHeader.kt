/*
 * Draws the header of the ask-about-similar screen: a bold title and a lighter subtitle, both
 * taken from string resources and stacked in a padded column.
 */
package pl.velvirix.feature.product.ask_about_similar.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

/**
 * Header with a title and a subtitle.
 */
@MethodMarker
@Composable
internal fun AskAboutSimilarProductsHeader(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so the 16 dp padding sits inside any size or placement
    // the caller has set.
    Column(
        modifier = modifier.padding(16.dp),
    ) {
        // Both texts use the body style, so the title stands out only through its bold weight and
        // primary colour.
        Text(
            text = stringResource(R.string.txt_select_item),
            color = XDThemeValues.colors.textPrimary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.body,
        )
        spacer(4.dp)
        Text(
            text = stringResource(R.string.txt_select_item_for_bottom_sheet),
            color = XDThemeValues.colors.textSecondary,
            style = XDThemeValues.typography.body,
        )
    }
}

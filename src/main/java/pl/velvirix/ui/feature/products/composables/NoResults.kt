/*
 * Renders a full-width block on the secondary surface color that holds one bold headline, the
 * empty-products title read from string resources.
 */
package pl.velvirix.ui.feature.products.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@MethodMarker
@Composable
fun NoResults(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, so width, background and padding are chained after
    // anything it sets. Background comes before padding, so the color also fills the 16/32/16/40
    // dp padded area around the text.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = XDThemeValues.color.surfaceSecondary)
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.label_products_empty_title),
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.headline
        )
    }
}

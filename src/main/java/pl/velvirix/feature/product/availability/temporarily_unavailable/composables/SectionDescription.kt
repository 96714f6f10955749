/*
 * Draws a padded block on the theme background, with a bold, heading-style title above a
 * body-style subtitle and a 4 dp spacer between them. Both texts come from a
 * SectionDescriptionItem as DeferrableString values, which are resolved against the current
 * Context each time this composes.
 */
package pl.velvirix.feature.product.availability.temporarily_unavailable.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer
import androidx.compose.material3.Text

@Composable
fun SectionDescription(item: SectionDescriptionItem, modifier: Modifier = Modifier) {
    // Needed because title and subtitle are resolved here, not by the caller.
    val context = LocalContext.current
    // Background comes before padding in the chain, so the colour also fills the 16 dp margin
    // around the texts.
    Column(
        modifier = modifier
            .background(XDThemeValues.color.background)
            .padding(16.dp)
    ) {
        Text(
            text = item.title.resolve(context),
            color = XDThemeValues.color.text,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.heading
        )
        spacer(4.dp)
        Text(
            text = item.subtitle.resolve(context),
            color = XDThemeValues.color.text,
            style = XDThemeValues.typography.body
        )
    }
}

@MethodMarkerSecondary
@Composable
private fun SectionDescriptionPreview() {
    val item = SectionDescriptionItem(
        title = resource(R.string.temporarily_unavailable_title),
        subtitle = resource(R.string.temporarily_unavailable_subtitle)
    )
    SectionDescription(item)
}

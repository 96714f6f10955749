/*
 * Shows an elevated card with rounded corners that tells the user there are no products to
 * evaluate. The card holds an illustration, a bold title, a secondary description and a full-width
 * button. The card color follows the system dark-theme flag. The only interaction is the button,
 * which forwards to the caller's click lambda. A private function renders the card with a no-op
 * handler.
 */
package pl.velvirix.feature.profile.my_comments.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.R
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.xdButton

/**
 * Stateless: the caller decides when to show the card and what the button does, and all texts come
 * from string resources.
 */
@Composable
fun NoProductsToEvaluate(
    onNoProductsToEvaluateButtonClick: () -> Unit,
) {
    // Dark theme uses the secondary background color, otherwise the surface color. The same value
    // is also passed as the content color, so each Text below sets its own color explicitly.
    val color =
        if (isSystemInDarkTheme()) XDThemeValues.color.backgroundSecondary else XDThemeValues.color.surface
    Box(
        modifier = Modifier.padding(horizontal = 16.dp),
    ) {
        Card(
            shape = RoundedCornerShape(XDThemeValues.radius.medium),
            colors = CardColors(
                containerColor = color,
                contentColor = color,
                disabledContainerColor = color,
                disabledContentColor = color,
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row {
                    // The illustration is decorative, with no content description. It has a fixed
                    // size of 72 by 60 dp and sits 16dp in from the card's start and top edges.
                    Image(
                        painter = painterResource(id = R.drawable.ic_no_products_to_evaluate),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp)
                            .size(width = 72.dp, height = 60.dp),
                    )
                    XDSpacer(space = 8.dp)
                    // A 12dp top padding is 4dp less than the image's 16dp top inset, so the title
                    // starts slightly above the illustration. The 16dp end padding keeps long text
                    // off the card edge.
                    Column(
                        modifier = Modifier.padding(top = 12.dp, end = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = stringResource(R.string.no_products_to_evaluate_title),
                            color = XDThemeValues.color.textPrimary,
                            fontWeight = FontWeight.Bold,
                            style = XDThemeValues.typography.title,
                        )
                        XDSpacer(space = 4.dp)
                        Text(
                            text = stringResource(R.string.no_products_to_evaluate_description),
                            color = XDThemeValues.color.textSecondary,
                            style = XDThemeValues.typography.body,
                        )
                    }
                }
                XDSpacer(space = 12.dp)
                // The button spans the card width minus 16dp on each side, matching the horizontal
                // insets of the image and text above.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                ) {
                    xdButton(
                        text = stringResource(R.string.no_products_to_evaluate_button),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onNoProductsToEvaluateButtonClick,
                    )
                }
                // Leaves 16dp below the button, the same as the image's top inset.
                XDSpacer(space = 16.dp)
            }
        }
    }
}

/**
 * Renders the card with an empty click handler, so pressing the button has no effect.
 */
@Composable
private fun NoProductsToEvaluatePreview() {
    NoProductsToEvaluate(onNoProductsToEvaluateButtonClick = {})
}

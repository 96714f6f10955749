/*
 * Draws a card that invites the user to comment on a product. The card has a bold title, a
 * description that fills the product name into a string resource, and a full-width button that
 * passes taps to the caller's onClick. The caller's modifier comes before the card background and
 * padding, so any size or margins it sets wrap the whole card. A preview function shows the card
 * with sample data.
 */
package pl.velvirix.feature.product.comments.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import pl.velvirix.feature.product.ProductStrings
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdButton

@Composable
fun AddComment(
    item: AddCommentItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The background is applied before the padding, so the 12dp inset falls inside the rounded
    // card shape rather than around it.
    Column(
        modifier = modifier
            .background(
                shape = RoundedCornerShape(XDThemeValues.radius.card),
                color = XDThemeValues.color.cardBackground
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(ProductStrings.addCommentTitle),
            style = XDThemeValues.typography.title,
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Bold
        )

        spacer(4.dp)

        // The product name from item is the format argument of the description string resource.
        Text(
            text = stringResource(ProductStrings.addCommentDescription, item.productName),
            style = XDThemeValues.typography.body,
            color = XDThemeValues.color.textSecondary,
        )

        spacer(16.dp)

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The lambda calls the caller's onClick with no arguments on each tap.
            xdButton(
                text = stringResource(ProductStrings.addCommentButton),
                onClick = { onClick() },
                palette = XDThemeValues.colorPalette.black,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
    }
}

@MethodMarkerSecondary
@Composable
private fun AddCommentPreview() {
    // The preview uses a fixed sample product name and an onClick that does nothing.
    AddComment(
        AddCommentItem(
            productName = "Szamszung S2137",
        ),
        onClick = {}
    )
}

/*
 * Renders a stateless card that invites the user to add a comment: a bold title, a secondary
 * description and a full-width primary button. The button's click goes straight to the caller's
 * onAddCommentClick. All text comes from ProductStrings resources and all styling from
 * XDThemeValues. The preview shows the card with a no-op callback.
 */
package pl.velvirix.feature.product.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.ProductStrings
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.xdButton

@Composable
fun AddCommentSection(
    onAddCommentClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The first 16 dp horizontal padding sits outside the rounded
    // background, so the card is inset from the edges. The 12 dp padding applied after the
    // background spaces the content inside the card.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .background(
                color = XDThemeValues.color.cardBackground,
                shape = RoundedCornerShape(XDThemeValues.radius.card),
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
        Text(
            text = stringResource(ProductStrings.addCommentDescription),
            style = XDThemeValues.typography.body,
            color = XDThemeValues.color.textSecondary,
        )
        spacer(16.dp)
        // fillMaxWidth spans the card's inner width, after the 12 dp padding on each side.
        xdButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(ProductStrings.addCommentButton),
            onClick = onAddCommentClick,
            variant = XDButton.Variant.Primary,
        )
    }
}

@MethodMarker
@Composable
private fun AddCommentSectionPreview() {
    AddCommentSection(
        onAddCommentClick = {}
    )
}

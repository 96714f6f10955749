/*
 * Composable card with two centred text labels, separated by a 4 dp gap. The first label is in
 * primary colour and medium weight, the second in accent colour. The card is filled with the
 * surface colour at 92% opacity and outlined by a thin themed border, both drawn in the shape
 * passed in.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Shape
import pl.velvirix.R
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.XDThemeValues

internal class PromotionHeaderContent(
    private val shape: Shape
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Background and border come before padding, so both cover the whole card while the 24 dp
        // padding only insets the texts.
        Column(
            modifier = Modifier
                .background(XDTheme.colors.surface.copy(alpha = 0.92f), this.shape)
                .border(XDThemeValues.borderWidth.thin, XDTheme.colors.border, this.shape)
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val tagText = stringResource(R.string.label_no_products_in_promotion)
            Text(
                text = tagText,
                color = XDTheme.colors.textPrimary,
                fontWeight = FontWeight.Medium,
                style = XDTheme.typography.bodyMedium
            )
            VerticalSpacer(4.dp)
            val actionText = stringResource(R.string.label_see_week_promotions)
            Text(
                text = actionText,
                color = XDTheme.colors.textAccent,
                style = XDTheme.typography.body
            )
        }
    }
}

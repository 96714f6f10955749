/*
 * Shows a box variant's promotion as a picture above a bold caption, picking both resources from
 * the same BoxVariant.
 */
package pl.velvirix.ui.feature.box.opening_box.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_ui_common.box.model.BoxVariant
import pl.velvirix.ui.XDThemeValues

@Composable
fun YourPromotionFromBox(boxVariant: BoxVariant, modifier: Modifier = Modifier) {
    // Children stack from the top, centred horizontally; the caller's modifier applies only to
    // this column, not to the image or text.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // Fixed 76 by 68 dp; the null content description leaves the caption to convey meaning to
        // accessibility services.
        Image(
            modifier = Modifier.size(width = 76.dp, height = 68.dp),
            painter = painterResource(
                id = when (boxVariant) {
                    // Neither when has an else branch, so a new BoxVariant needs both a drawable
                    // and a string here before this compiles.
                    BoxVariant.Box -> R.drawable.box
                    BoxVariant.MegaBox -> R.drawable.box_mega
                    BoxVariant.GigaBox -> R.drawable.box_giga
                },
            ),
            contentDescription = null,
        )

        // Explicit color and bold weight override matching values in the boxPromotionTitle style.
        Text(
            text = stringResource(
                id = when (boxVariant) {
                    BoxVariant.Box -> R.string.box_your_promotion
                    BoxVariant.MegaBox -> R.string.box_your_promotion_mega
                    BoxVariant.GigaBox -> R.string.box_your_promotion_giga
                },
            ),
            color = XDThemeValues.color.boxPromotionText,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.boxPromotionTitle,
        )
    }
}

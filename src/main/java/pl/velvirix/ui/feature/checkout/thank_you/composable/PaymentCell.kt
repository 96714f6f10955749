/*
 * Draws one payment method as a row on a rounded, surface-coloured card. The bold payment name
 * takes the free width, and after a 16 dp gap comes a 32 dp rounded icon loaded through Glide. The
 * icon address is derived from the item's optional Picture for the 32 dp size. One placeholder
 * drawable covers loading, failure and previews, and a preview shows the row without an icon.
 */
package pl.velvirix.ui.feature.checkout.thank_you.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import pl.velvirix.R
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.util.obtainPictureUrl
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.XDThemeValues
import androidx.compose.ui.draw.clip
import pl.velvirix.ui.spacer

/**
 * The shape is applied only to the background. Padding comes after the background in the modifier
 * chain, so the surface colour also fills the padded area.
 */
@Composable
fun PaymentCell(
    item: PaymentCellItem,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(XDThemeValues.radius.card)
) {
    // The context is read here because the name is a deferred string that needs it to resolve.
    val context = LocalContext.current
    Row(
    modifier = modifier
        .background(XDThemeValues.color.surface, shape)
        .padding(horizontal = 16.dp, vertical = 12.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    // weight(1f) gives the name whatever width is left after the gap and icon, so a long name
    // wraps instead of pushing the icon off the row.
    Text(
        text = item.paymentName.resolve(context),
        style = XDThemeValues.typography.body,
        fontWeight = FontWeight.Bold,
        color = XDThemeValues.color.textPrimary,
        modifier = Modifier.weight(1f)
    )
    spacer(16.dp)
    // The icon stays null when the item has no picture, and the imageModel lambda below then
    // supplies null.
    val icon = item.paymentIcon?.obtainPictureUrl(32.dp)
    val placeholder = painterResource(R.drawable.ic_placeholder)
    GlideImage(
        modifier = Modifier
            .clip(RoundedCornerShape(XDThemeValues.radius.small))
            .size(32.dp),
        imageOptions = ImageOptions(contentScale = ContentScale.Fit),
        // the same placeholder is shown while loading and on failure
        component = rememberImageComponent {
            +PlaceholderPlugin.Loading(placeholder)
            +PlaceholderPlugin.Failure(placeholder)
        },
        imageModel = { icon },
        previewPlaceholder = R.drawable.ic_placeholder
    )
} }

@MethodMarker @Composable private fun PaymentCellPreview() = PaymentCell(
    item = PaymentCellItem(
        paymentName = "Przelew tradycyjny".toDeferrableString(),
        paymentIcon = null
    )
)

package pl.velvirix.ui.feature.checkout.thank_you.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
import pl.velvirix.lib_ui_common.util.obtainPictureUrl
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.spacer

/**
 * The delivery method in bold with its icon on the right, like PaymentCell, and the delivery date
 * below it when the item has one. A date is shown in bold, a description in the regular style.
 */
@Composable
fun DeliveryCell(
    item: DeliveryCellItem,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Column(
        modifier = modifier
            .background(XDThemeValues.color.surface, RoundedCornerShape(XDThemeValues.radius.regular))
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = item.deliveryName.resolve(context),
                style = XDThemeValues.typography.body,
                fontWeight = FontWeight.Bold,
                color = XDThemeValues.color.textPrimary,
                modifier = Modifier.weight(1f)
            )
            item.deliveryIcon?.let { picture ->
                spacer(16.dp)
                val icon = picture.obtainPictureUrl(32.dp)
                val placeholder = painterResource(R.drawable.ic_placeholder)
                GlideImage(
                    modifier = Modifier
                        .clip(RoundedCornerShape(XDThemeValues.radius.small))
                        .size(32.dp),
                    imageOptions = ImageOptions(contentScale = ContentScale.Fit),
                    component = rememberImageComponent {
                        +PlaceholderPlugin.Loading(placeholder)
                        +PlaceholderPlugin.Failure(placeholder)
                    },
                    imageModel = { icon },
                    previewPlaceholder = R.drawable.ic_placeholder
                )
            }
        }
        item.deliveryDateTitleText?.let { title ->
            spacer(8.dp)
            Text(
                text = title.resolve(context),
                style = XDThemeValues.typography.body,
                color = XDThemeValues.color.textSecondary,
            )
        }
        item.deliveryDateText?.let { date ->
            spacer(4.dp)
            Text(
                text = date.resolve(context),
                style = XDThemeValues.typography.body,
                fontWeight = if (item.deliveryDateTextType == DeliveryCellItem.DeliveryDateTextType.Date) {
                    FontWeight.Bold
                } else {
                    FontWeight.Normal
                },
                color = XDThemeValues.color.textPrimary,
            )
        }
    }
}

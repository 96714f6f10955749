/*
 * Renders a compact order summary for the chat screen as one row. On the left is a thumbnail, with
 * a product-count badge laid over it when a count is present. On the right is a column with the
 * status, date, order number and an optional total price. Colors, radii and type styles come from
 * XDThemeValues. The status color is looked up through getOrderStatusColor and then resolved as a
 * color resource.
 */
package pl.velvirix.ui.feature.chat.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import app.delivery.DateFormats
import java.time.LocalDate
import pl.velvirix.R
import pl.velvirix.lib_ui_common.OrderData
import pl.velvirix.lib_ui_common.extensions.getOrderStatusColor
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.Gap
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import app.display.PriceFormatter

/**
 * Composable displaying the order information specific to this module.
 */
@Composable
internal fun ChatOrder(
    modifier: Modifier = Modifier,
    item: OrderData,
) {
    val context = LocalContext.current
    // The same rounded shape is used for the thumbnail background and clip, and for the badge
    // background and clip, so all of their corners match the card radius.
    val shape = RoundedCornerShape(XDThemeValues.radius.card)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(72.dp, 60.dp),
            contentAlignment = Alignment.Center
        ) {
            // The backdrop behind the image switches to the dark background in dark theme and uses
            // the surface color otherwise. It shows through wherever the loaded picture or the
            // placeholder does not cover the box.
            val itemBackground = if (isSystemInDarkTheme()) {
                XDThemeValues.colors.backgroundDark
            } else {
                XDThemeValues.colors.surface
            }
            // A null photo gives null request data. Both the placeholder and the error drawable
            // are set to ic_placeholder, so a load that is still running and one that failed show
            // the same image.
            val image = item.photo?.toString()
            AsyncImage(
                modifier = Modifier
                    .background(
                        color = itemBackground,
                        shape = shape
                    )
                    .clip(shape),
                model = ImageRequest.Builder(context = context)
                    .data(image)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .build(),
                contentDescription = null
            )

            // Item count badge over the thumbnail
            val quantity = item.productCount
            // The badge is drawn only when productCount is non-null. Box stacks its children, so
            // the badge sits centered over the thumbnail. The count both picks the plural form and
            // fills the format argument: 42 selects the form for 42 and inserts "42".
            if (quantity != null) {
                Text(
                    text = pluralStringResource(
                        id = R.plurals.label_products,
                        count = quantity,
                        quantity
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = XDThemeValues.colors.badgeBackground,
                            shape = shape
                        )
                        .clip(shape)
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    color = XDThemeValues.colors.surface,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = XDThemeValues.typography.xxs
                )
            }
        }

        // This gap puts fixed horizontal space between the thumbnail box and the text column.
        Gap(32.dp)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val dateFormat = DateFormats.dateShortDay

            // The status text is resolved from its deferred string with the current context. Its
            // color depends on the status, the cancellation state and the payment transaction, and
            // the third argument is passed as null.
            Text(
                text = item.statusName.resolve(context),
                fontWeight = FontWeight.Bold,
                color = colorResource(
                    getOrderStatusColor(
                        item.status,
                        item.cancellationState,
                        null,
                        item.paymentTransaction
                    ).resId
                ),
                style = XDThemeValues.typography.title,
            )

            Gap(8.dp)

            // When date is null, an empty string is substituted. The "from" label still renders,
            // just without a date, rather than the line being dropped.
            Text(
                text = stringResource(
                    id = R.string.order_date_from,
                    item.date?.let { dateFormat.format(it) }.orEmpty()
                ),
                color = XDThemeValues.colors.textSecondary,
                style = XDThemeValues.typography.bodySmall
            )

            Gap(4.dp)

            Text(
                text = stringResource(
                    id = R.string.chat_order_item_order_number,
                    item.orderNumber
                ),
                color = XDThemeValues.colors.textSecondary,
                style = XDThemeValues.typography.bodySmall
            )

            // The gap and the price text both sit inside the let block. A null totalPrice
            // therefore leaves no trailing space under the order number.
            item.totalPrice?.let {
                Gap(4.dp)

                // formatPrice returns a deferred string, which is resolved here with the
                // composition's context before display.
                Text(
                    text = PriceFormatter.formatPrice(it, true).resolve(context),
                    fontWeight = FontWeight.Bold,
                    color = XDThemeValues.colors.textSecondary,
                    style = XDThemeValues.typography.bodySmall
                )
            }
        }
    }
}

@MethodMarker
@Composable
private fun ChatOrderPreview() {
    // The preview passes a sample item with a null photo and a non-null count and price. This
    // shows the placeholder image, the badge and the price line together.
    ChatOrder(
        item = OrderChooseItem(
            orderId = "42",
            orderNumber = "24",
            photo = null,
            productCount = 42,
            totalPrice = 1337.69,
            date = LocalDate.now(),
            statusName = "Nowe".toDeferrableString(),
            status = OrderData.OrderStatus.NEW,
            cancellationState = null,
            paymentTransaction = null,
            selectedPaymentMethodType = null,
            isSelected = true
        )
    )
}

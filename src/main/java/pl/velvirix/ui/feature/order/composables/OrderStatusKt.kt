/*
 * Renders an order's status as a rounded card: a header row with the status label and name on the
 * left and the order date on the right, then an optional description and optional payment buttons
 * below. Everything shown comes from one OrderStatusItem. When statusDescription or
 * retryPaymentButtonState is null, that block and its spacer are left out. The change-method
 * button sits inside the retry block, so it appears only when both button states are non-null.
 * Clicks are handed back through the two callbacks, so the caller must supply a new item to change
 * any loading or disabled flag.
 */
package pl.velvirix.ui.feature.order.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_ui_common.OrderData
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdButton

@Composable
fun OrderStatus(
    item: OrderStatusItem,
    onStatusButtonClick: (OrderStatusItem) -> Unit,
    onChangePaymentMethodClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One shape is shared by the background and the border, so the outline follows the same
    // rounded corners as the fill.
    val shape = RoundedCornerShape(XDThemeValues.radius.large)
    // The background and border come before padding in the chain, so the 16 dp padding insets the
    // content inside the painted card rather than adding space outside it.
    Column(
        modifier = modifier
            .testTag("section_order_status")
            .background(XDThemeValues.color.surface, shape)
            // The outline is drawn only in the light theme
            .then(
                if (isSystemInDarkTheme()) Modifier
                else Modifier.border(1.dp, XDThemeValues.color.border, shape)
            )
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // In a Row, weighted children are measured after unweighted ones, so this column gets
            // whatever width the date column leaves and a long status name wraps instead of
            // pushing the date off the card.
            Column(
                modifier = Modifier.weight(1F)
            ) {
                Text(
                    text = stringResource(id = R.string.label_status),
                    modifier = Modifier.fillMaxWidth(),
                    style = XDThemeValues.typography.label,
                    color = XDThemeValues.color.textPrimary
                )
                spacer(4.dp)
                // The tint comes from the item's resource id through colorResource, so statusColor
                // alone decides it, for example Success900 in the preview.
                Text(
                    text = item.statusName.resolve(LocalContext.current),
                    modifier = Modifier.fillMaxWidth(),
                    style = XDThemeValues.typography.body,
                    color = colorResource(item.statusColor.resId),
                    fontWeight = FontWeight.Bold
                )
            }
            spacer(4.dp)
            // Without a weight this column takes only the width of its widest text, and End
            // alignment lines both texts up on the card's right edge.
            Column(
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = stringResource(id = R.string.label_order_date),
                    style = XDThemeValues.typography.label,
                    color = XDThemeValues.color.textPrimary,
                    textAlign = TextAlign.End
                )
                spacer(4.dp)
                // The date string is shown exactly as supplied, with no formatting here.
                Text(
                    text = item.date,
                    style = XDThemeValues.typography.body,
                    color = XDThemeValues.color.textSecondary,
                    textAlign = TextAlign.End
                )
            }
        }
        // A null description skips the text and its 12 dp spacer together, so no empty gap is
        // left.
        item.statusDescription?.let { description ->
            spacer(12.dp)
            Text(
                text = description.resolve(LocalContext.current),
                modifier = Modifier.fillMaxWidth(),
                style = XDThemeValues.typography.body,
                color = XDThemeValues.color.textTertiary
            )
        }
        item.retryPaymentButtonState?.let { buttonState ->
            spacer(12.dp)
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The whole item is passed to the click handler, so it can read fields such as
                // status or paymentTransaction without extra arguments.
                xdButton(
                    text = buttonState.label.resolve(LocalContext.current),
                    modifier = Modifier.fillMaxWidth(),
                    variant = XDButton.Variant.Primary,
                                        isLoading = buttonState.isLoading,
                    isDisabled = buttonState.isDisabled,
                    onClick = { onStatusButtonClick(item) }
                )
                // Nested under the retry block, so a non-null change state is ignored when there
                // is no retry state.
                item.changePaymentMethodButtonState?.let { changeButtonState ->
                    spacer(8.dp)
                    // The callback is passed straight through and receives no item, unlike the
                    // retry button.
                    xdButton(
                        text = changeButtonState.label.resolve(LocalContext.current),
                        modifier = Modifier.fillMaxWidth(),
                        variant = XDButton.Variant.Secondary,
                                                isLoading = changeButtonState.isLoading,
                        isDisabled = changeButtonState.isDisabled,
                        onClick = onChangePaymentMethodClick
                    )
                }
            }
        }
    }
}

/**
 * The preview sets every optional field, so it shows the description and both buttons at once.
 */
@MethodMarkerSecondary
@Preview
@Composable
private fun OrderStatusPreview() {
    OrderStatus(
        item = OrderStatusItem(
            statusColor = XDResources.Color.Success900,
            statusName = "Zrealizowane".toDeferrableString(),
            statusDescription = "Musisz ponowić płatność".toDeferrableString(),
            date = "07.11.2016",
            status = OrderData.OrderStatus.COMPLETED,
            paymentTransaction = null,
            isLoading = false,
            retryPaymentButtonState = OrderStatusItem.ButtonState(
                label = "Ponów płatność".toDeferrableString(),
                isLoading = false,
                isDisabled = false
            ),
            changePaymentMethodButtonState = OrderStatusItem.ButtonState(
                label = "Zmień metodę płatności".toDeferrableString(),
                isLoading = false,
                isDisabled = false
            )
        ),
        onStatusButtonClick = { },
        onChangePaymentMethodClick = { },
    )
}

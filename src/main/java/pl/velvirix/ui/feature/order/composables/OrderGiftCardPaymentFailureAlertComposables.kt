/*
 * Shows a fixed Danger alert whose text comes from a string resource, with the item's phone number
 * filled in as the format argument.
 */
package pl.velvirix.ui.feature.order.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import pl.velvirix.R
import pl.velvirix.ui.XDAlert
import pl.velvirix.ui.common.MethodMarker

@Composable
fun OrderGiftCardPaymentFailureAlert(
    item: OrderGiftCardPaymentFailureAlertItem,
    modifier: Modifier = Modifier,
) {
    // No close handler is passed, unlike the order-details alert.
    XDAlert(
        text = stringResource(R.string.order_gift_card_payment_failure, item.phoneNumber),
        modifier = modifier,
        variant = XDAlert.Variant.Danger,
    )
}

@MethodMarker
@Composable
private fun OrderGiftCardPaymentFailureAlertPreview() {
    // The preview uses a sample phone number to fill the resource's argument.
    OrderGiftCardPaymentFailureAlert(
        OrderGiftCardPaymentFailureAlertItem(
            phoneNumber = "12 345 67 89",
        ),
    )
}

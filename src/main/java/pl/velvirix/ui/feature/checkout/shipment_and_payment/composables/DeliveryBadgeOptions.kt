/*
 * Feeds Compose preview tooling six DeliveryDayPreviewData values, pairing each badge option with
 * both values of the second argument.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.DeliveryDay

internal class DeliveryBadgeOptions : PreviewParameterProvider<DeliveryDayPreviewData> {
    /**
     * The order is no badge, LastCall, then Standard, each first with true and then with false.
     */
    override val values: Sequence<DeliveryDayPreviewData> = sequenceOf(
        DeliveryDayPreviewData(null, true),
        DeliveryDayPreviewData(null, false),
        DeliveryDayPreviewData(DeliveryDay.Badge.LastCall, true),
        DeliveryDayPreviewData(DeliveryDay.Badge.LastCall, false),
        DeliveryDayPreviewData(DeliveryDay.Badge.Standard, true),
        DeliveryDayPreviewData(DeliveryDay.Badge.Standard, false),
    )
}

/*
 * Feeds Compose previews the three possible availability values, including null as used by the
 * empty initial state, so each preview renders once per case.
 */
package pl.velvirix.feature.product.same_day_delivery

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class AvailabilityStateOptions : PreviewParameterProvider<ProductSameDayDeliveryUIState.AvailabilityState?> {

    override val values: Sequence<ProductSameDayDeliveryUIState.AvailabilityState?> = sequenceOf(
        null,
        ProductSameDayDeliveryUIState.AvailabilityState.Available,
        ProductSameDayDeliveryUIState.AvailabilityState.Unavailable
    )
}

/*
 * Closed set of the two gift card drawer routes, kept as objects because they carry no data.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.add_gift_card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvirix.lib_ui_common.BatchEventsMarker

/**
 * Parcelable lets a route be stored in a Bundle.
 */
@Parcelize
sealed class AddGiftCardRoute : BatchEventsMarker, Parcelable {
    @Parcelize
    object AddGiftCard : AddGiftCardRoute()

    @Parcelize
    object GiftCardUsageConditions : AddGiftCardRoute()
}

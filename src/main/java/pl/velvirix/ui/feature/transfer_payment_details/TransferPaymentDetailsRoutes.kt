/*
 * Lists the routes that the transfer payment details drawer can open. They are sealed,
 * serializable and parcelable, and there is exactly one, which carries the price and transfer
 * title.
 */
package pl.velvirix.ui.feature.transfer_payment_details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.BatchEventsMarker

@Serializable
sealed interface TransferPaymentDetailsRoutes : BatchEventsMarker, Parcelable {

    @Serializable
    @Parcelize
    data class TransferPaymentDetails(
        val orderPrice: Double,
        val orderTransferTitle: String,
    ) : TransferPaymentDetailsRoutes
}

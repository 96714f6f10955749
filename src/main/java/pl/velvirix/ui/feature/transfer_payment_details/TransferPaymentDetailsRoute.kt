/*
 * Defines a sealed, parcelable route whose only variant carries an order price and a transfer
 * title.
 */
package pl.velvirix.ui.feature.transfer_payment_details

import android.os.Parcelable
import pl.velvirix.lib_ui_common.BatchEventsMarker
import kotlinx.parcelize.Parcelize

sealed class TransferPaymentDetailsRoute: BatchEventsMarker, Parcelable {
    /**
     * The annotation generates Parcel writing for both fields.
     */
    @Parcelize
    data class TransferPaymentDetails(
        val orderPrice: Double,
        val orderTransferTitle: String
    ) : TransferPaymentDetailsRoute()
}

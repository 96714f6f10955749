package pl.velvirix.ui.feature.transfer_payment_details

import android.os.Parcelable
import com.microsoft.clarity.e50.n
import kotlinx.parcelize.Parcelize

sealed class TransferPaymentDetailsRoute: n, Parcelable {
    /**
     * Parcelize generates the parcel code, so both fields must stay parcelable types.
     */
    @Parcelize
    data class TransferPaymentDetails(
        val orderPrice: Double,
        val orderTransferTitle: String
    ) : TransferPaymentDetailsRoute()
}

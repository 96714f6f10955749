package pl.velvirix.lib_ui_common.dotpay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Outcome of a Dotpay payment: Failed, or the data the Dotpay SDK returned for the transaction,
 * which is what its status lookup takes.
 */
sealed class DotpayPaymentStatus : Parcelable {
    @Parcelize
    data object Failed : DotpayPaymentStatus()

    @Parcelize
    data class DotpayPaymentResultData(
        val recipientId: String,
        val token: String,
        val number: String,
        val paymentLanguage: String,
    ) : DotpayPaymentStatus()
}

/*
 * Two dialog destinations for a BLIK payment, BlikPayment and BlikPaymentPending, usable both as
 * Parcelable and as serializable route values.
 */
package pl.velvirix.lib_ui_common.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.BatchEventsMarker

@Serializable
sealed class BlikPaymentDialogRoute : BatchEventsMarker, Parcelable {
    @Parcelize @Serializable data object BlikPayment : BlikPaymentDialogRoute()
    @Parcelize @Serializable data object BlikPaymentPending : BlikPaymentDialogRoute()
}

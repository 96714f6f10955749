/*
 * Defines the closed set of thank-you dialog routes; each must be both kotlinx-serializable and
 * Android-parcelable, with one stateless object route.
 */
package pl.velvirix.ui.feature.checkout.thank_you.dialogs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.BatchEventsMarker

@Serializable
sealed interface ThankYouDialogRoutes : BatchEventsMarker, Parcelable {
    @Serializable
    @Parcelize
    object NoMailConfirmation : ThankYouDialogRoutes
}

/*
 * Closed, parcelable set of dialog routes with one stateless case, NoMailConfirmation, also typed
 * as BatchEventsMarker.
 */
package pl.velvirix.ui.feature.checkout.thank_you.dialogs

import android.os.Parcelable
import pl.velvirix.lib_ui_common.BatchEventsMarker
import kotlinx.parcelize.Parcelize

sealed class ThankYouDialogRoute : BatchEventsMarker, Parcelable {
    @Parcelize
    object NoMailConfirmation : ThankYouDialogRoute()
}

package pl.velvirix.ui.feature.checkout.thank_you.dialogs

import android.os.Parcelable
import com.microsoft.clarity.e50.n
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over dialog routes stays exhaustive. There is currently a single object.
 */
sealed class ThankYouDialogRoute : n, Parcelable {
    @Parcelize
    object NoMailConfirmation : ThankYouDialogRoute()
}

/*
 * Sealed parcelable result with two cases, each carrying a service id, so receivers can match
 * exhaustively on adding versus removing.
 */
package pl.velvirix.ui.feature.checkout.additional_services.variants.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class AdditionalServiceVariantsResult : Parcelable {

    @Parcelize
    data class AddAdditionalService(
        val serviceId: String,
    ) : AdditionalServiceVariantsResult()

    @Parcelize
    data class RemoveAdditionalService(
        val serviceId: String,
    ) : AdditionalServiceVariantsResult()
}

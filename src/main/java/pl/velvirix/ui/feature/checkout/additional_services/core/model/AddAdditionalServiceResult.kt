/*
 * Carries the id of a chosen additional service as a parcelable result.
 */
package pl.velvirix.ui.feature.checkout.additional_services.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddAdditionalServiceResult(
    val serviceId: String,
) : Parcelable

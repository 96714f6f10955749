/*
 * Names which of three sources asked for an additional service's description and carries that
 * service variant's id; each case can be put in a Bundle as a Parcelable or encoded with
 * kotlinx.serialization.
 */
package pl.velvirix.ui.feature.checkout.additional_services.description

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class AdditionalServiceDescriptionRequestingFragment : Parcelable {
    /**
     * Every case overrides this, so callers can read the id without checking which case they hold.
     */
    abstract val serviceVariantId: String

    @Serializable
    @Parcelize
    data class AdditionalServicesVariants(override val serviceVariantId: String) : AdditionalServiceDescriptionRequestingFragment()

    @Serializable
    @Parcelize
    data class AdditionalServices(override val serviceVariantId: String) : AdditionalServiceDescriptionRequestingFragment()

    @Serializable
    @Parcelize
    data class Basket(override val serviceVariantId: String) : AdditionalServiceDescriptionRequestingFragment()
}

/*
 * Holds display data for a basket section of extra services as a list of ServiceItem entries. Each
 * entry is either an AvailableService, which has a single serviceNames string and no icon or
 * count, or a Service, which has an icon, one name and a count. Both kinds carry a ServiceType and
 * an optional untyped tag.
 */
package pl.velvirix.ui.feature.checkout.composables

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.common.ImageSource

data class BasketAdditionalServicesItem(val serviceItems: List<ServiceItem>) {

    /**
     * ServiceItem is sealed, so a when over it can cover both subclasses without an else branch.
     */
    sealed class ServiceItem {
        data class AvailableService(
            val purpose: DeferrableString,
            val serviceNames: String,
            val descriptionAvailable: Boolean,
            val price: DeferrableString,
            val type: ServiceType,
            val tag: Any? = null
        ) : ServiceItem()

        data class Service(
            val iconResource: ImageSource,
            val purpose: DeferrableString,
            val name: String,
            val descriptionAvailable: Boolean,
            val count: Int,
            val price: DeferrableString,
            val type: ServiceType,
            val tag: Any? = null
        ) : ServiceItem()

        enum class ServiceType {
            Complex, Simple
        }
    }
}

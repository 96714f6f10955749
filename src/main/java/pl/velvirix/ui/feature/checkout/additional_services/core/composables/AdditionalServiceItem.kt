/*
 * Display data for one additional service row: deferred name, description and price texts, an
 * image, the service type, and a several-options flag.
 */
package pl.velvirix.ui.feature.checkout.additional_services.core.composables

import pl.velvirix.lib_service.model.AdditionalServiceType
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.common.ImageSource

data class AdditionalServiceItem(
    val name: DeferrableString,
    val description: DeferrableString,
    val hasManyOptions: Boolean,
    val image: ImageSource,
    val price: DeferrableString,
    val type: AdditionalServiceType
)

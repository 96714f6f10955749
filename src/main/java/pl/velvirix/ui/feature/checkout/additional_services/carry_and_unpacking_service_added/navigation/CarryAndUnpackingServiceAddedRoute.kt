/*
 * Serializable route whose single field is the navigation argument that toRoute decodes again.
 */
package pl.velvirix.ui.feature.checkout.additional_services.carry_and_unpacking_service_added.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data class CarryAndUnpackingServiceAddedRoute(val correlatedServiceName: String)

package pl.velvirix.ui.feature.checkout.composables

import pl.velvirix.ui.util.PopupMenuCoordinates

object AdditionalServicesActions {
    /**
     * Click and details take an AvailableService, while option selection and removal take a
     * Service; selection also receives the popup coordinates.
     */
    interface Callbacks {
        fun onServiceClick(service: BasketAdditionalServicesItem.ServiceItem.AvailableService)

        fun onServiceDetailsClick(service: BasketAdditionalServicesItem.ServiceItem.AvailableService)

        fun onServiceOptionSelected(service: BasketAdditionalServicesItem.ServiceItem.Service, coordinates: PopupMenuCoordinates)

        fun onServiceRemove(service: BasketAdditionalServicesItem.ServiceItem.Service)
    }
}

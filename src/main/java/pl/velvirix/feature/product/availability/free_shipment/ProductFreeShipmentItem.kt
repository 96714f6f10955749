/*
 * Holds an optional name and Photo, both null by default.
 */
package pl.velvirix.feature.product.availability.free_shipment

import pl.velvirix.lib_service.model.Photo

data class ProductFreeShipmentItem (
    val name: String? = null,
    val photo: Photo? = null

)

/*
 * Holds one delivery point's address, descriptions, saved flag and optional extras as an immutable
 * value; nullable fields may be absent.
 */
package app.map.model

import pl.velvirix.lib_composables.DeliveryInfoItem

data class DeliveryPointDetailsData(

    val buildingNumber: String,
    val city: String,
    val name: String,
    // Delivery point id
    val id: String,
    val locationDescription: String?,

    val paymentDescription: String?,
    val postCode: String,
    val saved: Boolean,
    val street: String,
    val deliveryInfo: DeliveryInfoItem?,
    val icon: Int?,

    val openingHours: List<String>?

)

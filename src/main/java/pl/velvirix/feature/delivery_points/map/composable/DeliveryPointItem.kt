/*
 * Immutable model read by DeliveryPoint, where a null icon hides the image and saved and
 * isAvailable choose the suffixes and colours.
 */
package pl.velvirix.feature.delivery_points.map.composable

data class DeliveryPointItem(
    val buildingNumber: String,
    val city: String,
    val name: String,
    val id: String,
    val locationDescription: String?,
    val icon: Int?,
    val saved: Boolean,
    val street: String,
    val openingHours: List<String>?,
    val isAvailable: Boolean,
    val tag: Any? = null
)

/*
 * Holds the product data shown in the header; the photo URL is optional.
 */
package pl.velvirix.feature.product.availability.soon_description.composables

data class AvailableSoonDescriptionItem(
    val productPhotoUrl: String?,
    val productName: String
)

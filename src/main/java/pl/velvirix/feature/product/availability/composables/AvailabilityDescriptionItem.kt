/*
 * Bundles what one availability block shows: optional photo URL, product name, and
 * context-resolved title and description.
 */
package pl.velvirix.feature.product.availability.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class AvailabilityDescriptionItem(
    val productPhotoUrl: String?,
    val productName: String,
    val availabilityTitle: DeferrableString,
    val availabilityDescription: DeferrableString,
)

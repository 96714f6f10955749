/*
 * Holds the text that AdditionalInfo shows as a caption.
 */
package pl.velvirix.ui.feature.order.tracking.composables

data class AdditionalInfoItem(
    val text: String
)

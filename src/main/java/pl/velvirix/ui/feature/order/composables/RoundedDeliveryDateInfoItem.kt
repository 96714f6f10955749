/*
 * Holds the plain text that RoundedDeliveryDateInfo displays.
 */
package pl.velvirix.ui.feature.order.composables

data class RoundedDeliveryDateInfoItem(
    val text: String,
)

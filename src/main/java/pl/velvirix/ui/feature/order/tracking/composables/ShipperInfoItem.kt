/*
 * Data for one ShipperInfo row; tag rides along into its callbacks.
 */
package pl.velvirix.ui.feature.order.tracking.composables

data class ShipperInfoItem(
    val logoUrl: String,
    val name: String,
    val isPhoneNumberAvailable: Boolean,
    val isTrackingUrlAvailable: Boolean,
    val tag: Any? = null,
)

/*
 * One department row, pairing ready-made display texts and colour with the raw delivery and cutoff
 * instants, both of which may be null.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.user_defaults.composables

import java.time.Instant

import pl.velvirix.ui.XDResources

/**
 * isSelected marks the row shown as chosen.
 */
data class UserDefaultDepartmentItem(
    val name: String,
    val locationDescription: String?,
    val address: String,
    val deliveryDescriptionText: String,
    val deliveryDescriptionTextColor: XDResources.Color,
    val deliveryDateText: String,
    val isSelected: Boolean,
    val id: String,
    val deliveryDate: Instant?,
    val cutoffTime: Instant?,
)

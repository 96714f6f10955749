/*
 * Holds the ready-made texts and color that AvailableDepartment shows. It also carries an id and
 * nullable delivery and cutoff instants, which the row never reads.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.add.composables

import java.time.Instant
import pl.velvirix.ui.XDResources

data class AvailableDepartmentItem(
    val name: String,
    val isSaved: Boolean,
    val deliveryDescriptionText: String,
    val deliveryDescriptionTextColor: XDResources.Color,
    val deliveryDateText: String,
    val id: String,
    val deliveryDate: Instant?,
    val cutoffTime: Instant?,
)
